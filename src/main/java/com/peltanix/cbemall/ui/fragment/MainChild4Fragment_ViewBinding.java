/*
 * Butter Knife binding for MainChild4Fragment. The constructor looks up every bound view id in the
 * inflated source view and assigns it to the matching fragment field. A required view that is
 * missing causes an error that names the field. unbind clears the fields so the fragment holds no
 * views after teardown.
 */
package com.peltanix.cbemall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanix.cbemall.R;

public class MainChild4Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binding that is already cleared.
   */
  private MainChild4Fragment target;

  public MainChild4Fragment_ViewBinding(MainChild4Fragment target, View source) {
    this.target = target;

    // The last argument only describes the field and is used in the error when the id is absent
    // from the layout.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvShouYi = Utils.findRequiredViewAsType(source, R.id.tv_shouYi, "field 'tvShouYi'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'myRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainChild4Fragment target = this.target;
    // A second unbind on the same binding throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting fields to null lets the fragment detect unbound views; for example,
    // setMainChild4FragmentBean returns early when tvTotal is null.
    target.statusBar = null;
    target.backWithText = null;
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.customCenterTabView = null;
    target.rightWithIcon = null;
    target.bg = null;
    target.ivBg = null;
    target.tv1 = null;
    target.tvTotal = null;
    target.tvShouYi = null;
    target.tvYue = null;
    target.myRecycler = null;
  }
}
