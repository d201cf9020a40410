/*
 * Connects OrderDetailActivity's view fields to the views in its layout by resource id and sends
 * clicks on four of them to onViewClicked. The constructor must run after the content view exists,
 * since every lookup searches the given root. unbind later undoes both the field assignments and
 * the listeners. Each instance holds the activity until unbind clears it.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.cbemall.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls this first, so a second call to unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Each click view is kept here so that unbind can detach its listener once the activity fields
   * are cleared.
   */
  private View backLayoutClickTarget;

  private View tvToPhoneClickTarget;

  private View tv1ClickTarget;

  private View tv2ClickTarget;

  /**
   * Uses the window's decor view as the search root, so the search covers everything set as the
   * activity's content.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout and names the field in its
    // message, so a layout missing any of these views fails at binding instead of later.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    View view;
    // A view that both fills a field and takes clicks is looked up once as a plain View, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutClickTarget = view;
    // The debouncing listener ignores a click that arrives before an earlier accepted click has
    // been processed, so a quick double tap cannot start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click views call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvUserInFo = Utils.findRequiredViewAsType(source, R.id.tv_userInFo, "field 'tvUserInFo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsPic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodsTitle, "field 'tvGoodsTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNumMoney = Utils.findRequiredViewAsType(source, R.id.tv_numMoney, "field 'tvNumMoney'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.goodsNumMoney = Utils.findRequiredViewAsType(source, R.id.goodsNumMoney, "field 'goodsNumMoney'", TextView.class);
    target.goodsNumUnit = Utils.findRequiredViewAsType(source, R.id.goodsNumUnit, "field 'goodsNumUnit'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_orderCode, "field 'tvOrderCode'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_payType, "field 'llPayType'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_orderTime, "field 'llOrderTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toPhone, "field 'tvToPhone' and method 'onViewClicked'");
    target.tvToPhone = Utils.castView(view, R.id.tv_toPhone, "field 'tvToPhone'", TextView.class);
    tvToPhoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_noPay, "field 'tvNoPay'", TextView.class);
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.couponMoney, "field 'couponMoney'", TextView.class);
    target.couponUnit = Utils.findRequiredViewAsType(source, R.id.couponUnit, "field 'couponUnit'", TextView.class);
    target.llNoPay = Utils.findRequiredViewAsType(source, R.id.ll_noPay, "field 'llNoPay'", LinearLayout.class);
  }

  /**
   * Clears every field and listener so the view tree no longer refers to the activity; a second
   * call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backWithText = null;
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.customCenterTabView = null;
    target.rightWithIcon = null;
    target.bg = null;
    target.tvType = null;
    target.ivType = null;
    target.tvUserInFo = null;
    target.tvAddress = null;
    target.ivGoodsPic = null;
    target.tvGoodsTitle = null;
    target.tvMoney = null;
    target.tvUnit = null;
    target.tvNum = null;
    target.tvNumMoney = null;
    target.tvFare = null;
    target.goodsNumMoney = null;
    target.goodsNumUnit = null;
    target.tvRemark = null;
    target.tvOrderCode = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.tvOrderTime = null;
    target.llOrderTime = null;
    target.tvToPhone = null;
    target.tv1 = null;
    target.tv2 = null;
    target.llButton = null;
    target.tvNoPay = null;
    target.couponMoney = null;
    target.couponUnit = null;
    target.llNoPay = null;

    // The listeners are removed so that views living on after this binding cannot call into the
    // activity.
    backLayoutClickTarget.setOnClickListener(null);
    backLayoutClickTarget = null;
    tvToPhoneClickTarget.setOnClickListener(null);
    tvToPhoneClickTarget = null;
    tv1ClickTarget.setOnClickListener(null);
    tv1ClickTarget = null;
    tv2ClickTarget.setOnClickListener(null);
    tv2ClickTarget = null;
  }
}
