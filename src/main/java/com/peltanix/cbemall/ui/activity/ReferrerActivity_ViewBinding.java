/*
 * Connects ReferrerActivity's bound fields to the views with their ids under source. backLayout
 * and tv_call are both wired to onViewClicked(View) through debouncing listeners, each passing the
 * clicked view so a single handler can tell them apart. unbind nulls every field and detaches both
 * listeners. A second call to unbind throws.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.cbemall.R;
import com.peltanix.commonly.view.CircleImageView;

public class ReferrerActivity_ViewBinding implements Unbinder {
  private ReferrerActivity target;

  /**
   * Both clickable views are held here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View backLayoutView;

  private View tvCallView;

  /**
   * Bindings touch views, so construction belongs on the main thread. The decor view roots the
   * lookups across the whole window.
   */
  @UiThread
  public ReferrerActivity_ViewBinding(ReferrerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferrerActivity_ViewBinding(final ReferrerActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The quoted description shows up in the failure message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.civUserIcon = Utils.findRequiredViewAsType(source, R.id.civ_userIcon, "field 'civUserIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    // tv_call is both a field and a click source, so it is cast for the field and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferrerActivity target = this.target;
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
    target.iv1 = null;
    target.rl = null;
    target.civUserIcon = null;
    target.tvName = null;
    target.tvLv = null;
    target.tvCall = null;
    target.iv2 = null;

    // Detaching listeners drops their captured reference to the activity. Each holder is nulled
    // once its listener is removed.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
