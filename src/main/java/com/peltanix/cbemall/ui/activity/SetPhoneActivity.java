/*
 * Changes the account's mobile number. The new number typed in rtName is sent to a TelCodeSender
 * for an SMS code, and the number plus code are posted to the edit-mobile endpoint. Both the code
 * request and the submit require exactly 11 characters after trimming. A loading dialog spans the
 * request. The screen closes only when the server returns its success code, and onDestroy cancels
 * the sender.
 */
package com.peltanix.cbemall.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.base.BaseBean;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.utils.TelCodeSender;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 修改手机号: the new mobile and the SMS code sent to it.
 */
public class SetPhoneActivity extends BaseActivity {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.rt_name)
    EditText rtName;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Assigned in doWork after the views are bound and cancelled in onDestroy.
     */
    private TelCodeSender telCode;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSetPhoneActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_phone;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Needs the bound tvYzm view, so it can't be created in a field initializer.
        telCode = new TelCodeSender(this, tvYzm);
        initTitle();
    }

    /**
     * Overrides the shared title bar for this screen: a white background, a visible back area with
     * the gray back icon, and the page title.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("修改手机号");
    }

    @OnClick({R.id.backLayout, R.id.tv_yzm, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_yzm:
                getCode();
                break;
            case R.id.tv_next:
                submit();
                break;
        }
    }

    private void getCode() {
        String mobile = rtName.getText().toString().trim();
        // Only the length is tested: "13800000000" (11 characters) passes, "1380000000" (10) is
        // rejected, and 11 letters would also pass.
        if (mobile.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        telCode.send(mobile);
    }

    private void submit() {
        String mobile = rtName.getText().toString().trim();
        String code = etYzm.getText().toString().trim();
        if (mobile.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // The code is added to the map that getMap returns, so that map must accept further put
        // calls.
        Map<String, String> map = MyOkHttpUtils.getMap("mobile", mobile);
        map.put("code", code);
        // Shown after validation, so the early returns above never leave a dialog open.
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.EDITMOBILE, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only hides the dialog; the user gets no message and the fields
                // stay filled in.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                BaseBean bean = JsonUtils.parseByGson(response, BaseBean.class);
                // A parsed reply always shows the server's message, and the screen closes only on
                // the success code; an unparseable reply shows a generic failure toast instead.
                if (bean != null) {
                    showToast(bean.getMsg());
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        finish();
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Guards against destruction before doWork assigned the sender.
        if (telCode != null) {
            telCode.cancel();
        }
        super.onDestroy();
    }
}
