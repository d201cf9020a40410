/*
 * Binds the fragment's views ButterKnife-style: the constructor looks up each id in the source
 * view and stores the view in the matching field of the fragment, and unbind clears those fields
 * again. Required lookups throw with a message naming the field when an id is missing or the view
 * has the wrong type. The four tv_toNext views also get click listeners that forward to
 * onViewClicked. Those views are kept in fields of their own so unbind can detach the listeners.
 */
package com.peltanix.cbemall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltanix.cbemall.R;

public class MainChild3Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MainChild3Fragment target;

  /**
   * The four views below are held only so unbind can remove the click listeners set on them.
   */
  private View viewToNext1;

  private View viewToNext2;

  private View viewToNext3;

  private View viewToNext4;

  @UiThread
  public MainChild3Fragment_ViewBinding(MainChild3Fragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing, so it names
    // the field being bound.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    // Each clickable view is looked up once, then cast for its field and given a listener, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_toNext1, "field 'tvToNext1' and method 'onViewClicked'");
    target.tvToNext1 = Utils.castView(view, R.id.tv_toNext1, "field 'tvToNext1'", TextView.class);
    viewToNext1 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick hands the view to
    // onViewClicked, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toNext2, "field 'tvToNext2' and method 'onViewClicked'");
    target.tvToNext2 = Utils.castView(view, R.id.tv_toNext2, "field 'tvToNext2'", TextView.class);
    viewToNext2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toNext3, "field 'tvToNext3' and method 'onViewClicked'");
    target.tvToNext3 = Utils.castView(view, R.id.tv_toNext3, "field 'tvToNext3'", TextView.class);
    viewToNext3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toNext4, "field 'tvToNext4' and method 'onViewClicked'");
    target.tvToNext4 = Utils.castView(view, R.id.tv_toNext4, "field 'tvToNext4'", TextView.class);
    viewToNext4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are plain field bindings with no listeners.
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'myRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second unbind finds null
    // and throws.
    MainChild3Fragment target = this.target;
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
    target.tvToNext1 = null;
    target.tvToNext2 = null;
    target.tvToNext3 = null;
    target.tvToNext4 = null;
    target.myRecycler = null;
    target.refreshLayout = null;
    target.iv1 = null;
    target.rl1 = null;
    target.iv2 = null;
    target.rl2 = null;
    target.iv3 = null;
    target.rl3 = null;
    target.iv4 = null;
    target.rl4 = null;
    target.ll_1 = null;

    // Listeners are removed because each anonymous listener holds the fragment it forwards to;
    // left in place, they would keep that fragment reachable from the views.
    viewToNext1.setOnClickListener(null);
    viewToNext1 = null;
    viewToNext2.setOnClickListener(null);
    viewToNext2 = null;
    viewToNext3.setOnClickListener(null);
    viewToNext3 = null;
    viewToNext4.setOnClickListener(null);
    viewToNext4 = null;
  }
}
