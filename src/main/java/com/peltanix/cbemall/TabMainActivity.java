/*
 * Builds the tabbed home screen and, for a logged-in user, fetches one Api.TAN reply that decides
 * which prompts appear. doWork wires the pager and tabs, then calls requestTan when a token is
 * saved. requestTan parses a TanBean and either shows the agreement first or goes straight to
 * showNews. Confirming the agreement calls agree, which posts Api.AGREE, and then showNews, so the
 * news comes after the agreement rather than with it.
 */
package com.peltanix.cbemall;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.TanBean;
import com.peltanix.cbemall.ui.dialog.PactDialog;
import com.peltanix.cbemall.ui.fragment.MainChild1Fragment;
import com.peltanix.cbemall.ui.fragment.MainChild2Fragment;
import com.peltanix.cbemall.ui.fragment.MainChild3Fragment;
import com.peltanix.cbemall.ui.fragment.MainChild4Fragment;
import com.peltanix.cbemall.ui.fragment.MainChild5Fragment;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * The main screen: five tabs, all kept alive; the pager tells the shown page setUserVisibleHint(true).
 * With a token it asks for the prompts: the user agreement until it is confirmed, then the news.
 */
public class TabMainActivity extends BaseActivity {
    /**
     * Indexed by pager position. TITLES needs an entry for each fragment. ICONS may not be longer
     * than fragments, because getTabAt(i) has no tab beyond the page count.
     */
    private static final String[] TITLES = {"首页", "商学院", "分享", "管理", "我的"};
    private static final int[] ICONS = {R.drawable.tab_icon1, R.drawable.tab_icon2, R.drawable.tab_icon3,
            R.drawable.tab_icon4, R.drawable.tab_icon5};
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Created once with the activity; getItem hands back these same instances instead of building
     * new ones.
     */
    private final Fragment[] fragments = {new MainChild1Fragment(), new MainChild2Fragment(),
            new MainChild3Fragment(), new MainChild4Fragment(), new MainChild5Fragment()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_main;
    }

    @Override
    public void doWork() {
        super.doWork();
        // With fragments.length - 1 = 4, every other page stays within the limit even from the
        // first or last tab, so switching tabs destroys none of them.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // setupWithViewPager creates the tabs from getPageTitle, so the icons can only be set
        // after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < ICONS.length; i++) {
            tabLayout.getTabAt(i).setIcon(ICONS[i]);
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getToken(mContext))) {
            requestTan();
        }
    }

    private void requestTan() {
        MyOkHttpUtils.postOkHttp(mContext, Api.TAN, new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                TanBean bean = JsonUtils.parseByGson(response, TanBean.class);
                // An unparseable reply or a non-success code ends here, with no toast and no
                // dialog.
                if (bean == null || !HttpResponse.SUCCESS.equals(bean.getCode())) {
                    return;
                }
                final TanBean.DataBean data = bean.getData();
                // agree 0 means the agreement is not yet confirmed, so its text agree_xie is
                // shown. Only the dialog's click posts the confirmation and moves on to the news.
                // For example, agree 0 with news 1 gives two dialogs, one after the other.
                if (data.getAgree() == 0) {
                    PactDialog.show(mContext, new PactDialog.OnDialogClickListener() {
                        @Override
                        public void onClick() {
                            agree();
                            showNews(data);
                        }
                    }, data.getAgree_xie());
                } else {
                    showNews(data);
                }
            }
        });
    }

    private void showNews(TanBean.DataBean data) {
        // Only news == 1 shows news_content; the empty listener adds no action to the click.
        if (data.getNews() == 1) {
            PactDialog.show(mContext, new PactDialog.OnDialogClickListener() {
                @Override
                public void onClick() {
                }
            }, data.getNews_content());
        }
    }

    /**
     * Success and error are both ignored and nothing is stored locally. Whether the agreement
     * appears again depends on the agree value in the next Api.TAN reply.
     */
    private void agree() {
        MyOkHttpUtils.postOkHttp(mContext, Api.AGREE, new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }
}
