/*
 * Edits one Alipay account string and saves it with a post to Api.ALICODE. start opens the screen
 * with request code 201. doWork injects dataBean and prefills the field from it. submit sends the
 * trimmed text and finishes with RESULT_OK when the server returns the success code.
 */
package com.peltanix.cbemall.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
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
import com.peltanix.cbemall.ui.activity.bean.BanksBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 绑定支付宝: sets the Alipay account withdrawals go to; with dataBean the bound account is shown
 * for editing. On success the screen returns RESULT_OK.
 */
public class AddAlCodeActivity extends BaseActivity {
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
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Null when no account was passed in; only the inject call in doWork sets it.
     */
    @Autowired(name = "dataBean")
    BanksBean.DataBean.AliBean dataBean;

    /**
     * 201 is the request code the caller's onActivityResult gets back; dataBean may be null.
     */
    public static void start(Activity activity, BanksBean.DataBean.AliBean dataBean) {
        ARouter.getInstance().build(ARouterPath.getAddAlCodeActivity())
                .withSerializable("dataBean", dataBean)
                .navigation(activity, 201);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_al_code;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must come before the null check below, which would otherwise always see null.
        ARouter.getInstance().inject(this);
        initTitle();
        if (dataBean != null) {
            etCode.setText(dataBean.getAli_code());
        }
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        // The title is the same whether or not an account was passed in.
        title.setText("绑定支付宝");
    }

    @OnClick({R.id.backLayout, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_save:
                submit();
                break;
        }
    }

    /**
     * Only emptiness is checked; any non-empty text is sent as it is.
     */
    public void submit() {
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入支付宝账号");
            return;
        }
        showLoadingDialog("请求中");
        // The request carries only ali_code and no id, so adding and changing an account send the
        // same request.
        MyOkHttpUtils.postOkHttp(mContext, Api.ALICODE, MyOkHttpUtils.getMap("ali_code", code), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only hides the dialog; no message is shown for a network error.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                BaseBean bean = JsonUtils.parseByGson(response, BaseBean.class);
                if (bean != null) {
                    // The server's msg is shown either way; only the success code returns
                    // RESULT_OK and closes the screen.
                    showToast(bean.getMsg());
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    // Shown when the reply cannot be parsed into BaseBean.
                    showToast("获取失败");
                }
            }
        });
    }
}
