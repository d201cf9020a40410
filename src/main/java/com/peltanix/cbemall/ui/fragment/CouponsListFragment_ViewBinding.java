/*
 * Binds the three views that CouponsListFragment marks with BindView from an inflated layout, and
 * clears them again on unbind.
 */
package com.peltanix.cbemall.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.cbemall.R;

public class CouponsListFragment_ViewBinding implements Unbinder {
  private CouponsListFragment target;

  public CouponsListFragment_ViewBinding(CouponsListFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name
    // appears in the exception thrown when the view is missing or has the wrong type.
    target.rl_noData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'rl_noData'", RelativeLayout.class);
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'myRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponsListFragment target = this.target;
    // Clearing target makes unbind single-use, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_noData = null;
    target.myRecycler = null;
    target.refreshLayout = null;
  }
}
