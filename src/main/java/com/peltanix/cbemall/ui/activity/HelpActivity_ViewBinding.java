/*
 * Wires HelpActivity's layout into its view fields and its click handling. The constructor finds
 * each required view by id, casts it to the field's type and stores it on the target. It also
 * hooks the back row and the right icon to the target's onViewClicked, passing the tapped view.
 * unbind may run only once after binding: it nulls every bound field and detaches both listeners,
 * and a second call throws.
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

import com.peltanix.cbemall.R;

public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released.
   */
  private HelpActivity target;

  /**
   * Kept only so unbind can detach the back row's click listener.
   */
  private View view7f080310;

  private View view7f080317;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // Binding from the window's decor view searches the whole activity hierarchy, so this needs
    // the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field in
    // that error.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    view7f080310 = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rightWithIcon, "field 'rightWithIcon' and method 'onViewClicked'");
    target.rightWithIcon = Utils.castView(view, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    view7f080317 = view;
    // Same handler as the back row; onViewClicked gets the tapped view and must tell the two
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'myRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on the already-nulled
    // listener views below.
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
    target.myRecycler = null;

    view7f080310.setOnClickListener(null);
    view7f080310 = null;
    view7f080317.setOnClickListener(null);
    view7f080317 = null;
  }
}
