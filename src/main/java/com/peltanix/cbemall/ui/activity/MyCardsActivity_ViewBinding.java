/*
 * Binds MyCardsActivity's header, tvZfb and list views from its window. Clicks on backLayout,
 * tv_zfb, iv_add and tv_edit all go to onViewClicked with the clicked view. iv_add and tv_edit get
 * listeners but no field in the activity, so this binding reaches them only through its own held
 * view references. unbind clears the fields, removes all four listeners and throws if repeated.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.cbemall.R;

public class MyCardsActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; null means the binding has been released.
   */
  private MyCardsActivity target;

  /**
   * The four held views exist only so unbind can remove their listeners.
   */
  private View backLayoutView;
  private View ivAddView;
  private View tvEditView;
  private View tvZfbView;

  @UiThread
  public MyCardsActivity_ViewBinding(MyCardsActivity target) {
    // The search root is the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardsActivity_ViewBinding(final MyCardsActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    // Each clickable view is fetched once as a View, then cast where the activity has a matching
    // field.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the view, so onViewClicked must tell the sources apart by
        // itself.
        target.onViewClicked(p0);
      }
    });
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    // tv_zfb is both a bound TextView field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'tvZfb' and method 'onViewClicked'");
    target.tvZfb = Utils.castView(view, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    tvZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'myRecycler'", RecyclerView.class);
    // Only the method is bound here, so iv_add must exist but may be any View type.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_edit, like iv_add, is bound for its click only.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    tvEditView = view;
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
    MyCardsActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backWithText = null;
    target.backLayout = null;
    target.rightWithIcon = null;
    target.title = null;
    target.customCenterTabView = null;
    target.statusBar = null;
    target.bg = null;
    target.tvZfb = null;
    target.myRecycler = null;

    // All four listeners are removed, including those on iv_add and tv_edit, which have no
    // activity field to clear.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvZfbView.setOnClickListener(null);
    tvZfbView = null;
  }
}
