/*
 * Wires the views of MainChild1Fragment's inflated layout into the fragment's fields, and routes
 * clicks on seven of them to the fragment's single onViewClicked method. The constructor looks up
 * each view in source by id and casts it to the field's type. For clickable views it also installs
 * a debouncing listener and keeps the view in a private field. unbind may run once: it sets every
 * bound field on the fragment to null and removes the seven listeners, and a second call throws.
 */
package com.peltanix.cbemall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.view.CustomView;
import com.peltanix.commonly.view.LightTextView;

public class MainChild1Fragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value is how unbind detects that
     * it already ran.
     */
    private MainChild1Fragment target;

    /**
     * These seven views are kept only so unbind can detach their click listeners. Each listener
     * captures target, so a listener left attached would keep the fragment reachable from the
     * view.
     */
    private View tvSearchView;
    private View ivMessageView;
    private View llXiangGangView;
    private View llRiBenView;
    private View llTaiGuoView;
    private View llGengDuoView;
    private View ivShouCangView;

    /**
     * If an id is missing from source, findRequiredView throws IllegalStateException with the
     * quoted field description, and a view of the wrong class makes castView throw. The layout
     * must therefore contain every id below with a compatible type.
     */
    public MainChild1Fragment_ViewBinding(final MainChild1Fragment target, View source) {
        this.target = target;

        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        // One local is reused for each clickable view: the view is found, cast into the fragment
        // field, remembered for unbind and given a listener before the next one is handled.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // DebouncingOnClickListener ignores a further click that arrives before it re-enables
        // itself on the main thread, so a fast double tap does not reach the fragment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All seven listeners call the same method with the clicked view, so the fragment
                // has to tell the buttons apart from that view alone.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        ivMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click binding go through findRequiredViewAsType, which does the lookup and
        // the cast in one call under the same failure rules.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.ltvBulletin = Utils.findRequiredViewAsType(source, R.id.ltv_bulletin, "field 'ltvBulletin'", LightTextView.class);
        target.llBulletin = Utils.findRequiredViewAsType(source, R.id.ll_bulletin, "field 'llBulletin'", LinearLayout.class);
        target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_xiangGang, "field 'llXiangGang' and method 'onViewClicked'");
        target.llXiangGang = Utils.castView(view, R.id.ll_xiangGang, "field 'llXiangGang'", LinearLayout.class);
        llXiangGangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_riBen, "field 'llRiBen' and method 'onViewClicked'");
        target.llRiBen = Utils.castView(view, R.id.ll_riBen, "field 'llRiBen'", LinearLayout.class);
        llRiBenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_taiGuo, "field 'llTaiGuo' and method 'onViewClicked'");
        target.llTaiGuo = Utils.castView(view, R.id.ll_taiGuo, "field 'llTaiGuo'", LinearLayout.class);
        llTaiGuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gengDuo, "field 'llGengDuo' and method 'onViewClicked'");
        target.llGengDuo = Utils.castView(view, R.id.ll_gengDuo, "field 'llGengDuo'", LinearLayout.class);
        llGengDuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.recyclerTuJian = Utils.findRequiredViewAsType(source, R.id.recycler_tuJian, "field 'recyclerTuJian'", RecyclerView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.recycleShop = Utils.findRequiredViewAsType(source, R.id.recycle_shop, "field 'recycleShop'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_shouCang, "field 'ivShouCang' and method 'onViewClicked'");
        target.ivShouCang = Utils.castView(view, R.id.iv_shouCang, "field 'ivShouCang'", ImageView.class);
        ivShouCangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvZQ1 = Utils.findRequiredViewAsType(source, R.id.tv_zq1, "field 'tvZQ1'", TextView.class);
        target.tvZQ2 = Utils.findRequiredViewAsType(source, R.id.tv_zq2, "field 'tvZQ2'", TextView.class);
        target.tvZQ3 = Utils.findRequiredViewAsType(source, R.id.tv_zq3, "field 'tvZQ3'", TextView.class);
        target.ivZQ1 = Utils.findRequiredViewAsType(source, R.id.iv_zq1, "field 'ivZQ1'", ImageView.class);
        target.ivZQ2 = Utils.findRequiredViewAsType(source, R.id.iv_zq2, "field 'ivZQ2'", ImageView.class);
        target.ivZQ3 = Utils.findRequiredViewAsType(source, R.id.iv_zq3, "field 'ivZQ3'", ImageView.class);
        // iv_addShop is bound as the project's CustomView type, so the cast succeeds only if the
        // layout element with that id is a CustomView or a subclass of it.
        target.iv_addShop = Utils.findRequiredViewAsType(source, R.id.iv_addShop, "field 'iv_addShop'", CustomView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the rest of the method
        // can still reach the fragment after this.target becomes null.
        MainChild1Fragment target = this.target;
        // A second call to unbind finds target null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field lets the fragment outlive its view hierarchy without holding
        // the old views. Fragment code that runs later has to check these fields for null.
        target.statusBar = null;
        target.tvSearch = null;
        target.ivMessage = null;
        target.banner = null;
        target.ltvBulletin = null;
        target.llBulletin = null;
        target.recyclerType = null;
        target.llXiangGang = null;
        target.llRiBen = null;
        target.llTaiGuo = null;
        target.llGengDuo = null;
        target.llType = null;
        target.recyclerTuJian = null;
        target.rlTop = null;
        target.recycleShop = null;
        target.ivShouCang = null;
        target.refreshLayout = null;
        target.tvZQ1 = null;
        target.tvZQ2 = null;
        target.tvZQ3 = null;
        target.ivZQ1 = null;
        target.ivZQ2 = null;
        target.ivZQ3 = null;
        target.iv_addShop = null;
        target.nestedScrollView = null;
        target.viewFlipper = null;

        // Each listener is removed before its saved view is dropped, because once the field is
        // null that listener can no longer be reached to clear it.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivMessageView.setOnClickListener(null);
        ivMessageView = null;
        llXiangGangView.setOnClickListener(null);
        llXiangGangView = null;
        llRiBenView.setOnClickListener(null);
        llRiBenView = null;
        llTaiGuoView.setOnClickListener(null);
        llTaiGuoView = null;
        llGengDuoView.setOnClickListener(null);
        llGengDuoView = null;
        ivShouCangView.setOnClickListener(null);
        ivShouCangView = null;
    }
}
