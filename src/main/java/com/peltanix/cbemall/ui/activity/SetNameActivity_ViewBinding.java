/*
 * Connects SetNameActivity's annotated fields, rtName, ivDelete, tvNext and the shared title-bar
 * views, to its layout. Taps on the back area, ivDelete and tvNext all go to the activity's
 * onViewClicked(View), which receives the tapped view. The three clickable views are kept so that
 * unbind can remove their listeners after nulling every field. unbind may run only once.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.cbemall.R;

public class SetNameActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; the null check there rejects a second call.
   */
  private SetNameActivity target;

  /**
   * This and the two saved views below let unbind detach listeners once the activity's fields are
   * cleared.
   */
  private View backLayoutView;

  private View ivDeleteView;

  private View tvNextView;

  @UiThread
  public SetNameActivity_ViewBinding(SetNameActivity target) {
    // The decor view is the lookup root, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is absent from the layout or the view
    // is of another class.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets one handler tell the three clickable views apart.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // Debounced like the others, so a fast repeat tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rtName is only assigned here and gets no listener.
    target.rtName = Utils.findRequiredViewAsType(source, R.id.rt_name, "field 'rtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    SetNameActivity target = this.target;
    // Unbinding twice throws rather than doing nothing.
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
    target.ivDelete = null;
    target.rtName = null;
    target.tvNext = null;

    // Listeners are removed through the saved views, since the fields were nulled just above.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
