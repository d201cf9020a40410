/*
 * Connects SetMyInFoActivity's @BindView fields and its @OnClick handler to the views in its
 * layout, in the form ButterKnife generates. The constructor looks up each view by id and stores
 * it in the matching field. For the six clickable rows it also sets a listener that forwards to
 * onViewClicked. unbind later undoes all of this. The target and the clickable views are held here
 * between the two calls, and unbind may run only once.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.cbemall.R;
import com.peltanix.commonly.view.CircleImageView;

/**
 * One instance per bind. It keeps the activity and the clickable views so that unbind can detach
 * them.
 */
public class SetMyInFoActivity_ViewBinding implements Unbinder {
  private SetMyInFoActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener, which holds a reference to
   * the activity.
   */
  private View backLayoutClickView;
  private View rlIconClickView;
  private View rlNameClickView;
  private View rlLvClickView;
  private View rlPhoneClickView;
  private View rlRzClickView;

  public SetMyInFoActivity_ViewBinding(SetMyInFoActivity target) {
    // With no explicit root, lookups start from the window's decor view, so every id in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SetMyInFoActivity_ViewBinding(final SetMyInFoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Clickable views are first found as plain Views so the same instance can get the listener and
    // then be cast into the typed field. A type mismatch throws in castView.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutClickView = view;
    // ButterKnife's debouncing listener ignores further clicks, on any debounced view, within the
    // same frame as a handled click before it calls doClick.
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
    view = Utils.findRequiredView(source, R.id.rl_icon, "field 'rlIcon' and method 'onViewClicked'");
    target.rlIcon = Utils.castView(view, R.id.rl_icon, "field 'rlIcon'", RelativeLayout.class);
    rlIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_lv, "field 'rlLv' and method 'onViewClicked'");
    target.rlLv = Utils.castView(view, R.id.rl_lv, "field 'rlLv'", RelativeLayout.class);
    rlLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRz = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'tvRz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_rz, "field 'rlRz' and method 'onViewClicked'");
    target.rlRz = Utils.castView(view, R.id.rl_rz, "field 'rlRz'", RelativeLayout.class);
    rlRzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetMyInFoActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks this binding as used even if a later step throws.
    this.target = null;

    // After this the activity no longer points at any of its bound views.
    target.statusBar = null;
    target.backWithText = null;
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.customCenterTabView = null;
    target.rightWithIcon = null;
    target.bg = null;
    target.civUserIcon = null;
    target.rlIcon = null;
    target.tvName = null;
    target.rlName = null;
    target.tvLv = null;
    target.rlLv = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvRz = null;
    target.rlRz = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener held through target.
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
    rlIconClickView.setOnClickListener(null);
    rlIconClickView = null;
    rlNameClickView.setOnClickListener(null);
    rlNameClickView = null;
    rlLvClickView.setOnClickListener(null);
    rlLvClickView = null;
    rlPhoneClickView.setOnClickListener(null);
    rlPhoneClickView = null;
    rlRzClickView.setOnClickListener(null);
    rlRzClickView = null;
  }
}
