/*
 * Shows one order's details, fetched by the id that ARouter injects from the launch intent, and
 * offers the action that fits the order's status. doWork injects the id and then calls request,
 * whose callback stores the server's order in data and fills the views; only a status of 0 gives
 * the second button the pay label. A click on that button reads the label to choose between two
 * paths. One is toPay, which checks with the server, opens PayDialog and hands off to a web page
 * through submit. The other is confirmReceipt, which closes the screen on success or reloads the
 * order otherwise. Every network call shows a loading dialog and hides it in both the error and
 * the response callback.
 */
package com.peltanix.cbemall.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.config.AppConfig;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.IsPayBean;
import com.peltanix.cbemall.ui.activity.bean.OrderDetailBean;
import com.peltanix.cbemall.ui.dialog.PayDialog;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_userInFo)
    TextView tvUserInFo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_goodsPic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goodsTitle)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_numMoney)
    TextView tvNumMoney;
    @BindView(R.id.tv_fare)
    TextView tvFare;
    @BindView(R.id.goodsNumMoney)
    TextView goodsNumMoney;
    @BindView(R.id.goodsNumUnit)
    TextView goodsNumUnit;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_orderCode)
    TextView tvOrderCode;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.ll_payType)
    LinearLayout llPayType;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.ll_orderTime)
    LinearLayout llOrderTime;
    @BindView(R.id.tv_toPhone)
    TextView tvToPhone;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_noPay)
    TextView tvNoPay;
    @BindView(R.id.couponMoney)
    TextView couponMoney;
    @BindView(R.id.couponUnit)
    TextView couponUnit;
    @BindView(R.id.ll_noPay)
    LinearLayout llNoPay;

    /**
     * Order id filled by ARouter.inject from the "id" extra; it stays 0 when the extra is missing
     * and the field was never set, and request sends it as the "orderid" parameter.
     */
    @Autowired
    int id;
    /**
     * Order from the last successful detail request, and null until one succeeds, which the phone
     * and logistics clicks check before use; toPay and the PayDialog callback read the order id
     * and the pay path from it.
     */
    OrderDetailBean.DataBean data;

    /**
     * Opens this screen through ARouter, putting the order id under the same "id" key that the
     * injector reads.
     */
    public static void start(int id) {
        ARouter.getInstance().build(ARouterPath.getOrderDetailActivity()).withInt("id", id).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Injection has to run before request, because request formats the id field into its
     * parameters; in the other order the default id would be sent.
     */
    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        initTitle();
        request();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("订单详情");
    }

    /**
     * Posts the order id to the detail endpoint and renders the reply; a null parse result toasts
     * a generic failure, and a non-success code toasts the server message without touching data or
     * the views.
     */
    public void request() {
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.ORDER_DETAIL, MyOkHttpUtils.getMap("orderid", String.format("%s", id)), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                OrderDetailBean bean = JsonUtils.parseByGson(response, OrderDetailBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        data = bean.getData();

                        // The coupon gets a minus sign only for a positive amount, e.g. "5.5"
                        // shows "-5.5", while an empty value, "0" or a negative value shows "0".
                        if (!TextUtils.isEmpty(data.getCoupon_w_money()) &&Double.parseDouble(data.getCoupon_w_money()) > 0) {
                            couponMoney.setText(String.format("-%s", data.getCoupon_w_money()));
                        } else
                            couponMoney.setText("0");
                        couponUnit.setText(data.getUnit());
                        // Only statuses 0 to 3 change the status area and the buttons; any other
                        // value leaves those views as the layout defines them.
                        switch (data.getStatus()) {
                            case 0:
                                //未付款
                                llNoPay.setVisibility(View.VISIBLE);
                                // The payment deadline comes from the order's time field in
                                // seconds, rendered by formatTime.
                                tvNoPay.setText(String.format("请在%s前完成支付，超过时间订单自动取消", formatTime(data.getTime())));
                                tv1.setVisibility(View.GONE);
                                // onViewClicked decides between payment and receipt confirmation
                                // only by this label, so changing the text here means changing the
                                // comparison there as well.
                                tv2.setText("去支付");
                                llButton.setVisibility(View.VISIBLE);
                                llPayType.setVisibility(View.GONE);
                                break;
                            case 1:
                                tvType.setText("等待卖家发货");
                                ivType.setImageResource(R.mipmap.order_detail_icon3);
                                llNoPay.setVisibility(View.GONE);
                                llButton.setVisibility(View.GONE);
                                llPayType.setVisibility(View.VISIBLE);
                                llOrderTime.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                tvType.setText("等待买家收货");
                                ivType.setImageResource(R.mipmap.order_detail_icon2);
                                llNoPay.setVisibility(View.GONE);
                                llPayType.setVisibility(View.VISIBLE);
                                llOrderTime.setVisibility(View.VISIBLE);

                                tv1.setVisibility(View.VISIBLE);
                                tv1.setText("查看物流");
                                tv2.setText("确认收货");
                                llButton.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                tvType.setText("交易成功");
                                ivType.setImageResource(R.mipmap.order_detail_icon6);
                                llNoPay.setVisibility(View.GONE);
                                llButton.setVisibility(View.GONE);
                                llPayType.setVisibility(View.VISIBLE);
                                llOrderTime.setVisibility(View.VISIBLE);
                                break;
                        }
                        tvUserInFo.setText(String.format("收货人：%s         %s", data.getName(), data.getMobile()));
                        tvAddress.setText(String.format("%s", data.getAddress()));
                        ViewUtils.loadImage(mContext, data.getPic(), ivGoodsPic);
                        tvGoodsTitle.setText(String.format("%s", data.getGoods_name()));
                        tvMoney.setText(String.format("%s", data.getPrice()));
                        tvUnit.setText(String.format("%s", data.getUnit()));
                        tvNum.setText(String.format("X%s", data.getNum()));
                        // Joins price and unit with no separator, e.g. price 12.5 and unit U give
                        // "12.5U".
                        tvNumMoney.setText(String.format("%s%s", data.getPrice(),data.getUnit()));

                        // goodsNumMoney and goodsNumUnit also serve as the amount and unit that
                        // toPay passes to PayDialog, so they must be filled before payment starts.
                        goodsNumMoney.setText(String.format("%s", data.getTotal()));
                        goodsNumUnit.setText(String.format("%s", data.getUnit()));

                        // TextUtils.isEmpty is true for both null and an empty remark, and either
                        // case shows the no-remark placeholder.
                        tvRemark.setText(String.format("%s", TextUtils.isEmpty(data.getRemark()) ? "无备注" : data.getRemark()));
                        tvOrderCode.setText(String.format("%s", data.getDsn()));
                        tvOrderTime.setText(String.format("%s", data.getAddtime()));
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
     * Converts a Unix timestamp in seconds to month, day, hour and minute text, using the device's
     * default time zone and locale.
     */
    public static String formatTime(int s) {
        // Widening to long before multiplying keeps the millisecond value from overflowing;
        // 2,000,000,000 seconds times 1000 is beyond the int range but fits easily in a long.
        long lt = s;
        lt = lt * 1000;
        Date date = new Date(lt);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日HH时mm分");
        return sdf.format(date);
    }

    /**
     * Routes the four bound clicks by view id; the phone and logistics actions do nothing until a
     * detail request has filled data.
     */
    @OnClick({R.id.backLayout, R.id.tv_toPhone, R.id.tv_1, R.id.tv_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_toPhone:
                if (data != null)
                    ViewUtils.call(mContext, data.getServer());
                break;
            case R.id.tv_1:
                if (data != null) {
                    LogisticsActivity.start(data.getOrderid());
                }
                break;
            case R.id.tv_2:
                // Any label other than the pay label, such as the one set for status 2, leads to
                // receipt confirmation.
                if (tv2.getText().toString().equals("去支付"))
                    toPay();
                else//确认收货
                    confirmReceipt(data.getOrderid() + "");
                break;
        }
    }

    /**
     * Posts the order id to the receive endpoint, reusing OrderDetailBean only to read the code
     * and the message.
     */
    public void confirmReceipt(String orderid) {
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.RECEIVE, MyOkHttpUtils.getMap("orderid", String.format("%s", orderid)), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                OrderDetailBean bean = JsonUtils.parseByGson(response, OrderDetailBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        // A confirmed receipt closes the screen instead of refreshing it.
                        finish();
                    } else {
                        showToast(bean.getMsg());
                        // After a rejected confirmation the order is loaded again, so the status
                        // and buttons match the server.
                        request();
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    /**
     * Opens the payment web page and closes this screen; the URL is BASE_URL2 followed by the
     * given path and query, e.g. path "pay/do", id "42" and bank code "B1" give BASE_URL2 +
     * "pay/do?orderid=42&bank_code=B1".
     */
    public void submit(String url, String id, String bank_code) {
        WebViewActivity.start(3, id, String.format("%s%s?orderid=%s&bank_code=%s", AppConfig.BASE_URL2, url, id, bank_code));
        finish();
    }

    /**
     * Asks the server whether the order can still be paid before showing the payment choices; this
     * needs data from a successful detail request.
     */
    public void toPay() {
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.ORDER_IS_PAY, MyOkHttpUtils.getMap("orderid", String.format("%s", data.getOrderid() + "")), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                IsPayBean bean = JsonUtils.parseByGson(response, IsPayBean.class);
                if (bean == null) {
                    showToast("获取失败");
                    return;
                }
                // Only a data value of 1 allows payment; any other value shows the server message,
                // and no dialog opens.
                if (bean.getData() == 1) {
                    // The dialog gets the total and the unit already shown on screen, trimmed,
                    // rather than values read from data.
                    PayDialog.show(mContext, goodsNumMoney.getText().toString().trim(), goodsNumUnit.getText().toString().trim(), new PayDialog.OnDialogClickListener() {
                        @Override
                        public void onData(String pay_type, String bank_code) {
                            // Only pay type "1" leads to the payment page; other pay types are
                            // ignored here.
                            if ("1".equals(pay_type)) {
                                submit(data.getPay(), data.getOrderid() + "", bank_code);
                            }
                        }
                    });
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
