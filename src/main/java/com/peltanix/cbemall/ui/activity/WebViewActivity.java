/*
 * Shows one page in a WebView, chosen by the type extra. Types 1, 2 and 6 fetch a detail record by
 * id, then show its title and render its HTML body, while type 3 loads the given url directly.
 * Injection must run before initTitle and the loading switch, since both read type. Any other type
 * leaves the title unset and the WebView empty.
 */
package com.peltanix.cbemall.ui.activity;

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
import com.peltanix.cbemall.ui.activity.bean.WebDetailBean;
import com.peltanix.cbemall.utils.WebViewUtils;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * One web page, by type: 1 a course detail (bid), 2 a video study and 6 a picture study (study id
 * in bid), 3 the pay page of order oid at url.
 */
public class WebViewActivity extends BaseActivity {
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
    @BindView(R.id.webView)
    WebView webView;

    @Autowired(name = "oid")
    String oid;
    @Autowired(name = "type")
    int type;
    @Autowired(name = "bid")
    int bid;
    @Autowired(name = "url")
    String url;

    /**
     * The pay page of an order: oid is the order number, url the page to show.
     */
    public static void start(int type, String oid, String url) {
        ARouter.getInstance().build(ARouterPath.getWebViewActivity())
                .withInt("type", type)
                .withString("oid", oid)
                .withString("url", url)
                .navigation();
    }

    /**
     * A course (type 1) or study (types 2, 6) detail by its id.
     */
    public static void start(int type, int bid, String url) {
        ARouter.getInstance().build(ARouterPath.getWebViewActivity())
                .withInt("type", type)
                .withInt("bid", bid)
                .withString("url", url)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before initTitle and the switch below, which both read type.
        ARouter.getInstance().inject(this);
        initTitle();
        WebViewUtils.init(webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        switch (type) {
            case 1:
                // Course details send bid under the key bid; studies send the same bid value under
                // the key sid.
                request(Api.COURSEDETAIL, "bid");
                break;
            case 2:
            case 6:
                request(Api.STUDYDETAIL, "sid");
                break;
            case 3:
                // Type 3 skips the API and opens url exactly as passed by the order start
                // overload.
                webView.loadUrl(url);
                break;
        }
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        // A placeholder title. For types 1, 2 and 6 it is replaced by the record's own title once
        // the detail arrives.
        switch (type) {
            case 1:
                title.setText("课程详情");
                break;
            case 2:
                title.setText("视频详情");
                break;
            case 6:
                title.setText("图文详情");
                break;
            case 3:
                title.setText("订单支付");
                break;
        }
    }

    /**
     * Fetches the detail with bid sent under the given key, then shows its title and HTML body.
     */
    public void request(String api, String key) {
        showLoadingDialog("请求中");
        // Example: type 2 with bid 15 posts sid=15 to STUDYDETAIL.
        MyOkHttpUtils.postOkHttp(mContext, api, MyOkHttpUtils.getMap(key, "" + bid), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only closes the dialog; nothing is shown to the user.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                WebDetailBean bean = JsonUtils.parseByGson(response, WebDetailBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        // A success reply without data keeps the placeholder title and an empty
                        // page, with no toast.
                        if (bean.getData() != null) {
                            title.setText(bean.getData().getTitle());
                            // The content string is rendered as HTML through WebViewUtils rather
                            // than loaded as a url.
                            WebViewUtils.setH5Data(webView, bean.getData().getContent());
                        }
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
