/*
 * Shows coupons in three swipeable tabs, each a CouponsListFragment for one coupon type, with tab
 * titles taken from titles. doWork injects type, creates one fragment per title, and hands them to
 * a FragmentPagerAdapter. It then links the TabLayout to the pager and moves to the requested tab
 * when type is in range.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.ui.fragment.CouponsListFragment;
import com.peltanix.commonly.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券: three tabs of CouponsListFragment, types 1 未使用, 2 已使用, 3 已过期; type is the index
 * of the tab shown first (0 when not given).
 */
public class CouponsListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Autowired(name = "type")
    int type;
    /**
     * Its length sets the number of tabs, the number of fragments and the offscreen limit, and
     * each index must line up with fragmentList.
     */
    String[] titles = {"未使用", "已使用", "已过期"};
    List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Passes no type extra, so type keeps its default of 0 and the first tab opens.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getCouponsListActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons_list;
    }

    @Override
    public void doWork() {
        super.doWork();
        ARouter.getInstance().inject(this);
        initTitle();
        for (int i = 0; i < titles.length; i++) {
            // Tab index i gets coupon type i + 1, e.g. index 0 gives type 1 and index 2 gives type
            // 3.
            fragmentList.add(CouponsListFragment.newInstance(i + 1));
        }
        // A limit equal to the tab count keeps all three pages attached, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(titles.length);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and
        // the other pages stay STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Must follow setAdapter, because setupWithViewPager builds the tabs from the adapter's
        // page titles.
        tabLayout.setupWithViewPager(viewPager);
        // Out-of-range values such as -1 or 3 are ignored, and the first tab stays selected.
        if (type >= 0 && type < titles.length) {
            viewPager.setCurrentItem(type);
        }
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("优惠券");
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }
}
