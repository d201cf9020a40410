/*
 * Binds TXLogActivity's fields to views by id and routes clicks on backLayout and rightWithIcon to
 * onViewClicked, passing the clicked view so the activity can switch on its id. The two view
 * fields keep those clickable views so unbind can detach their listeners after nulling every bound
 * field and clearing target. Calling unbind twice throws IllegalStateException.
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

public class TXLogActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to spot a second call.
   */
  private TXLogActivity target;

  /**
   * Keeps the backLayout view so unbind can take its click listener off.
   */
  private View view7f090054;

  /**
   * Keeps the rightWithIcon view for the same reason.
   */
  private View view7f0901b9;

  public TXLogActivity_ViewBinding(TXLogActivity target) {
    // Searches the decor view, so the activity's content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TXLogActivity_ViewBinding(final TXLogActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field in the message.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The same view is used for the field and for the click handler, and castView then checks its
    // type.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    view7f090054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    // Also bound to onViewClicked, which chooses what to do by the view's id.
    view = Utils.findRequiredView(source, R.id.rightWithIcon, "field 'rightWithIcon' and method 'onViewClicked'");
    target.rightWithIcon = Utils.castView(view, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    view7f0901b9 = view;
    // Debounced like the back click, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'myRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TXLogActivity target = this.target;
    // A null target means unbind already ran.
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

    // Clearing both listeners drops their captured references to the activity.
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
