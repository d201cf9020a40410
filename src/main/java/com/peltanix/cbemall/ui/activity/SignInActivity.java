/*
 * Shows a daily check-in screen. On start it posts IS_SIGN to read the current streak, the running
 * total and whether today is already done. The 立即签到 view posts SIGN, and its reply is drawn the
 * same way. Both calls go through request, which shows a loading dialog, parses the reply into
 * SignBean and hands its data to setData. Only a successful SIGN also toasts the server's message.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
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
import com.peltanix.cbemall.ui.activity.bean.SignBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 每日签到: today's state and the days signed; 立即签到 signs in for today.
 */
public class SignInActivity extends BaseActivity {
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
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    /**
     * Opens this screen through its router path with no extras, since everything it shows comes
     * from the IS_SIGN reply.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSignInActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        // The first load only reads state; nothing is signed until tv_sign is clicked.
        request(Api.IS_SIGN);
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("每日签到");
    }

    /**
     * IS_SIGN reads today's state, SIGN signs in; both answer the state.
     */
    public void request(String url) {
        showLoadingDialog("请求中");
        // Both endpoints are posted with an empty parameter map.
        MyOkHttpUtils.postOkHttp(mContext, url, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only closes the dialog: there is no toast, and the labels keep
                // whatever they showed before.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                SignBean bean = JsonUtils.parseByGson(response, SignBean.class);
                if (bean != null) {
                    // On success the reply carries the fresh state, so the labels are redrawn
                    // after signing as well as after reading. The message is toasted only for
                    // SIGN, which keeps the first load silent.
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        setData(bean.getData());
                        if (Api.SIGN.equals(url)) {
                            showToast(bean.getMsg());
                        }
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    // Reached when the body cannot be parsed into a SignBean.
                    showToast("获取失败");
                }
            }
        });
    }

    private void setData(SignBean.DataBean data) {
        // Example: days 3 and total 10 give 已连续签到 3 天 and 累计签到 10 天. %s formats whatever type the
        // getters return.
        tvDays.setText(String.format("已连续签到 %s 天", data.getDays()));
        tvTotal.setText(String.format("累计签到 %s 天", data.getTotal()));
        // Only is_sign equal to 1 counts as done; 0 or any other value shows the sign-in prompt
        // again.
        tvSign.setText(data.getIs_sign() == 1 ? "今日已签到" : "立即签到");
    }

    @OnClick({R.id.backLayout, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_sign:
                // Posts SIGN whatever the label currently says, and the reply's msg is toasted
                // whether the code is success or not.
                request(Api.SIGN);
                break;
        }
    }
}
