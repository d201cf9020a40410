/*
 * Shows a titled web page opened through ARouter: start packs the four extras, and doWork injects
 * them, sets up the header, then either fetches help-page HTML by the id in data or loads url
 * directly. The help fetch posts to the help-detail endpoint and renders the returned content as
 * HTML. It fills the title from the reply only when no title was passed in.
 */
package com.peltanix.cbemall.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.HelpDetailBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * A titled web page: type 1 is the help page whose id is in data (center/helpdetail); any other
 * type loads url.
 */
public class WebViewActivity2 extends BaseActivity {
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
    @BindView(R.id.webView)
    WebView webView;

    @Autowired
    String data;
    @Autowired
    String titles;
    @Autowired
    int type;
    @Autowired
    String url;

    /**
     * With a type other than 1 and an empty or null url, doWork loads nothing and the page stays
     * blank.
     */
    public static void start(String data, String titles, int type, String url) {
        ARouter.getInstance().build(ARouterPath.getWebViewActivity2())
                .withString("data", data)
                .withString("titles", titles)
                .withInt("type", type)
                .withString("url", url)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view2;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection must come before initTitle, which reads titles, and before the type and url
        // checks below; otherwise those fields still hold their defaults.
        ARouter.getInstance().inject(this);
        initTitle();
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        if (type == 1) {
            request();
        } else if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText(titles);
    }

    public void request() {
        showLoadingDialog("请求中");
        // The id sent is the raw data extra; onError only closes the dialog, so a network failure
        // shows no message.
        MyOkHttpUtils.postOkHttp(mContext, Api.HELPDETAIL, MyOkHttpUtils.getMap("id", data), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                HelpDetailBean bean = JsonUtils.parseByGson(response, HelpDetailBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        HelpDetailBean.DataBean detail = bean.getData();
                        if (TextUtils.isEmpty(titles)) {
                            title.setText(detail.getTitle());
                        }
                        // The content is loaded as an HTML string with no base URL, so relative
                        // links and images in it have nothing to resolve against.
                        webView.loadDataWithBaseURL(null, detail.getContent(), "text/html", "utf-8", null);
                    } else {
                        // A parsed reply with a non-success code shows the server's message and
                        // leaves the page empty.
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
