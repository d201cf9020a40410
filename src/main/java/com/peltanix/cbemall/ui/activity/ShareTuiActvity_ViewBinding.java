/*
 * Connects ShareTuiActvity's fields to the poster layout: title bar views, the poster container
 * llView, the images, the name and code texts and the save button. Debouncing listeners on
 * backLayout and tv_save both pass the clicked view to onViewClicked, which tells them apart by
 * id. The two clickable views are kept in fields so unbind can remove their listeners. unbind
 * clears all fields and throws on a second call.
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

public class ShareTuiActvity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which marks the binding as cleared.
   */
  private ShareTuiActvity target;

  /**
   * Holds the backLayout view for listener removal in unbind.
   */
  private View view7f0803a0;

  /**
   * Holds the tv_save view for listener removal in unbind.
   */
  private View view7f0803a7;

  public ShareTuiActvity_ViewBinding(ShareTuiActvity target) {
    // Resolves views from the decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ShareTuiActvity_ViewBinding(final ShareTuiActvity target, View source) {
    this.target = target;

    View view;
    // statusBar is a plain View field, so the untyped lookup is assigned directly.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The same view is both stored in backLayout and given a listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    view7f0803a0 = view;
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
    // llView is the container the activity later draws into the saved bitmap, so it must be this
    // poster area.
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    // tv_save is both a field and a click target; its click reaches onViewClicked with this view,
    // which selects the save branch.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0803a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareTuiActvity target = this.target;
    // A repeated unbind throws rather than touching fields that are already null.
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
    target.llView = null;
    target.iv = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCode = null;
    target.ivCode = null;
    target.tvSave = null;

    // Both listeners are removed so the kept views no longer refer to the listeners that hold the
    // activity.
    view7f0803a0.setOnClickListener(null);
    view7f0803a0 = null;
    view7f0803a7.setOnClickListener(null);
    view7f0803a7 = null;
  }
}
