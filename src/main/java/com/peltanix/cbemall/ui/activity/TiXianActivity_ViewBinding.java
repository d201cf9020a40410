/*
 * Binds TiXianActivity's view fields from a source view and routes clicks on eleven of them to the
 * activity's onViewClicked(View), which has to tell them apart by view id. Each clickable view is
 * also kept in its own field here, so that unbind can still reach it and remove its listener after
 * the activity's fields are nulled. All lookups happen in the constructor and are required, so a
 * layout lacking any listed id, or holding the wrong view type under one, fails at bind time
 * rather than later. unbind may be called only once.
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

public class TiXianActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks this binding as already released.
   */
  private TiXianActivity target;

  /**
   * One holder per clickable view. Each is set in the constructor right after its lookup and
   * nulled in unbind once its listener has been removed; the eleven holders match the eleven
   * setOnClickListener calls below.
   */
  private View backLayoutView;
  private View rightWithIconView;
  private View tvIsBindingView;
  private View llConsumerView;
  private View llTeamView;
  private View tvCardNameView;
  private View llRedBagView;
  private View llZfbView;
  private View llCardView;
  private View tvQuanBuView;
  private View tvSubmitView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // Uses the activity's decor view as the search root, so any id inside its content layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups assign the field directly. Clickable views go through findRequiredView and
    // then castView, so the same View object fills the field, is stored in its holder and receives
    // the listener.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    // Unlike the backLayout-only wiring in this package's other bindings, rightWithIcon takes
    // clicks here too, so the activity's handler must expect its id.
    view = Utils.findRequiredView(source, R.id.rightWithIcon, "field 'rightWithIcon' and method 'onViewClicked'");
    target.rightWithIcon = Utils.castView(view, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    rightWithIconView = view;
    // Every listener forwards the clicked view to the same onViewClicked.
    // DebouncingOnClickListener drops a click that arrives while another is still pending in the
    // same frame, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    // tvRedBag, tvRedBag2 and llRedBag form one group. Only the row llRedBag takes clicks; the two
    // texts are plain fields.
    target.tvRedBag = Utils.findRequiredViewAsType(source, R.id.tv_redBag, "field 'tvRedBag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_redBag, "field 'llRedBag' and method 'onViewClicked'");
    target.llRedBag = Utils.castView(view, R.id.ll_redBag, "field 'llRedBag'", LinearLayout.class);
    llRedBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedBag2 = Utils.findRequiredViewAsType(source, R.id.tv_redBag2, "field 'tvRedBag2'", TextView.class);
    // The Consumer group has the same shape: two plain texts plus the clickable row llConsumer.
    target.tvConsumer = Utils.findRequiredViewAsType(source, R.id.tv_Consumer, "field 'tvConsumer'", TextView.class);
    target.tvConsumer2 = Utils.findRequiredViewAsType(source, R.id.tv_Consumer2, "field 'tvConsumer2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Consumer, "field 'llConsumer' and method 'onViewClicked'");
    target.llConsumer = Utils.castView(view, R.id.ll_Consumer, "field 'llConsumer'", LinearLayout.class);
    llConsumerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Team group repeats that shape, with the clickable row llTeam.
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_Team, "field 'tvTeam'", TextView.class);
    target.tvTeam2 = Utils.findRequiredViewAsType(source, R.id.tv_Team2, "field 'tvTeam2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Team, "field 'llTeam' and method 'onViewClicked'");
    target.llTeam = Utils.castView(view, R.id.ll_Team, "field 'llTeam'", LinearLayout.class);
    llTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etMoney is bound as an EditText. findRequiredViewAsType throws if the layout holds a
    // different view type under et_money, so a layout change that swaps the widget fails here.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tvQuanBu is a clickable text, unlike the surrounding labels, which are plain fields.
    view = Utils.findRequiredView(source, R.id.tv_quanBu, "field 'tvQuanBu' and method 'onViewClicked'");
    target.tvQuanBu = Utils.castView(view, R.id.tv_quanBu, "field 'tvQuanBu'", TextView.class);
    tvQuanBuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvZfb and tvCard are plain labels; their rows llZfb and llCard carry the clicks.
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSubmit is bound only as a clickable view; it has no separate plain lookup.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup order matters only on failure: the first missing id throws, and every field after it
    // stays unset.
    view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvIsBinding and tvCardName are texts that also take clicks, so both have holders and
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_isBinding, "field 'tvIsBinding' and method 'onViewClicked'");
    target.tvIsBinding = Utils.castView(view, R.id.tv_isBinding, "field 'tvIsBinding'", TextView.class);
    tvIsBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cardName, "field 'tvCardName' and method 'onViewClicked'");
    target.tvCardName = Utils.castView(view, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    tvCardNameView = view;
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
    TiXianActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before any listener is removed. This is why the View
    // holders exist: without them the clickable views would be unreachable at this point.
    target.statusBar = null;
    target.back = null;
    target.title = null;
    target.backWithText = null;
    target.rightWithIcon = null;
    target.customCenterTabView = null;
    target.bg = null;
    target.tvRedBag = null;
    target.llRedBag = null;
    target.tvRedBag2 = null;
    target.tvConsumer = null;
    target.tvConsumer2 = null;
    target.llConsumer = null;
    target.tvTeam = null;
    target.tvTeam2 = null;
    target.llTeam = null;
    target.etMoney = null;
    target.tv = null;
    target.tvMoney = null;
    target.tvQuanBu = null;
    target.tvZfb = null;
    target.llZfb = null;
    target.tvCard = null;
    target.llCard = null;
    target.tvSubmit = null;
    target.backLayout = null;
    target.tvIsBinding = null;
    target.tvCardName = null;

    // Listeners are removed in holder-declaration order rather than bind order. Each removal drops
    // that listener's reference to the activity, and nulling the holder lets the binding release
    // the view.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    rightWithIconView.setOnClickListener(null);
    rightWithIconView = null;
    tvIsBindingView.setOnClickListener(null);
    tvIsBindingView = null;
    llConsumerView.setOnClickListener(null);
    llConsumerView = null;
    llTeamView.setOnClickListener(null);
    llTeamView = null;
    tvCardNameView.setOnClickListener(null);
    tvCardNameView = null;
    llRedBagView.setOnClickListener(null);
    llRedBagView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    tvQuanBuView.setOnClickListener(null);
    tvQuanBuView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
