/*
 * Wires MessageListActivity2's fields to views in its window. It attaches debounced click
 * listeners to backLayout, ll_notice and ll_message, each passing the clicked view to
 * onViewClicked so that method can switch on the id. The three listener views are kept in fields
 * so unbind can detach them after nulling the activity's view fields. unbind throws on a second
 * call.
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

public class MessageListActivity2_ViewBinding implements Unbinder {
  private MessageListActivity2 target;

  /**
   * The backLayout view, kept so its listener can be detached.
   */
  private View view7f080360;

  /**
   * The ll_notice view, kept for the same reason.
   */
  private View view7f080367;

  /**
   * The ll_message view, kept for the same reason.
   */
  private View view7f08036e;

  public MessageListActivity2_ViewBinding(MessageListActivity2 target) {
    // Searches the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity2_ViewBinding(final MessageListActivity2 target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Each clickable view is found once as a View, cast into its field and then given a listener.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    view7f080360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed along, which onViewClicked needs to tell the three sources
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    // Throws an exception naming llNotice if the id is missing or the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    view7f080367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    view7f08036e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageListActivity2 target = this.target;
    // The second call throws, because target was set to null the first time.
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
    target.llNotice = null;
    target.llMessage = null;

    // Listeners are removed after the fields are cleared; the held view references are enough to
    // do this.
    view7f080360.setOnClickListener(null);
    view7f080360 = null;
    view7f080367.setOnClickListener(null);
    view7f080367 = null;
    view7f08036e.setOnClickListener(null);
    view7f08036e = null;
  }
}
