/*
 * Connects TabShopActivity's bound fields and its click handler to views in a layout. The
 * constructor looks up each view by id and assigns it to the activity's field. For the back text,
 * the iv_shouCang icon and the tv_search2 button it also installs a listener that passes the
 * clicked view to onViewClicked. unbind() undoes all of this and may run only once.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.cbemall.R;

public class TabShopActivity_ViewBinding implements Unbinder {
  private TabShopActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f090055;

  private View view7f09010a;

  private View view7f0902a2;

  /**
   * Binds against the window's decor view, so the layout must already be in the window for the
   * lookups to succeed.
   */
  public TabShopActivity_ViewBinding(TabShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TabShopActivity_ViewBinding(final TabShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView or
    // findRequiredViewAsType throws if the view has another type; the description string names the
    // field in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.backWithText, "field 'backWithText' and method 'onViewClicked'");
    target.backWithText = Utils.castView(view, R.id.backWithText, "field 'backWithText'", TextView.class);
    view7f090055 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.recyclerShopList = Utils.findRequiredViewAsType(source, R.id.recycler_shopList, "field 'recyclerShopList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shouCang, "field 'ivShouCang' and method 'onViewClicked'");
    target.ivShouCang = Utils.castView(view, R.id.iv_shouCang, "field 'ivShouCang'", ImageView.class);
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_search2 has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_search2, "method 'onViewClicked'");
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabShopActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backWithText = null;
    target.tvSearch = null;
    target.bg = null;
    target.recyclerType = null;
    target.recyclerShopList = null;
    target.refreshLayout = null;
    target.ivShouCang = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
  }
}
