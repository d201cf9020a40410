/*
 * Connects the activity's view fields to views looked up by id in a root view and routes clicks on
 * the back layout to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as that root. unbind reverses the work: it nulls every bound field and removes the click
 * listener, and it may run only once.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.cbemall.R;

public class TabShareSuActvity_ViewBinding implements Unbinder {
  private TabShareSuActvity target;

  /**
   * Kept so unbind can detach the click listener from the back layout.
   */
  private View view7f090054;

  public TabShareSuActvity_ViewBinding(TabShareSuActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TabShareSuActvity_ViewBinding(final TabShareSuActvity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is absent from the root or,
    // for the typed lookups, has the wrong class.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The back layout is both a bound field and a click source, so it is fetched once as a plain
    // View, then cast and stored.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    view7f090054 = view;
    // A debouncing listener, so repeated clicks arriving together collapse into one onViewClicked
    // call.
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
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'myRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabShareSuActvity target = this.target;
    // A second call fails here because the first one cleared target.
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
    target.tabLayout = null;
    target.myRecycler = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
  }
}
