/*
 * Shows one product's details, fetched from Api.GOODSDETAIL by the id passed through the route,
 * and fills a banner, title, price, unit, up to two tags, HTML content and the collected state.
 * The data field holds the last successful detail response and is read by the customer-service and
 * share actions. The other buttons each send their own POST: collecting toggles the keep button
 * after Api.COLLECTON succeeds, and buying posts to Api.SUREORDER and then opens
 * ConfirmOrderActivity with the returned data. doWork must inject the route extras before request
 * runs so that the id is set.
 */
package com.peltanix.cbemall.ui.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.base.BaseBean;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.ConfirmOrderBean;
import com.peltanix.cbemall.ui.activity.bean.ShopDetailsBean;
import com.peltanix.cbemall.ui.dialog.ShareDialog;
import com.peltanix.cbemall.utils.BitmapUtils;
import com.peltanix.cbemall.utils.WebViewUtils;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class ShopDetailsActivity extends BaseActivity {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_shopTitle)
    TextView tvShopTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_kf)
    TextView tvKf;
    @BindView(R.id.tv_keep)
    TextView tvKeep;
    @BindView(R.id.tv_by)
    TextView tvBy;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;

    /**
     * Filled from the route's "id" extra by ARouter.inject and sent as goods_id in every request
     * here.
     */
    int id;

    /**
     * Reassigned on each share, so the permission callback dismisses the dialog shown last.
     */
    ShareDialog dialog;
    /**
     * Share gate: cleared when the dialog is shown and restored five seconds later by a Handler
     * post.
     */
    private boolean isRequest = true;
    /**
     * Null until the detail request succeeds; the customer-service and share actions read it.
     */
    ShopDetailsBean.DataBean data;

    /**
     * Passes the product id as the "id" extra that the generated injector reads back.
     */
    public static void start(int id) {
        ARouter.getInstance().build(ARouterPath.getShopDetailsActivity())
                .withInt("id", id)
                .navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection must come before request(), since request reads id.
        ARouter.getInstance().inject(this);
        // Banner images are shown through the inner loader, which expects string paths.
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(7);
        request();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @OnClick({R.id.iv_back, R.id.tv_kf, R.id.tv_keep, R.id.tv_buy, R.id.tv_share, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                backToActivity();
                break;
            case R.id.tv_kf:
                // Before details have loaded, data is null and the call is skipped.
                if (data != null) {
                    ViewUtils.call(mContext, data.getServer());
                }
                break;
            case R.id.tv_keep:
                keep();
                break;
            case R.id.tv_buy:
                requestSureOrder(id);
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                // Without a stored token the user is sent to log in, and the early return leaves
                // the share gate untouched.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getToken(mContext))) {
                    showToast("请先登录");
                    toLogin();
                    return;
                }

                // debounce the share dialog for five seconds
                if (isRequest) {
                    // data is passed as it stands, which is still null if the details have not
                    // loaded yet.
                    dialog = ShareDialog.show(mContext, data, new ShareDialog.OnDialogClickListener() {
                        @Override
                        public void onData(Bitmap bitmap, String type) {
                            RxPermissions permissions = new RxPermissions(ShopDetailsActivity.this);
                            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            BitmapUtils.saveScreenShot(bitmap);
                                            // The dialog is dismissed only when permission is
                                            // granted; on denial it stays open after the toast.
                                            dialog.dismiss();
                                        } else {
                                            showToast(getString(R.string.permission_denied));
                                        }
                                    });
                        }
                    });

                    isRequest = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRequest = true;
                        }
                    }, 5000);
                }
                break;
        }
    }

    /**
     * Posts goods_id and, on a success code, opens ConfirmOrderActivity with the response data; a
     * network error only hides the loading dialog.
     */
    public void requestSureOrder(int id) {
        showLoadingDialog("请求中");
        Map<String, String> param = MyOkHttpUtils.getMap("goods_id", "" + id);
        MyOkHttpUtils.postOkHttp(mContext, Api.SUREORDER, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                ConfirmOrderBean bean = JsonUtils.parseByGson(response, ConfirmOrderBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        ConfirmOrderActivity.start(bean.getData());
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
     * Loads the product details for id and fills the views; a network error or a null parse result
     * only hides the loading dialog.
     */
    public void request() {
        showLoadingDialog("请求中");
        Map<String, String> param = MyOkHttpUtils.getMap("goods_id", String.format("%s", id));
        MyOkHttpUtils.postOkHttp(mContext, Api.GOODSDETAIL, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                ShopDetailsBean bean = JsonUtils.parseByGson(response, ShopDetailsBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        // data is stored first so the click handlers can use it once the views are
                        // filled.
                        data = bean.getData();
                        // Images are set before start(), which begins the banner display with
                        // them.
                        banner.setImages(data.getImage());
                        banner.start();
                        tvShopTitle.setText(String.format("%s", data.getName()));
                        tvMoney.setText(String.format("%s", data.getPrice()));
                        tvUnit.setText(String.format("%s", data.getUnit()));
                        // Only the first two tags are shown: zero leaves both tag views as laid
                        // out, one shows tv1, and for example [a, b, c] shows a and b.
                        int size = data.getTag().size();
                        switch (size) {
                            case 0:
                                break;
                            case 1:
                                tv1.setText(String.format("%s", data.getTag().get(0)));
                                tv1.setVisibility(View.VISIBLE);
                                break;
                            default:
                                tv1.setText(String.format("%s", data.getTag().get(0)));
                                tv1.setVisibility(View.VISIBLE);
                                tv2.setText(String.format("%s", data.getTag().get(1)));
                                tv2.setVisibility(View.VISIBLE);
                                break;
                        }

                        // The content field is passed to WebViewUtils to be rendered in the
                        // WebView.
                        WebViewUtils.setH5Data(webView, bean.getData().getContent());

                        // A collection value of 1 marks the keep button selected; any other value
                        // clears it.
                        tvKeep.setSelected(data.getCollection() == 1);
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Posts the same request whatever the current state, and on success flips the keep button's
     * selected state locally instead of reloading the details.
     */
    public void keep() {
        showLoadingDialog("请求中");
        Map<String, String> param = MyOkHttpUtils.getMap("goods_id", "" + id);
        MyOkHttpUtils.postOkHttp(mContext, Api.COLLECTON, param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                BaseBean bean = JsonUtils.parseByGson(response, BaseBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        tvKeep.setSelected(!tvKeep.isSelected());
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Banner loader: displayImage casts each path to String and loads it with the activity's
     * mContext, not the context it is given.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ViewUtils.loadImage(mContext, ((String) path), imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            return super.createImageView(context);
        }
    }
}
