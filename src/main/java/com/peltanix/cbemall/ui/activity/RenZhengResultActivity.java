/*
 * Shows the signed-in user's verification state. doWork sets up a white title bar, then request
 * posts an empty form to the MY_CENTER endpoint while a loading dialog is shown. On a success
 * code, the reply's ren value picks the icon and the label from states, and the name and mobile
 * fill the line below. Any other code shows the server's message, and a reply that cannot be
 * parsed shows a generic failure toast. Tapping the back area leaves the screen.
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
import com.peltanix.cbemall.ui.activity.bean.UserBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 认证结果: the user's real-name verification state (ren 0 未认证, 1 已认证, 2 认证失败, 3 审核中).
 */
public class RenZhengResultActivity extends BaseActivity {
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
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Indexed directly by the ren value, so the order of these labels must match the server's
     * codes; request leaves the label empty for any value outside 0..3.
     */
    String[] states = {"未认证", "已认证", "认证失败", "审核中"};

    /**
     * Opens this screen through ARouter by its registered path, with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getRenZhengResultActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ren_zheng_result;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        request();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("实名认证");
    }

    public void request() {
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.MY_CENTER, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only closes the dialog; the icon and texts keep whatever the
                // layout gives them.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                UserBean bean = JsonUtils.parseByGson(response, UserBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        int ren = bean.getData().getRen();
                        // Only ren 1 gets the verified icon; 0, 2, 3 and any unknown value all get
                        // the other one.
                        ivState.setImageResource(ren == 1 ? R.mipmap.ren_zheng_yes : R.mipmap.ren_zheng_no);
                        // The bounds check keeps an unexpected code from throwing: ren 3 shows
                        // 审核中, while 4 or -1 leave the label blank.
                        tvState.setText(ren >= 0 && ren < states.length ? states[ren] : "");
                        // Name and mobile share one line, separated by two spaces.
                        tvName.setText(String.format("%s  %s", bean.getData().getName(), bean.getData().getMobile()));
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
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
