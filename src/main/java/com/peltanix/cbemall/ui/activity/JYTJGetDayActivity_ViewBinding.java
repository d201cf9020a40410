/*
 * Connects the activity's @BindView fields to views found by id under a root view, and forwards
 * debounced clicks on backLayout to onViewClicked. unbind nulls those fields and detaches the
 * listener, and the activity's callbacks treat a null refreshLayout as unbound.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.cbemall.R;

public class JYTJGetDayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw.
   */
  private JYTJGetDayActivity target;

  /**
   * Held separately so the listener can still be removed after the backLayout field is cleared.
   */
  private View backLayoutClickView;

  /**
   * Binds against the window decor view, covering the whole content layout.
   */
  public JYTJGetDayActivity_ViewBinding(JYTJGetDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JYTJGetDayActivity_ViewBinding(final JYTJGetDayActivity target, View source) {
    this.target = target;

    // Each findRequired call throws when its id is absent, so a layout that drops one of these
    // views fails when the binding is created.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutClickView = view;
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
    // There is no tv_time lookup in this binding, and the activity finds rl_noData itself rather
    // than through a field.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'myRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JYTJGetDayActivity target = this.target;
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
    target.llNoData = null;
    target.myRecycler = null;
    target.refreshLayout = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener captured.
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
  }
}
