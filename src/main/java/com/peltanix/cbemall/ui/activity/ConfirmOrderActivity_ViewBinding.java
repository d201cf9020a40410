/*
 * Connects ConfirmOrderActivity's view fields to the views in its layout and routes clicks on
 * seven of them to onViewClicked. The constructor finds every view by id under the given root and
 * assigns it to the matching field. For clickable views it also keeps the view, so the listener
 * can be removed later. unbind reverses this by clearing each field and detaching each stored
 * listener, and it can succeed only once per binding.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.cbemall.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * The clickable view fields keep the views whose listeners unbind must remove, because the
   * activity's own fields are nulled first.
   */
  private View backLayoutClickable;

  private View tvNoAddressClickable;

  private View llAddressClickable;

  private View tvLessClickable;

  private View tvAddClickable;

  private View tvNextClickable;

  private View tvOrderCouponClickable;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description when the id is absent. A layout
    // missing any of these views therefore fails at bind time rather than at first use.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // For clickable views, the found view is cast separately, kept in a field and given a
    // listener. The description names both the field and the click method, so an error points to
    // either one.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutClickable = view;
    // Clicks go through a debouncing listener that drops rapid repeats. onViewClicked switches on
    // the view id to tell the seven views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_noAddress, "field 'tvNoAddress' and method 'onViewClicked'");
    target.tvNoAddress = Utils.castView(view, R.id.tv_noAddress, "field 'tvNoAddress'", TextView.class);
    tvNoAddressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUserInFo = Utils.findRequiredViewAsType(source, R.id.tv_userInFo, "field 'tvUserInFo'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_userAddress, "field 'tvUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsPic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodsTitle, "field 'tvGoodsTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_less, "field 'tvLess' and method 'onViewClicked'");
    target.tvLess = Utils.castView(view, R.id.tv_less, "field 'tvLess'", TextView.class);
    tvLessClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tvOrderType'", TextView.class);
    // et is the only EditText, and submit reads the order remark from it.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.goodsNumMoney = Utils.findRequiredViewAsType(source, R.id.goodsNumMoney, "field 'goodsNumMoney'", TextView.class);
    target.goodsNumUnit = Utils.findRequiredViewAsType(source, R.id.goodsNumUnit, "field 'goodsNumUnit'", TextView.class);
    target.tvNumMoney = Utils.findRequiredViewAsType(source, R.id.tv_numMoney, "field 'tvNumMoney'", TextView.class);
    target.tvNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_numUnit, "field 'tvNumUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderCoupon, "field 'tvOrderCoupon' and method 'onViewClicked'");
    target.tvOrderCoupon = Utils.castView(view, R.id.tv_orderCoupon, "field 'tvOrderCoupon'", TextView.class);
    tvOrderCouponClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before any field, so a second unbind throws instead of working on an
    // already cleared activity.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches one of these fields sees null.
    target.statusBar = null;
    target.backWithText = null;
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.customCenterTabView = null;
    target.rightWithIcon = null;
    target.bg = null;
    target.tvNoAddress = null;
    target.tvUserInFo = null;
    target.tvUserAddress = null;
    target.llAddress = null;
    target.ivGoodsPic = null;
    target.tvGoodsTitle = null;
    target.tvMoney = null;
    target.tvUnit = null;
    target.tvLess = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.tvOrderType = null;
    target.et = null;
    target.goodsNumMoney = null;
    target.goodsNumUnit = null;
    target.tvNumMoney = null;
    target.tvNumUnit = null;
    target.tvNext = null;
    target.tvOrderCoupon = null;

    // Listeners are removed through the kept references, because the activity's fields were
    // already nulled above. This drops the anonymous listeners that hold a reference to the
    // activity.
    backLayoutClickable.setOnClickListener(null);
    backLayoutClickable = null;
    tvNoAddressClickable.setOnClickListener(null);
    tvNoAddressClickable = null;
    llAddressClickable.setOnClickListener(null);
    llAddressClickable = null;
    tvLessClickable.setOnClickListener(null);
    tvLessClickable = null;
    tvAddClickable.setOnClickListener(null);
    tvAddClickable = null;
    tvNextClickable.setOnClickListener(null);
    tvNextClickable = null;
    tvOrderCouponClickable.setOnClickListener(null);
    tvOrderCouponClickable = null;
  }
}
