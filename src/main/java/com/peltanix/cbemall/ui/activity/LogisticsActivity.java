/*
 * Shows the delivery details of one order. doWork injects the order id from the Intent, sets up
 * the title bar and a RecyclerView adapter over the shared list, and then calls request, which
 * posts the id to the logistics endpoint. The reply fills the carrier, waybill and phone text
 * views and refills the list. The adapter is then told to redraw, and an empty-state view is shown
 * when no events came back. Other screens enter through start, which passes the id under the same
 * "id" key that injection reads.
 */
package com.peltanix.cbemall.ui.activity;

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
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.LogisticsBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 物流信息: the carrier and tracking number of order id, and its tracking events, newest first.
 */
public class LogisticsActivity extends BaseActivity {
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
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_dsn)
    TextView tvDsn;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.my_recycler)
    RecyclerView myRecycler;

    /**
     * Set from the "id" extra. If the caller sent none it stays 0, and request still sends that 0
     * as the order id.
     */
    @Autowired(name = "id")
    int id;
    /**
     * Backing list for the adapter; request changes it in place and then calls
     * notifyDataSetChanged to refresh the rows.
     */
    List<LogisticsBean.DataBean.KuaiBean> list = new ArrayList<>();
    BaseQuickAdapter<LogisticsBean.DataBean.KuaiBean, BaseViewHolder> adapter;

    public static void start(int id) {
        ARouter.getInstance().build(ARouterPath.getLogisticsActivity())
                .withInt("id", id)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection must happen before request, because request reads id.
        ARouter.getInstance().inject(this);
        initTitle();
        myRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows one tracking event: its station text and its time.
        adapter = new BaseQuickAdapter<LogisticsBean.DataBean.KuaiBean, BaseViewHolder>(R.layout.item_logistics, list) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticsBean.DataBean.KuaiBean item) {
                helper.setText(R.id.tv_station, item.getAcceptStation());
                helper.setText(R.id.tv_time, item.getAcceptTime());
            }
        };
        myRecycler.setAdapter(adapter);
        // This is the only fetch; the screen loads once and has no pull-to-refresh.
        request();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("物流信息");
    }

    public void request() {
        showLoadingDialog("请求中");
        // The order id is sent as a string under "orderid"; for example, String.format("%s", 42)
        // gives "42".
        MyOkHttpUtils.postOkHttp(mContext, Api.LOGISTICS, MyOkHttpUtils.getMap("orderid", String.format("%s", id)), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                LogisticsBean bean = JsonUtils.parseByGson(response, LogisticsBean.class);
                if (bean != null) {
                    // Any other code shows the server's msg as a toast and leaves the current
                    // content untouched.
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        LogisticsBean.DataBean data = bean.getData();
                        // The header views are only written when info is present, so a reply
                        // without info leaves them at their layout defaults.
                        if (data != null && data.getInfo() != null) {
                            tvCompany.setText(String.format("快递公司：%s", data.getInfo().getKuai()));
                            tvDsn.setText(String.format("运单号：%s", data.getInfo().getKuai_dsn()));
                            tvMobile.setText(String.format("客服电话：%s", data.getInfo().getKuai_mobile()));
                        }
                        // The list is cleared even when kuai is null, so a success without events
                        // empties the list and reveals the no-data view.
                        list.clear();
                        if (data != null && data.getKuai() != null) {
                            list.addAll(data.getKuai());
                        }
                        // rl_noData is looked up on each response rather than bound; it is visible
                        // exactly when list is empty.
                        findViewById(R.id.rl_noData).setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    // When the parser returns no object, a generic failure toast is shown.
                    showToast("获取失败");
                }
            }
        });
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }
}
