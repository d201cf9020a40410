/*
 * Binds views from a MainChild5Fragment layout to that fragment's fields and sends clicks from ten
 * of them to its onViewClicked method. The constructor looks up each id in the given source view
 * and stores the result on the target. A missing id or a view of the wrong type makes the lookup
 * throw. The constructor also keeps each clickable view in a field of its own. unbind must be
 * called exactly once: it clears the target's fields and removes every listener set here, and a
 * second call throws.
 */
package com.peltanix.cbemall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.cbemall.R;
import com.peltanix.commonly.view.CircleImageView;

public class MainChild5Fragment_ViewBinding implements Unbinder {
  /**
   * This field is used only to detect a repeated unbind. The click listeners capture the
   * constructor parameter instead, so nulling this field alone would not stop clicks reaching the
   * fragment.
   */
  private MainChild5Fragment target;

  /**
   * Each of the ten View fields keeps a view that got a click listener, so unbind can remove it.
   * toSignView and llUserView are the only references to those two views, since the fragment has
   * no field for them.
   */
  private View civUserIconView;

  private View tvZstjrView;

  private View tvToOrderView;

  private View tvOrderType1View;

  private View tvOrderType2View;

  private View tvOrderType3View;

  private View tvOrderType4View;

  private View ivAdView;

  private View toSignView;

  private View llUserView;

  /**
   * The description strings passed to each lookup are used only in the exception message when an
   * id is absent from source or the view cannot be cast.
   */
  public MainChild5Fragment_ViewBinding(final MainChild5Fragment target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast for the fragment field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.civ_userIcon, "field 'civUserIcon' and method 'onViewClicked'");
    target.civUserIcon = Utils.castView(view, R.id.civ_userIcon, "field 'civUserIcon'", CircleImageView.class);
    civUserIconView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // calls onViewClicked once. Every listener passes the view that fired, so the single handler
    // receives which of the ten was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zstjr, "field 'tvZstjr' and method 'onViewClicked'");
    target.tvZstjr = Utils.castView(view, R.id.tv_zstjr, "field 'tvZstjr'", TextView.class);
    tvZstjrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toOrder, "field 'tvToOrder' and method 'onViewClicked'");
    target.tvToOrder = Utils.castView(view, R.id.tv_toOrder, "field 'tvToOrder'", TextView.class);
    tvToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderType1, "field 'tvOrderType1' and method 'onViewClicked'");
    target.tvOrderType1 = Utils.castView(view, R.id.tv_orderType1, "field 'tvOrderType1'", TextView.class);
    tvOrderType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderType2, "field 'tvOrderType2' and method 'onViewClicked'");
    target.tvOrderType2 = Utils.castView(view, R.id.tv_orderType2, "field 'tvOrderType2'", TextView.class);
    tvOrderType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderType3, "field 'tvOrderType3' and method 'onViewClicked'");
    target.tvOrderType3 = Utils.castView(view, R.id.tv_orderType3, "field 'tvOrderType3'", TextView.class);
    tvOrderType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderType4, "field 'tvOrderType4' and method 'onViewClicked'");
    target.tvOrderType4 = Utils.castView(view, R.id.tv_orderType4, "field 'tvOrderType4'", TextView.class);
    tvOrderType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'myRecycler'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // to_sign and ll_user are looked up only to attach click listeners; nothing on the fragment
    // refers to them.
    view = Utils.findRequiredView(source, R.id.to_sign, "method 'onViewClicked'");
    toSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target right after the check is what makes a second call throw
    // IllegalStateException instead of clearing everything again.
    MainChild5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment with no references into the view hierarchy that
    // was bound.
    target.statusBar = null;
    target.civUserIcon = null;
    target.tvName = null;
    target.tvLv = null;
    target.tvPhone = null;
    target.tvZstjr = null;
    target.tvToOrder = null;
    target.tvOrderType1 = null;
    target.tvOrderType2 = null;
    target.tvOrderType3 = null;
    target.tvOrderType4 = null;
    target.llTop = null;
    target.ivAd = null;
    target.myRecycler = null;
    target.cardView = null;

    // Each listener is removed before its reference is dropped. The listeners capture the fragment
    // directly, so a view that outlived this call would otherwise still deliver clicks to it.
    civUserIconView.setOnClickListener(null);
    civUserIconView = null;
    tvZstjrView.setOnClickListener(null);
    tvZstjrView = null;
    tvToOrderView.setOnClickListener(null);
    tvToOrderView = null;
    tvOrderType1View.setOnClickListener(null);
    tvOrderType1View = null;
    tvOrderType2View.setOnClickListener(null);
    tvOrderType2View = null;
    tvOrderType3View.setOnClickListener(null);
    tvOrderType3View = null;
    tvOrderType4View.setOnClickListener(null);
    tvOrderType4View = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    toSignView.setOnClickListener(null);
    toSignView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
  }
}
