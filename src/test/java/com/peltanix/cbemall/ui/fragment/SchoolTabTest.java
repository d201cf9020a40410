package com.peltanix.cbemall.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.TabMainActivity;
import com.peltanix.cbemall.host.Host;
import com.peltanix.cbemall.ui.activity.KanStudyActivity;
import com.peltanix.cbemall.ui.activity.WebViewActivity;
import com.peltanix.shopstub.ShopState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 商学院 tab: header pictures, the paged course list, and the course and study detail pages. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTabTest {
    private ShopState shop;

    @Before
    public void setUp() {
        shop = Host.shop().state();
    }

    @Test
    public void coursesPageThroughAndStartAgainWhenTheTabIsShownAgain() {
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        MainChild2Fragment school = show(activity, 1, MainChild2Fragment.class);
        RecyclerView rows = school.myRecycler;
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 5 && school.iv1.getDrawable() != null);
        assertEquals(course(0).get("title").getAsString(), text(rows, 0, R.id.tv_title));
        more(school.refreshLayout);
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 7);
        assertEquals(course(6).get("title").getAsString(), text(rows, 6, R.id.tv_title));

        show(activity, 0, MainChild1Fragment.class);
        show(activity, 1, MainChild2Fragment.class);
        Host.waitFor(() -> rows.getAdapter().getItemCount() != 7);
        assertEquals(5, rows.getAdapter().getItemCount());
        more(school.refreshLayout);
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 7);
        assertEquals(course(5).get("title").getAsString(), text(rows, 5, R.id.tv_title));
    }

    @Test
    public void repliesThatArriveAfterTheScreenIsTurnedAreLeftToTheNewScreen() {
        ActivityController<TabMainActivity> controller = Robolectric.buildActivity(TabMainActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        controller.recreate();
        Host.settle();
        MainChild2Fragment school = show(controller.get(), 1, MainChild2Fragment.class);
        Host.waitFor(() -> school.myRecycler.getAdapter().getItemCount() == 5);
    }

    @Test
    public void anEmptyCourseListIsShownAsSuchAndNotAsALoginFailure() {
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        Host.answerNext("/api/business/course", "{\"code\":\"201\",\"msg\":\"暂无数据\"}");
        show(activity, 1, MainChild2Fragment.class);
        Host.settle();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCourseAndAStudyOpenTheirDetailPages() {
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        MainChild2Fragment school = show(activity, 1, MainChild2Fragment.class);
        Host.waitFor(() -> school.myRecycler.getAdapter().getItemCount() == 5);
        text(school.myRecycler, 1, R.id.tv_title);
        school.myRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        detail(course(1), "bid", 1);

        school.iv1.performClick();
        studies("图文列表", 3, 1);
        detail(study(1), "sid", 6);

        Host.waitFor(() -> true);
        school.iv2.performClick();
        studies("视频列表", 2, 0);
        detail(study(3), "sid", 2);
    }

    /** The study list opened last has its title and rows; the row at open is tapped. */
    private static void studies(String title, int count, int open) {
        KanStudyActivity list = Host.opened(KanStudyActivity.class);
        assertEquals(title, ((TextView) list.findViewById(R.id.title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.my_recycler);
        Host.waitFor(() -> rows.getAdapter() != null);
        assertEquals(count, rows.getAdapter().getItemCount());
        text(rows, open, R.id.tv);
        rows.findViewHolderForAdapterPosition(open).itemView.findViewById(R.id.iv).performClick();
    }

    /** The detail page opened last is of that type and shows the item's title and its HTML body. */
    private static void detail(JsonObject item, String key, int type) {
        WebViewActivity page = Host.opened(WebViewActivity.class);
        assertEquals(type, page.getIntent().getExtras().getInt("type"));
        assertEquals(item.get(key).getAsInt(), page.getIntent().getExtras().getInt("bid"));
        String title = item.get("title").getAsString();
        TextView shown = page.findViewById(R.id.title);
        Host.waitFor(() -> title.equals(shown.getText().toString()));
        WebView web = page.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(item.get("content").getAsString()));
    }

    private JsonObject course(int i) {
        return shop.list("school_course").get(i).getAsJsonObject();
    }

    private JsonObject study(int i) {
        return shop.list("school_study").get(i).getAsJsonObject();
    }

    /** Taps the tab; the page it shows. */
    @SuppressWarnings("unchecked")
    static <T> T show(TabMainActivity activity, int tab, Class<T> page) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(tab).view.performClick();
        Host.waitFor(() -> true);
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError(page.getSimpleName());
    }

    /** Scrolls the list to its end and pulls it up, as a user asks for more. */
    static void more(View refreshLayout) {
        Host.waitFor(() -> true);
        ViewGroup layout = (ViewGroup) refreshLayout;
        NestedScrollView scroll = (NestedScrollView) layout.getChildAt(layout.getChildCount() - 1);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Host.pullUp(refreshLayout);
    }

    static String text(RecyclerView rows, int position, int id) {
        Host.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
