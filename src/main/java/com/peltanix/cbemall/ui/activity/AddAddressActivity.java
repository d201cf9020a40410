/*
 * Collects one delivery address and saves it with a single post to Api.ADDADDRESS. start opens the
 * screen with request code 100. doWork injects dataBean, fills the form from it in edit mode and
 * prepares the city picker, whose selection becomes the area text. submit checks the fields,
 * builds the request and finishes with RESULT_OK only when the server returns the success code.
 */
package com.peltanix.cbemall.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.base.BaseBean;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.AddressListBean;
import com.peltanix.cbemall.ui.activity.bean.CityJsonBean;
import com.peltanix.cbemall.ui.dialog.MyCityPicker;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 新增/编辑收货地址: with dataBean the address is edited, without it a new one is added. The
 * region comes from MyCityPicker; on success the screen returns RESULT_OK.
 */
public class AddAddressActivity extends BaseActivity {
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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Null in add mode. Only the inject call in doWork sets it, so any read before that sees null.
     */
    @Autowired(name = "dataBean")
    AddressListBean.DataBean dataBean;
    MyCityPicker cityPicker;

    /**
     * Passing null opens add mode; 100 is the request code the calling activity's onActivityResult
     * receives.
     */
    public static void start(Activity activity, AddressListBean.DataBean dataBean) {
        ARouter.getInstance().build(ARouterPath.getAddAddressActivity())
                .withSerializable("dataBean", dataBean)
                .navigation(activity, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before initTitle and the form filling below, because both branch on dataBean.
        ARouter.getInstance().inject(this);
        initTitle();
        if (dataBean != null) {
            etName.setText(dataBean.getName());
            etMobile.setText(dataBean.getMobile());
            tvArea.setText(dataBean.getAddress());
            etDetail.setText(dataBean.getDetail());
            // Only is_default 1 ticks the box; any other value leaves it clear.
            cbDefault.setChecked(dataBean.getIs_default() == 1);
        }
        cityPicker = new MyCityPicker();
        // initData is called once here, before any show call from the area click.
        cityPicker.initData(mContext);
        cityPicker.setListener(new MyCityPicker.OnCityPickerClickListener() {
            @Override
            public void onSelect(CityJsonBean cityInfoBean, CityJsonBean.CityBean cityBean, CityJsonBean.CityBean.AreaBean areaBean) {
                // Joins the three names with no separator. For example, 广东省, 深圳市 and 南山区 give
                // 广东省深圳市南山区, and submit sends this joined text as "address".
                tvArea.setText(String.format("%s%s%s", cityInfoBean.getName(), cityBean.getName(), areaBean.getName()));
            }
        });
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText(dataBean == null ? "新增收货地址" : "编辑收货地址");
    }

    @OnClick({R.id.backLayout, R.id.tv_area, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_area:
                cityPicker.show(3);
                break;
            case R.id.tv_save:
                submit();
                break;
        }
    }

    /**
     * Checks name, mobile, area and detail in that order; the first failing field shows its toast
     * and nothing is sent.
     */
    public void submit() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String area = tvArea.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人");
            return;
        }
        // Only the length is checked. "13800138000" (11 chars) passes and "1380013800" (10) is
        // refused; the characters themselves are not checked here.
        if (mobile.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            showToast("请输入详细地址");
            return;
        }
        // getMap seeds the map with name. address_id is added only when editing, and that is what
        // separates an edit request from a new address.
        Map<String, String> map = MyOkHttpUtils.getMap("name", name);
        if (dataBean != null) {
            map.put("address_id", "" + dataBean.getAddress_id());
        }
        map.put("mobile", mobile);
        map.put("address", area);
        map.put("detail", detail);
        // The checkbox is sent as "1" or "0", matching the is_default value read back in doWork.
        map.put("is_default", cbDefault.isChecked() ? "1" : "0");
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.ADDADDRESS, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Closing the dialog here as well means a failed request does not leave it open.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                BaseBean bean = JsonUtils.parseByGson(response, BaseBean.class);
                if (bean != null) {
                    // The server's msg is toasted on success and failure alike. Only the success
                    // code sets RESULT_OK and closes the screen; any other code keeps the form
                    // open for correction.
                    showToast(bean.getMsg());
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    // Reached when the reply cannot be parsed into BaseBean.
                    showToast("获取失败");
                }
            }
        });
    }
}
