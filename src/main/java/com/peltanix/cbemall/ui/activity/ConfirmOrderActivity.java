/*
 * Shows an order confirmation screen for one goods item, then creates the order and opens a
 * payment page. doWork injects the order bean and uses it to fill the address block and the goods
 * block. After that, the quantity, the chosen address id and the chosen coupon live in fields that
 * the click handler and onActivityResult update. Each quantity or coupon change recomputes the
 * payable total into tvNumMoney. Picking a bank in the pay dialog calls submit, which posts the
 * order and, on a success code, opens the payment page and closes this screen.
 */
package com.peltanix.cbemall.ui.activity;

import android.content.Intent;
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
import com.peltanix.cbemall.config.AppConfig;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.AddressListBean;
import com.peltanix.cbemall.ui.activity.bean.ConfirmOrderBean;
import com.peltanix.cbemall.ui.activity.bean.CouponBean;
import com.peltanix.cbemall.ui.activity.bean.PayBean;
import com.peltanix.cbemall.ui.dialog.PayDialog;
import com.peltanix.cbemall.utils.MyMath;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 确认订单
 * 1、确认订单资料
 * 2、应支付金额计算
 * 3、优惠券
 * 4、创建订单
 * 5、支付
 */
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * ARouter.inject in doWork fills this from the intent extra of the same name. doWork, the
     * coupon button and submit all read it.
     */
    @Autowired(name = "data")
    ConfirmOrderBean.DataBean data;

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
    @BindView(R.id.tv_noAddress)
    TextView tvNoAddress;
    @BindView(R.id.tv_userInFo)
    TextView tvUserInFo;
    @BindView(R.id.tv_userAddress)
    TextView tvUserAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_goodsPic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goodsTitle)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_less)
    TextView tvLess;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_orderType)
    TextView tvOrderType;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.goodsNumMoney)
    TextView goodsNumMoney;
    @BindView(R.id.goodsNumUnit)
    TextView goodsNumUnit;
    @BindView(R.id.tv_numMoney)
    TextView tvNumMoney;
    @BindView(R.id.tv_numUnit)
    TextView tvNumUnit;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.tv_orderCoupon)
    TextView tvOrderCoupon;

    double goodMoney;//商品单价
    /**
     * Quantity ordered, kept between 1 and 99 by the minus and plus buttons. It starts at 1 to
     * match the initial totals that setGoods writes.
     */
    int num = 1;
    /**
     * A value of -1 means no delivery address has been chosen yet, and the next button refuses to
     * open payment while it is below zero. It is set from the order's default address or from a
     * pick in the address list.
     */
    int addressId = -1;
    /**
     * The coupon picked on the coupon list screen, or null. total() subtracts its w_reduce value,
     * and submit sends its id as coupon_id.
     */
    CouponBean.DataBean.ListBean coupon;

    /**
     * Passes the order bean as the extra "data" that the autowired field reads back.
     */
    public static void start(ConfirmOrderBean.DataBean data) {
        ARouter.getInstance()
                .build(ARouterPath.getConfirmOrderActivity())
                .withSerializable("data", data)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }


    @Override
    public void doWork() {
        super.doWork();
        // Injection must run before data is read on the next lines, or data stays null.
        ARouter.getInstance().inject(this);
        initTitle();
        tvOrderCoupon.setHint(String.format("%s张可用", data.getTotal()));

        setAddress(data.getAddress());
        setGoods(data.getGoods());
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);

        title.setText("确认订单");
    }


    @OnClick({R.id.backLayout, R.id.tv_noAddress, R.id.ll_address, R.id.tv_less, R.id.tv_add, R.id.tv_next, R.id.tv_orderCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.ll_address:
            case R.id.tv_noAddress://没地址的布局点击跳转到地址列表界面
                // 6963 is the request code that onActivityResult matches to read the chosen
                // address back.
                AddressListActivity.start(this, 6963, 1);
                break;
            case R.id.tv_less:
                // The pre-decrement changes num before it is shown, so total() uses the new value.
                // For example, num 2 becomes 1 and the total drops to one unit price less any
                // coupon.
                if (num > 1) {
                    tvNum.setText(String.format("%s", --num));
                    tvNumMoney.setText(String.format("%s", total()));
                }
                break;
            case R.id.tv_add:
                if (num < 99) {
                    tvNum.setText(String.format("%s", ++num));
                    tvNumMoney.setText(String.format("%s", total()));
                }
                break;
            case R.id.tv_next:
                // Payment needs an address, whether it came with the order bean or was picked from
                // the list.
                if (addressId < 0) {
                    showToast("请选择地址");
                    return;
                }
                // The dialog gets the amount exactly as displayed, so tvNumMoney must be refreshed
                // after every quantity or coupon change.
                PayDialog.show(mContext, tvNumMoney.getText().toString().trim(), tvNumUnit.getText().toString().trim(), new PayDialog.OnDialogClickListener() {
                    @Override
                    public void onData(String payType, String bankCode) {
                        submit(bankCode);
                    }
                });
                break;
            case R.id.tv_orderCoupon:
                // The coupon list opens only when the order reports at least one usable coupon. It
                // receives the goods' rmb value and special id.
                if (data.getTotal() > 0) {
                    Coupons2ListActivity.start(this, data.getGoods().getRmb(), data.getGoods().getSpecial_id());
                } else {
                    showToast("暂无可用优惠券");
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6963:
                if (data != null) {
                    // A null intent or a missing extra leaves the current address and addressId
                    // unchanged.
                    AddressListBean.DataBean dataBean = (AddressListBean.DataBean) data.getSerializableExtra("data");
                    if (dataBean != null) {
                        addressId = dataBean.getAddress_id();

                        llAddress.setVisibility(View.VISIBLE);
                        tvNoAddress.setVisibility(View.GONE);

                        tvUserInFo.setText(String.format("收货人：%s        %s", dataBean.getName(), dataBean.getMobile()));
                        tvUserAddress.setText(String.format("收货地址：%s%s", dataBean.getAddress(), dataBean.getDetail()));
                    }
                }
                break;
            // Request code 326 carries a chosen coupon. Storing it before calling total() makes
            // the new total include its reduction. A later pick replaces the earlier coupon rather
            // than adding to it.
            case 326:
                if (data != null) {
                    CouponBean.DataBean.ListBean bean = (CouponBean.DataBean.ListBean) data.getSerializableExtra("data");
                    if (bean != null) {
                        tvOrderCoupon.setText(String.format("-%s", bean.getW_reduce()));
                        this.coupon=bean;
                        tvNumMoney.setText(String.format("%s", total()));
                    }
                }
                break;
        }
    }

    /**
     * 应付金额：单价 × 数量，减去选中的优惠券
     */
    private double total() {
        // For a unit price of 12.5 and num 3, sum is 37.5, and a coupon whose w_reduce is "5"
        // brings the result to 32.5. w_reduce is a string, so it is parsed on every call.
        double sum = MyMath.mul(goodMoney, num);
        return coupon == null ? sum : MyMath.sub(sum, Double.parseDouble(coupon.getW_reduce()));
    }

    private void setGoods(ConfirmOrderBean.DataBean.GoodsBean goods) {
        ViewUtils.loadImage(mContext, goods.getPic(), ivGoodsPic);
        tvGoodsTitle.setText(goods.getName());
        tvMoney.setText(goods.getPrice());
        tvUnit.setText(goods.getUnit());


        // goodMoney is parsed from the same price string that is displayed, so the starting total
        // for num 1 equals the unit price shown.
        goodMoney = Double.parseDouble(goods.getPrice());
        goodsNumMoney.setText(goods.getPrice());
        goodsNumUnit.setText(goods.getUnit());
        tvNumMoney.setText(goods.getPrice());
        tvNumUnit.setText(goods.getUnit());

    }

    private void setAddress(ConfirmOrderBean.DataBean.AddressBean address) {
        // Without a default address, the address row is hidden, the prompt to add one is shown,
        // and addressId stays -1.
        if (address != null) {
            addressId = address.getId();

            llAddress.setVisibility(View.VISIBLE);
            tvNoAddress.setVisibility(View.GONE);

            tvUserInFo.setText(String.format("收货人：%s        %s", address.getName(), address.getMobile()));
            tvUserAddress.setText(String.format("收货地址：%s%s", address.getAddress(), address.getDetail()));
        } else {
            llAddress.setVisibility(View.GONE);
            tvNoAddress.setVisibility(View.VISIBLE);
        }
    }

    public void submit(String bankCode) {
        showLoadingDialog("请求中");
        // Sends goods_id, num, address_id and remark as request parameters, and adds coupon_id
        // only when a coupon was chosen.
        Map<String, String> map = MyOkHttpUtils.getMap("goods_id", "" + data.getGoods().getGoods_id());
        map.put("num", String.format("%s", num));
        map.put("address_id", String.format("%s", addressId));
        map.put("remark", String.format("%s", et.getText().toString().trim()));
        if (coupon!=null)
            map.put("coupon_id",""+coupon.getId());
        MyOkHttpUtils.postOkHttp(mContext, Api.ADD_ORDER, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                // A response that cannot be parsed gives a null bean and the failure toast. A
                // non-success code shows the server's msg and keeps this screen open.
                PayBean bean = JsonUtils.parseByGson(response, PayBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        PayBean.DataBean data = bean.getData();
                        if (data != null) {
                            // The payment URL joins BASE_URL2 with the returned pay path, then
                            // appends the returned order id and the bank code picked in the dialog
                            // as query values.
                            String url = String.format("%s%s?orderid=%s&bank_code=%s", AppConfig.BASE_URL2, data.getPay(), data.getOrderid(), bankCode);
                            WebViewActivity.start(3, data.getOrderid(), url);
                        }else{
                            showToast("网络异常");
                        }
                        // The screen closes on any success code, even when the response carried no
                        // data.
                        finish();

                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }

            }
        });
    }
}
