/*
 * Lists the user's shipping addresses fetched from Api.ADDRESS and lets the user add, edit, delete
 * or, in pick mode, return one to the caller. doWork injects addressType, builds the adapter over
 * the shared list field, and issues the first request. Each successful load replaces the list
 * contents and refreshes the adapter. A delete reloads from the server instead of removing the row
 * locally. Add and edit open AddAddressActivity, and any RESULT_OK that reaches onActivityResult
 * reloads the list.
 */
package com.peltanix.cbemall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.base.BaseBean;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.AddressListBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 收货地址: list, add, edit and delete the user's addresses. With addressType 1 (picking for an
 * order) a tap on an address returns it as extra "data" with RESULT_OK.
 */
public class AddressListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;
    @BindView(R.id.rl_noData)
    View rlNoData;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * 0 manage, 1 pick one for an order.
     */
    @Autowired(name = "addressType")
    int addressType;
    /**
     * The adapter is built over this list, and request clears and refills it in place before
     * calling notifyDataSetChanged, so the field must not be reassigned.
     */
    List<AddressListBean.DataBean> list = new ArrayList<>();
    BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> adapter;

    /**
     * Starts without a request code. A picked address is returned through setResult, and that
     * reaches a caller only when the screen is opened with the overload below.
     */
    public static void start(int addressType) {
        ARouter.getInstance().build(ARouterPath.getAddressListActivity())
                .withInt("addressType", addressType)
                .navigation();
    }

    /**
     * With addressType 1, a row tap returns the chosen address under requestCode to the
     * onActivityResult of the activity passed in.
     */
    public static void start(Activity activity, int requestCode, int addressType) {
        ARouter.getInstance().build(ARouterPath.getAddressListActivity())
                .withInt("addressType", addressType)
                .navigation(activity, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before initTitle, which reads addressType to pick the title; without it
        // addressType stays 0.
        ARouter.getInstance().inject(this);
        initTitle();
        myRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // convert runs each time a row is bound. The edit and delete listeners are set again on
        // every bind and capture that row's item, so they act on the address currently shown.
        adapter = new BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder>(R.layout.item_address_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, final AddressListBean.DataBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_mobile, item.getMobile());
                // Address and detail are joined with no separator, e.g. "City Road" and "No. 5"
                // give "City RoadNo. 5"; a null part prints as "null".
                helper.setText(R.id.tv_address, String.format("%s%s", item.getAddress(), item.getDetail()));
                // The default tag shows only when is_default equals 1; any other value hides it.
                helper.getView(R.id.tv_default).setVisibility(item.getIs_default() == 1 ? View.VISIBLE : View.GONE);
                helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddAddressActivity.start(AddressListActivity.this, item);
                    }
                });
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is sent as a string, and delAddress reloads the whole list on
                        // success.
                        delAddress("" + item.getAddress_id());
                    }
                });
            }
        };
        // When addressType is not 1, a row tap does nothing, and only the edit and delete buttons
        // act.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (addressType == 1) {
                    Intent intent = new Intent();
                    // Adapter positions match indexes in list, so position selects the tapped
                    // address. putExtra accepts the bean only because DataBean is Serializable or
                    // Parcelable.
                    intent.putExtra("data", list.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        myRecycler.setAdapter(adapter);
        // This is the first load; later loads follow a successful delete or a RESULT_OK in
        // onActivityResult.
        request();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText(addressType == 1 ? "选择收货地址" : "收货地址");
    }

    public void request() {
        // Every callback path hides the dialog first, so a network error dismisses it too, but
        // onError shows no message.
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.ADDRESS, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                AddressListBean bean = JsonUtils.parseByGson(response, AddressListBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        // The list is cleared only on a success code, so an error code keeps the
                        // rows already shown.
                        list.clear();
                        // A success with null data leaves the list empty, and the empty view is
                        // then shown.
                        if (bean.getData() != null) {
                            list.addAll(bean.getData());
                        }
                        // rl_noData shows only when the refreshed list has zero rows.
                        rlNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    // Reached when parseByGson returns null for the response.
                    showToast("获取失败");
                }
            }
        });
    }

    private void delAddress(String addressId) {
        showLoadingDialog("请求中");
        // The request carries a single parameter, address_id, built with getMap.
        MyOkHttpUtils.postOkHttp(mContext, Api.DELADDRESS, MyOkHttpUtils.getMap("address_id", addressId), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                BaseBean bean = JsonUtils.parseByGson(response, BaseBean.class);
                if (bean != null) {
                    // The server's message is shown on success and on failure alike; only a
                    // success triggers the reload.
                    showToast(bean.getMsg());
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        request();
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    @OnClick({R.id.backLayout, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_add:
                // A null item opens AddAddressActivity to create a new address instead of editing
                // one.
                AddAddressActivity.start(this, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode is not checked, so a RESULT_OK from any activity started here reloads
        // the list.
        if (resultCode == RESULT_OK) {
            request();
        }
    }
}
