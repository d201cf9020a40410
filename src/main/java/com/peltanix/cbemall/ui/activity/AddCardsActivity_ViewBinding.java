/*
 * Binds the views of AddCardsActivity's layout to its fields, wires two click handlers, and undoes
 * both in unbind. The constructor looks up each view by id under the given source view. Utils
 * fails with the quoted field description when a required view is missing or has the wrong type.
 * Clicks on backLayout and tv_save both go, debounced, to target.onViewClicked. The two clicked
 * views are kept in their own fields, so unbind can detach their listeners after it has nulled the
 * target's fields. A binding can be unbound only once.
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

public class AddCardsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value here marks a binding that has already been cleared.
   */
  private AddCardsActivity target;

  private View backLayoutView;

  private View tvSaveView;

  @UiThread
  public AddCardsActivity_ViewBinding(AddCardsActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardsActivity_ViewBinding(final AddCardsActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Looked up as a plain View first because this same instance is stored as a field and also
    // given a listener; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    // Kept so that unbind can still reach this view and clear its listener after target.backLayout
    // has been set to null.
    backLayoutView = view;
    // Debounced, so a rapid repeat tap is dropped instead of calling onViewClicked twice.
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
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_save shares onViewClicked with backLayout, and the handler receives the clicked view as
    // its argument.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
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
    AddCardsActivity target = this.target;
    // Because target was cleared on the first call, a second unbind throws here instead of nulling
    // the fields again.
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
    target.etName = null;
    target.etBank = null;
    target.etCode = null;
    target.tvSave = null;

    // Listeners are detached through the saved views, because the target's own references to them
    // were nulled just above.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
