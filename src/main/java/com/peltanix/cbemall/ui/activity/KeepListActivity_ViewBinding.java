/*
 * Connects KeepListActivity's layout to its view fields. Each required view is found by id in the
 * source tree, cast to the field's type and assigned. Only the back row gets a click listener, and
 * it calls the target's no-argument onViewClicked. unbind may run once: it nulls the ten bound
 * fields and detaches that listener, and a second call throws.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.cbemall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeepListActivity_ViewBinding implements Unbinder {
  private KeepListActivity target;

  /**
   * Held only so unbind can remove the back row's listener.
   */
  private View backLayoutView;

  @UiThread
  public KeepListActivity_ViewBinding(KeepListActivity target) {
    // Searching from the decor view covers the window's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeepListActivity_ViewBinding(final KeepListActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no view, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'myRecycler'", RecyclerView.class);
    // refreshLayout is required like the other views; a layout without it makes binding throw.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepListActivity target = this.target;
    // Stops a repeat unbind before it reaches the nulled backLayoutView below.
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
    target.myRecycler = null;
    target.refreshLayout = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
