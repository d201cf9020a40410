/*
 * ButterKnife binding that fills TabMainActivity's viewPager and tabLayout from its view tree and
 * nulls them on unbind. findRequiredViewAsType fails if either view is missing or has another
 * type.
 */
package com.peltanix.cbemall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class TabMainActivity_ViewBinding implements Unbinder {
  private TabMainActivity target;

  @UiThread
  public TabMainActivity_ViewBinding(TabMainActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabMainActivity_ViewBinding(TabMainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMainActivity target = this.target;
    // Because target was cleared by the first unbind, a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
