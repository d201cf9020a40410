/*
 * Wires SignInActivity's annotated fields to views found by id under a source view, and routes
 * clicks on backLayout and tv_sign to onViewClicked(View). The constructor fills every field
 * before the activity uses them. unbind undoes both the field assignments and the two click
 * listeners, and it can succeed only once.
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

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SignInActivity target;

  /**
   * Holds the backLayout view so unbind can still remove its listener after the activity's own
   * field has been cleared.
   */
  private View view7f080370;

  /**
   * Holds the tv_sign view for the same reason as view7f080370.
   */
  private View view7f080377;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // With no explicit source, the activity's decor view is searched, so any id in its content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: an id absent from the layout throws IllegalStateException carrying
    // the quoted field description, instead of leaving the field null.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    view7f080370 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // in the same frame, so a double tap does not send two requests.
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
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view7f080377 = view;
    // Same handler as backLayout; onViewClicked tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second call finds target already null and throws.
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
    target.tvDays = null;
    target.tvTotal = null;
    target.tvSign = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view7f080370.setOnClickListener(null);
    view7f080370 = null;
    view7f080377.setOnClickListener(null);
    view7f080377 = null;
  }
}
