/*
 * Signs the user in with mobile and password through two chained posts. login sends the
 * credentials and, on a success code, stores the reply's data under the token key. requestUser
 * then fetches the user centre, caches the raw reply and opens the main screen in a fresh task.
 * The loading dialog shown by login stays up across both posts and is hidden by whichever step
 * ends the chain. The WeChat and QQ buttons start a platform sign-in through loginHelper.
 */
package com.peltanix.cbemall.ui.activity;

import android.content.Intent;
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
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.TelCodeBean;
import com.peltanix.cbemall.ui.activity.bean.UserBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.umeng.login.LoginHelper;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录: mobile and password; the reply's data is the token. Then the user centre is fetched and
 * cached as "userData" and the main screen opens.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * Created in doWork; the WeChat and QQ buttons use it, so they depend on doWork having run.
     */
    private LoginHelper loginHelper;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLoginActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void doWork() {
        super.doWork();
        backLayout.setVisibility(View.VISIBLE);
        title.setText("登录");
        loginHelper = LoginHelper.init(this);
    }

    @OnClick({R.id.backLayout, R.id.tv_login, R.id.tv_register, R.id.tv_forget, R.id.tv_wx, R.id.tv_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_register:
                RegisterActivity.start();
                break;
            case R.id.tv_forget:
                SetPassWordActivity.start();
                break;
            case R.id.tv_wx:
                loginHelper.startPlatformLogin(SHARE_MEDIA.WEIXIN, platformListener);
                break;
            case R.id.tv_qq:
                loginHelper.startPlatformLogin(SHARE_MEDIA.QQ, platformListener);
                break;
        }
    }

    private void login() {
        // The mobile is trimmed, but the password is sent as typed, so spaces in it count.
        String mobile = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        // The checks run in order, so if both fields are empty only the mobile prompt shows.
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        showLoadingDialog("登录中");
        Map<String, String> maps = new HashMap<>();
        maps.put("mobile", mobile);
        maps.put("password", password);
        MyOkHttpUtils.postOkHttp(mContext, Api.GET_LOGIN, maps, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                TelCodeBean bean = JsonUtils.parseByGson(response, TelCodeBean.class);
                // On success the dialog stays up, and requestUser hides it when the second post
                // ends.
                if (bean != null && HttpResponse.SUCCESS.equals(bean.getCode())) {
                    SharedPreferencesUtils.save(mContext, SharedPreferencesUtils.TOKEN, bean.getData());
                    requestUser();
                } else {
                    hideLoadingDialog();
                    // A reply that cannot be parsed closes the dialog without showing any message.
                    if (bean != null) {
                        showToast(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Caches the user centre reply as "userData" (the shape every screen reads), then opens the
     * main screen afresh.
     */
    private void requestUser() {
        MyOkHttpUtils.postOkHttp(mContext, Api.MY_CENTER, new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                UserBean bean = JsonUtils.parseByGson(response, UserBean.class);
                if (bean != null && HttpResponse.SUCCESS.equals(bean.getCode())) {
                    // The raw reply string is cached, not the parsed bean.
                    SharedPreferencesUtils.save(mContext, "userData", response);
                    showToast("登录成功");
                    // NEW_TASK together with CLEAR_TASK empties the current task, so pressing back
                    // on the main screen does not return to login or earlier screens; finish also
                    // ends this one.
                    ARouter.getInstance().build(ARouterPath.getTabMainActivity())
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation(mContext);
                    finish();
                } else if (bean != null) {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Third-party sign-in has no shop endpoint to finish the login, so a granted sign-in only
     * asks for the mobile login.
     */
    private final LoginHelper.OnLoginSuccessListener platformListener = new LoginHelper.OnLoginSuccessListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, Map<String, String> map) {
        }

        @Override
        public void onQQSuccess(String nickname, String imgURL, String openid) {
            showToast("授权成功，请使用手机号登录");
        }

        @Override
        public void onSinaSuccess(String nickname, String imgURL, String openid) {
            showToast("授权成功，请使用手机号登录");
        }

        @Override
        public void onWXSuccess(String nickname, String imgURL, String openid) {
            showToast("授权成功，请使用手机号登录");
        }
    };
}
