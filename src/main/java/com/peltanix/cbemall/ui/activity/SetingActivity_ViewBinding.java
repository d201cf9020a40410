/*
 * Connects SetingActivity's annotated fields to views in its layout and sends clicks from six
 * views into its onViewClicked. The constructor looks up every view by id, writes it into the
 * activity, and keeps each clickable view in a field of its own. Later, unbind nulls all seventeen
 * activity fields and detaches the six listeners. Unbind works only once: the target is cleared
 * first, and a second call throws.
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
import com.peltanix.commonly.view.CircleImageView;

public class SetingActivity_ViewBinding implements Unbinder {
  private SetingActivity target;

  /**
   * These six views are the ones given listeners; holding them lets unbind remove the listeners
   * even after the activity's own fields are nulled.
   */
  private View view2131296655;

  private View view2131296879;

  private View view2131296876;

  private View view2131296882;

  private View view2131296874;

  private View view2131296873;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be set first
   * or the required lookups fail.
   */
  public SetingActivity_ViewBinding(SetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetingActivity_ViewBinding(final SetingActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Fetching the view once and then casting it lets the same instance serve as both the activity
    // field and the listener holder. A missing view or a wrong type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    view2131296655 = view;
    // Each listener captures target and forwards the clicked view, which the activity's switch
    // identifies by id; the debouncing base drops rapid repeat clicks.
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
    target.civUserIcon = Utils.findRequiredViewAsType(source, R.id.civ_userIcon, "field 'civUserIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mm, "field 'tvMm' and method 'onViewClicked'");
    target.tvMm = Utils.castView(view, R.id.tv_mm, "field 'tvMm'", TextView.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gy, "field 'tvGy' and method 'onViewClicked'");
    target.tvGy = Utils.castView(view, R.id.tv_gy, "field 'tvGy'", TextView.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bb, "field 'tvBb' and method 'onViewClicked'");
    target.tvBb = Utils.castView(view, R.id.tv_bb, "field 'tvBb'", TextView.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = Utils.castView(view, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the name and phone views, tvApp is looked up without a listener; the activity only
    // writes text into it.
    target.tvApp = Utils.findRequiredViewAsType(source, R.id.tv_App, "field 'tvApp'", TextView.class);
  }

  @Override
  public void unbind() {
    SetingActivity target = this.target;
    // The target field doubles as the bound flag, so a second call throws here.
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
    target.civUserIcon = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llUser = null;
    target.tvMm = null;
    target.tvGy = null;
    target.tvBb = null;
    target.tvQuit = null;
    target.tvApp = null;

    // Clearing the listeners drops the references these views hold to the activity through the
    // captured target.
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
  }
}
