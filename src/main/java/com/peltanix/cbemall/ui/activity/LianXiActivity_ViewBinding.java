/*
 * Binds LianXiActivity's layout to its fields. Every view is found by required id and cast to the
 * field's type. The back row and the call button are also hooked to the target's
 * onViewClicked(View), which tells them apart by id. unbind may run once: it nulls the eleven
 * bound fields and detaches both listeners, and a repeat call throws.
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

public class LianXiActivity_ViewBinding implements Unbinder {
  private LianXiActivity target;

  /**
   * Kept only so unbind can clear the back row's listener.
   */
  private View view7f080340;

  /**
   * Kept only so unbind can clear the call button's listener.
   */
  private View view7f080347;

  public LianXiActivity_ViewBinding(LianXiActivity target) {
    // Binding from the decor view searches the whole window, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LianXiActivity_ViewBinding(final LianXiActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The quoted text names both the field and the method, for the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    view7f080340 = view;
    // Debouncing stops a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The call button is bound to a field and a listener at once; a layout without tv_call makes
    // binding throw.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    view7f080347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LianXiActivity target = this.target;
    // A repeat unbind fails here instead of on the nulled listener views below.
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
    target.tvPhone = null;
    target.tvCall = null;
    target.iv = null;

    view7f080340.setOnClickListener(null);
    view7f080340 = null;
    view7f080347.setOnClickListener(null);
    view7f080347 = null;
  }
}
