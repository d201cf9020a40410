/*
 * Connects SetPassWordActivity's fields to views in its layout and sends clicks on the back, code
 * and next views to onViewClicked through debouncing listeners. The three clickable views are kept
 * in fields so unbind can remove their listeners. Construct it once after the layout is set, and
 * unbind it once; a second unbind throws.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.cbemall.R;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private SetPassWordActivity target;

  private View backLayoutView;

  private View tvYzmView;

  private View tvNextView;

  @UiThread
  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = Utils.castView(view, R.id.tv_yzm, "field 'tvYzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // tv_next has a listener but no field in the activity, so only this binding keeps a reference
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassWordActivity target = this.target;
    // Unbinding twice throws instead of failing silently on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.title = null;
    target.etPhone = null;
    target.etYzm = null;
    target.tvYzm = null;
    target.etPassword = null;

    // Removing the listeners ends the views' link to the anonymous listeners that hold the
    // activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
