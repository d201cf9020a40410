/*
 * Binds the fields of MyTeamItemDetailActivity to views found under a root view, and sends clicks
 * on the back layout to the activity's onViewClicked. The constructor fills every field in one
 * pass. Each Utils lookup fails at once with the given description if the id is missing or the
 * view has the wrong class. unbind() reverses this: it nulls each field, detaches the click
 * listener and clears the target. A second call throws, so each binding may be unbound once.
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
import com.peltanix.commonly.view.CircleImageView;

public class MyTeamItemDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that null to reject a repeated call.
     */
    private MyTeamItemDetailActivity target;

    /**
     * Keeps the back layout view so unbind can remove the listener set on it.
     */
    private View view7f0800a2;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    public MyTeamItemDetailActivity_ViewBinding(MyTeamItemDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyTeamItemDetailActivity_ViewBinding(final MyTeamItemDetailActivity target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        // Fetched as a plain View because the same view is both cast into the backLayout field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.backLayout, "field 'backLayout' and method 'onViewClicked'");
        target.backLayout = Utils.castView(view, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
        view7f0800a2 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so one tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.customCenterTabView = Utils.findRequiredViewAsType(source, R.id.customCenterTabView, "field 'customCenterTabView'", LinearLayout.class);
        target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
        // The view at civ_userIcon must be a CircleImageView, or the typed lookup fails.
        target.civUserIcon = Utils.findRequiredViewAsType(source, R.id.civ_userIcon, "field 'civUserIcon'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvRen = Utils.findRequiredViewAsType(source, R.id.tv_ren, "field 'tvRen'", TextView.class);
    }

    @Override
    public void unbind() {
        MyTeamItemDetailActivity target = this.target;
        // Throws on a second call instead of silently doing nothing.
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
        target.civUserIcon = null;
        target.tvName = null;
        target.tvType = null;
        target.tvPhone = null;
        target.tvTime = null;
        target.tvNum = null;
        target.tvRen = null;

        // The listener captures target, so clearing it stops the view from keeping the activity
        // reachable.
        view7f0800a2.setOnClickListener(null);
        view7f0800a2 = null;
    }
}
