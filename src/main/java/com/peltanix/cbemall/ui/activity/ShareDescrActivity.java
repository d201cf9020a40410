/*
 * Shows the sharing instructions. On open, doWork sets up a white title bar and calls request
 * once. request posts an empty parameter map to the share-description endpoint and renders the
 * returned HTML content into tvContent. Any reply other than success shows the server's message,
 * and an unparseable reply shows a generic failure toast.
 */
package com.peltanix.cbemall.ui.activity;

import android.text.Html;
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
import com.peltanix.cbemall.ui.activity.bean.ShareDescrBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 分享说明: how sharing works, as the server writes it (HTML).
 */
public class ShareDescrActivity extends BaseActivity {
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
    @BindView(R.id.tv_content)
    TextView tvContent;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getShareDescrActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_descr;
    }

    @Override
    public void doWork() {
        super.doWork();
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("分享说明");
        request();
    }

    /**
     * Each call shows the dialog and sends a new request; nothing prevents overlapping calls.
     */
    public void request() {
        showLoadingDialog("请求中");
        // The body is an empty map, so the reply depends on nothing sent from this screen.
        MyOkHttpUtils.postOkHttp(mContext, Api.SHAREDESCR, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On network failure the dialog is hidden and tvContent keeps its layout text.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                ShareDescrBean bean = JsonUtils.parseByGson(response, ShareDescrBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        // Html.fromHtml turns the server's markup into styled text before it is
                        // set on the view.
                        tvContent.setText(Html.fromHtml(bean.getData().getContent()));
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    /**
     * Only backLayout is bound to this handler, so it takes no View to tell clicks apart.
     */
    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }
}
