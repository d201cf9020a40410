/*
 * Resets the account password from a mobile number, an SMS code and a new password. doWork creates
 * a TelCodeSender tied to the code button. The code button passes the trimmed mobile to that
 * sender, and the next button posts mobile, code and password to the forgot-password endpoint. A
 * loading dialog covers the request and is hidden in both callbacks. Only the server's success
 * code closes the screen, and onDestroy cancels the sender.
 */
package com.peltanix.cbemall.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 找回密码 / 修改密码: mobile, SMS code and the new password. On success the screen closes.
 */
public class SetPassWordActivity extends BaseActivity {
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * Created in doWork with the code button and cancelled in onDestroy; it stays null until
     * doWork has run.
     */
    private TelCodeSender telCode;

    /**
     * Opens the screen by its ARouter path with no extras, so nothing is passed in from the
     * caller.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSetPassWordActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pass_word;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Built here rather than in a field initializer because it needs tvYzm, which ButterKnife
        // only fills after the layout is bound.
        telCode = new TelCodeSender(this, tvYzm);
        backLayout.setVisibility(View.VISIBLE);
        title.setText("修改密码");
    }

    /**
     * Each of the three ids gets a debouncing listener in the binding class, which forwards the
     * clicked view here; the switch picks the action by its id.
     */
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
                setPassword();
                break;
        }
    }

    /**
     * Only emptiness is checked, so any non-blank trimmed text, even a malformed number, reaches
     * the sender.
     */
    private void getCode() {
        String mobile = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        telCode.send(mobile);
    }

    private void setPassword() {
        String mobile = etPhone.getText().toString().trim();
        String code = etYzm.getText().toString().trim();
        // The password is not trimmed, so surrounding spaces become part of it, and a password
        // made only of spaces passes the empty check.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请设置新密码");
            return;
        }
        // The dialog is shown only after every check passes, so the early returns above leave
        // nothing to hide.
        showLoadingDialog("提交中");
        Map<String, String> maps = new HashMap<>();
        maps.put("mobile", mobile);
        maps.put("code", code);
        maps.put("password", password);
        MyOkHttpUtils.postOkHttp(mContext, Api.FORGET_PWD, maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                // If the response can't be parsed into a BaseBean, the dialog is hidden but no
                // message appears and the screen stays open.
                BaseBean bean = JsonUtils.parseByGson(response, BaseBean.class);
                if (bean != null) {
                    showToast(bean.getMsg());
                    // Any other code leaves the screen open with the server's message shown, so
                    // the user can correct the fields and submit again.
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before doWork assigned the sender.
        if (telCode != null) {
            telCode.cancel();
        }
        super.onDestroy();
    }
}
