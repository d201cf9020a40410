/*
 * Connects a ProveActivity's view fields to views found by resource id, using ButterKnife's Utils
 * helpers, and routes the back layout's clicks to onViewClicked. The constructor fills every field
 * from the given root view. unbind reverses this by nulling each field and detaching the click
 * listener, and it can succeed only once per binding object.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.cbemall.R;
import com.peltanix.commonly.view.CircleImageView;

public class ProveActivity_ViewBinding implements Unbinder {
  private ProveActivity target;

  private View backLayoutView;

  /**
   * Uses the activity's window decor view as the root, so the activity's layout must already be
   * set when this runs or the required lookups fail.
   */
  @UiThread
  public ProveActivity_ViewBinding(ProveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProveActivity_ViewBinding(final ProveActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The back layout is looked up once and used both for the field and for the click listener. It
    // is kept in backLayoutView so that unbind can remove that listener later.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // handled click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProveActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields are nulled, so a second
    // unbind fails here instead of clearing views twice.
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
    target.iv = null;
    target.tvTitle2 = null;
    target.tvContent = null;
    target.tvTime = null;
    target.iv2 = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
