/*
 * Checks the home tab of TabMainActivity against the shop state from Host.shop(): categories, the
 * first special and the adverts come from the shop's lists, and new goods load 5 per page as the
 * scroll view reaches its bottom. One test makes a page request fail and expects the next scroll
 * to the bottom to ask again, comparing the first new row with page 2 as the shop serves it.
 * Another binds MainChild1FragmentAdapter3 rows directly, checking that reusing a row for goods
 * without tags hides the tag views.
 */
package com.peltanix.cbemall.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonParser;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.TabMainActivity;
import com.peltanix.cbemall.host.Host;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.ui.activity.bean.HomeGoodsBean;
import com.peltanix.cbemall.ui.fragment.adapter.MainChild1FragmentAdapter3;
import com.peltanix.shopstub.ShopState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Shop state, taken afresh in setUp before every test.
     */
    private ShopState shop;

    @Before
    public void setUp() {
        shop = Host.shop().state();
    }

    @Test
    public void homeShowsTheShopsSectionsAndPagesThroughNewGoods() {
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.recycle_shop);
        RecyclerView types = activity.findViewById(R.id.recycler_type);
        // The first page holds 5 goods; the types adapter is set once categories arrive.
        Host.waitFor(() -> goods.getAdapter().getItemCount() == 5 && types.getAdapter() != null);

        assertEquals(shop.list("cate").size(), types.getAdapter().getItemCount());
        assertEquals(shop.list("special").get(0).getAsJsonObject().get("name").getAsString(),
                ((TextView) activity.findViewById(R.id.tv_zq1)).getText().toString());
        assertEquals(shop.list("advertising").size(),
                ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getChildCount());

        NestedScrollView scroll = activity.findViewById(R.id.nestedScrollView);
        // Scrolling by the child's full height reaches the bottom, which loads page 2 and brings
        // the list to 10.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Host.waitFor(() -> goods.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aPageOfNewGoodsThatFailedToLoadIsAskedForAgain() {
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.recycle_shop);
        Host.waitFor(() -> goods.getAdapter().getItemCount() == 5);
        // The next newgoods request gets a null answer, so page 2 fails and the list stays at 5.
        Host.answerNext("/api/api/newgoods", null);
        NestedScrollView scroll = activity.findViewById(R.id.nestedScrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Host.settle();
        assertEquals(5, goods.getAdapter().getItemCount());

        // Back to the top first, so the next scroll to the bottom is a fresh change of position.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Host.waitFor(() -> goods.getAdapter().getItemCount() == 10);
        // Host.post fetches page 2 from the shop; its first name must be row 5, right after page
        // 1's 5 rows, so the retry loaded page 2 and skipped nothing.
        String second = JsonParser.parseString(Host.post(Api.NEWGOODS, "page=2")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString();
        assertEquals(second, SchoolTabTest.text(goods, 5, R.id.tv));
    }

    @Test
    public void aRecycledGoodsRowShowsOnlyTheTagsOfItsGoods() {
        // One goods with two tags and one with none.
        HomeGoodsBean.DataBean.ListBean tagged = goods(Arrays.asList("香港直邮", "热卖"));
        HomeGoodsBean.DataBean.ListBean plain = goods(Collections.<String>emptyList());
        MainChild1FragmentAdapter3 adapter = new MainChild1FragmentAdapter3(new ArrayList<>(Arrays.asList(tagged, plain)));
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        // The parent list is attached to the activity's content so rows inflate and bind as in a
        // shown list.
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(parent,
                new FrameLayout.LayoutParams(100, 100));

        // One view holder bound twice, as recycling does: first to the tagged goods, then to the
        // plain one.
        BaseViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.getView(R.id.tv_2).getVisibility());
        adapter.onBindViewHolder(row, 1);
        // Both tag views are gone after rebinding to goods without tags, so tags from the earlier
        // bind do not linger.
        assertEquals(View.GONE, row.getView(R.id.tv_1).getVisibility());
        assertEquals(View.GONE, row.getView(R.id.tv_2).getVisibility());
    }

    /**
     * Fixed name, price and unit; only the tags differ between the goods built here.
     */
    private static HomeGoodsBean.DataBean.ListBean goods(List<String> tags) {
        HomeGoodsBean.DataBean.ListBean goods = new HomeGoodsBean.DataBean.ListBean();
        goods.setName("商品");
        goods.setPrice("9.90");
        goods.setUnit("元");
        goods.setTag(tags);
        return goods;
    }
}
