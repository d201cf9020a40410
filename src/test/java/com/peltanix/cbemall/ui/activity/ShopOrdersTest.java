/*
 * Walks the shop from the home screen through category and zone lists, goods detail, the confirm
 * screen, payment and the order list and detail under Robolectric, against the ShopState taken
 * from Host.shop() in setUp. Each test reaches its screen by taps; Host.opened then takes the
 * activity the tap started, and helpers such as row and click wait for views to bind before
 * touching them. Checks read ShopState directly (orders, favourites, addresses), so what the app
 * sent is compared with what the shop stored. The tall-screen qualifier lets lists lay out many
 * rows at once, which some counts rely on.
 */
package com.peltanix.cbemall.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.peltanix.cbemall.R;
import com.peltanix.cbemall.TabMainActivity;
import com.peltanix.cbemall.config.AppConfig;
import com.peltanix.cbemall.host.Host;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.ui.dialog.PayDialog;
import com.peltanix.shopstub.OrderRoutes;
import com.peltanix.shopstub.ShopState;
import com.peltanix.shopstub.User;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InterruptedIOException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Categories, zones, goods, buying and the orders, from the start against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ShopOrdersTest {
    /**
     * Card number typed into the pay dialog; payUrl expects it as bank_code, so pay() and payUrl()
     * must share this value.
     */
    private static final String CARD = "6222020200112233";
    /**
     * Shop state, taken afresh in setUp before every test.
     */
    private ShopState shop;

    @Before
    public void setUp() {
        shop = Host.shop().state();
    }

    @Test
    public void aCategoryListsItsGoodsAndSearchesInThemButNotForNothingAndAnotherDropsTheKeyword() {
        // Category row 3 on the home screen; the 4 goods and the search results below depend on
        // the shop's catalogue order.
        row(home().findViewById(R.id.recycler_type), 3).performClick(); // 食品饮料
        TabShopActivity screen = Host.opened(TabShopActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_shopList);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(Host.texts(list).toString(), Host.texts(list).containsAll(Arrays.asList("泰国金枕头榴莲干 100g", "奇华饼家曲奇礼盒 640g")));

        // Searching with an empty field must only show the prompt toast.
        click(screen, R.id.tv_search2);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(screen, "海苔");
        Host.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(Host.texts(list).contains("小老板烤海苔 32g×3"));

        row(screen.findViewById(R.id.recycler_type), 2).performClick(); // 营养保健: the keyword is dropped
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The field is empty after switching category, so the 2 rows are the whole new category,
        // not a filtered list.
        assertEquals("", text(screen, R.id.tv_search));
    }

    @Test
    public void aSearchAfterPagingStartsAgainAtPageOne() {
        // Opens the goods list for every category; pullUpUntil keeps loading until the adapter
        // holds all goods.
        TabShopActivity.start(0);
        TabShopActivity screen = Host.opened(TabShopActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_shopList);
        View refresh = screen.findViewById(R.id.refreshLayout);
        int all = shop.list("goods").size(); // every category: 3 pages
        Host.pullUpUntil(refresh, list, all);
        // A search after paging must replace the list with the first page of results: exactly the
        // 2 matching goods, not them added to the loaded pages.
        search(screen, "精华");
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(Host.texts(list).toString(), Host.texts(list).containsAll(Arrays.asList("雅诗兰黛特润修护精华 50ml", "资生堂红妍肌活精华 50ml")));
    }

    @Test
    public void aPageOfGoodsThatFailedToLoadIsAskedForAgain() {
        TabShopActivity.start(0);
        TabShopActivity screen = Host.opened(TabShopActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_shopList);
        View refresh = screen.findViewById(R.id.refreshLayout);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 10); // the tall screen asks for page 2 itself
        // The next goodsbycate request gets a null answer, so page 3 fails; after settling,
        // further pull-ups must ask for that page again until every goods shows.
        Host.answerNext("/api/api/goodsbycate", null);
        Host.pullUp(refresh);
        Host.settle();
        int all = shop.list("goods").size(); // 3 pages
        Host.pullUpUntil(refresh, list, all);
    }

    @Test
    public void aZoneListsItsGoodsSwitchesZoneAndBuysFromTheList() {
        AreaActivity area = zone(R.id.ll_riBen);
        RecyclerView list = area.findViewById(R.id.my_recycler);
        // 日本馆 lists 5 goods once loaded.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("日本馆", text(area, R.id.tv_area));
        // Row 2 of the zone strip switches zone in place: the list reloads with 3 goods and the
        // title changes, without a new screen.
        row(area.findViewById(R.id.recycler), 2).performClick();
        Host.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("泰国馆", text(area, R.id.tv_area));
        assertTrue(Host.texts(list).toString(), Host.texts(list).containsAll(Arrays.asList("泰国金枕头榴莲干 100g", "泰国天然乳胶枕")));

        // tv_buy on a list row opens the confirm screen for that row's goods.
        row(list, 1).findViewById(R.id.tv_buy).performClick();
        assertEquals("小老板烤海苔 32g×3", text(opened(ConfirmOrderActivity.class), R.id.tv_goodsTitle));
    }

    @Test
    public void goodsShowsItsDetailAndIsFavouredAndUnfavoured() {
        User user = signIn("13600000001");
        ShopDetailsActivity goods = goods();
        assertEquals("599.00", text(goods, R.id.tv_money));
        View keep = goods.findViewById(R.id.tv_keep);
        keep.performClick();
        // keep becomes selected after the shop answers; the favourites for this user id must then
        // hold goods id 1, and lose it after the second tap.
        Host.waitFor(keep::isSelected);
        assertTrue(shop.favourites.get(user.id).contains(1));
        click(goods, R.id.tv_keep);
        Host.waitFor(() -> !keep.isSelected());
        assertFalse(shop.favourites.get(user.id).contains(1));
        click(goods, R.id.tv_kf);
        // tv_kf must start an activity whose data is the service number as a tel: URI.
        assertEquals("tel:400-800-6688", shadowOf(goods.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void goodsIsSharedAsAPosterWithItsCodeAndSaved() {
        signIn("13600000005");
        ShopDetailsActivity goods = goods();
        click(goods, R.id.tv_share);
        // tv_share shows the poster dialog with the price and its unit and an iv_code image.
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster.isShowing());
        assertEquals("599.00元", ((TextView) poster.findViewById(R.id.tv_money)).getText().toString());
        assertTrue(((ImageView) poster.findViewById(R.id.iv_code)).getDrawable() != null);
        // Storage is granted right before the save tap, since saving the poster writes a picture;
        // the dialog closes after the success toast.
        shadowOf(goods.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        poster.findViewById(R.id.tv_save).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertFalse(poster.isShowing());
    }

    @Test
    public void buyingTwoTakesTheCouponOffTheTotalAndNeedsAnAddress() throws Exception {
        User user = signIn("13600000002");
        ShopDetailsActivity goods = goods();
        goods.findViewById(R.id.tv_buy).performClick();
        ConfirmOrderActivity confirm = opened(ConfirmOrderActivity.class);
        // Without an address the confirm screen refuses to go on.
        click(confirm, R.id.tv_next);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        address(user); // added meanwhile, as in the address list

        // tv_noAddress opens the address list; picking row 0 finishes it with a result, which
        // result() hands back because Robolectric does not deliver it itself.
        click(confirm, R.id.tv_noAddress);
        AddressListActivity addresses = Host.opened(AddressListActivity.class);
        row(addresses.findViewById(R.id.my_recycler), 0).performClick();
        result(confirm, addresses);
        assertTrue(text(confirm, R.id.tv_userInFo).contains("张三"));

        click(confirm, R.id.tv_orderCoupon);
        Coupons2ListActivity coupons = Host.opened(Coupons2ListActivity.class);
        RecyclerView couponList = coupons.findViewById(R.id.my_recycler);
        // Two coupons are offered for this order; row 1's use button picks the 30.00 one.
        Host.waitFor(() -> couponList.getAdapter().getItemCount() == 2);
        row(couponList, 1).findViewById(R.id.tv_user).performClick();
        result(confirm, coupons);
        assertEquals("-30.00", text(confirm, R.id.tv_orderCoupon));
        click(confirm, R.id.tv_add);
        // One more makes 2 × 599.00 = 1198.00, less the 30.00 coupon, 1168.0 as the screen prints
        // it; the order stores 1168.00.
        assertEquals("1168.0", text(confirm, R.id.tv_numMoney));
        ((EditText) confirm.findViewById(R.id.et)).setText("工作日送货");

        click(confirm, R.id.tv_next);
        String url = pay();
        // The order just placed is the last in the shop's list.
        ShopState.Order order = shop.orders.get(shop.orders.size() - 1);
        assertEquals(user.id, order.userId);
        assertEquals(2, order.num);
        assertEquals("1168.00", order.total);
        assertEquals("工作日送货", order.remark);
        assertEquals(shop.addresses(user).get(0).id, order.addressId);
        assertEquals(payUrl(order), url);
        // Opening the URL reads the shop's pay page, which must still say unpaid; status 0
        // confirms nothing marked the order paid.
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("未支付"));
        }
        assertEquals(0, order.status);
    }

    @Test
    public void anUnpaidOrderIsListedAndItsDetailPaysAgain() {
        ShopState.Order order = order("13600000003");
        // tv_orderType1 lists the unpaid orders.
        OrderDetailActivity detail = detail(R.id.tv_orderType1, order, "待付款");
        Host.waitFor(() -> "去支付".equals(text(detail, R.id.tv_2)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_noPay).getVisibility());
        // 2 × 139.00 = 278.00, as placed by order().
        assertEquals("278.00", text(detail, R.id.goodsNumMoney));
        click(detail, R.id.tv_2);
        // Paying again from the detail loads the same pay URL, and the order stays at status 0.
        assertEquals(payUrl(order), pay());
        assertEquals(0, order.status);
    }

    @Test
    public void aShippedOrderShowsItsLogisticsAndIsReceived() {
        ShopState.Order order = order("13600000004");
        // Marks the order shipped in the shop, so it appears under tv_orderType3.
        OrderRoutes.markShipped(shop, order.id);
        OrderDetailActivity detail = detail(R.id.tv_orderType3, order, "待收货");
        Host.waitFor(() -> "确认收货".equals(text(detail, R.id.tv_2)));
        assertEquals("等待买家收货", text(detail, R.id.tv_type));
        click(detail, R.id.tv_1);
        LogisticsActivity logistics = Host.opened(LogisticsActivity.class);
        RecyclerView lines = logistics.findViewById(R.id.my_recycler);
        Host.waitFor(() -> lines.getAdapter().getItemCount() >= 2);
        // The waybill is SF followed by 1000000000 plus the order id; order 7 gives SF1000000007.
        assertEquals("运单号：SF" + (1000000000L + order.id), text(logistics, R.id.tv_dsn));

        // tv_2 confirms receipt: the detail screen finishes and the shop sets status 3.
        click(detail, R.id.tv_2);
        Host.waitFor(detail::isFinishing);
        assertEquals(3, order.status);
    }

    @Test
    public void quickTabSwitchesEndWithTheSelectedTabsOrdersOnly() throws Exception {
        ShopState.Order unpaid = order("13600000006");
        // Two orders for the same user; the second is moved to status 3 in the shop, so only it
        // belongs to tab 3.
        ShopState.Order done = order("13600000006");
        done.status = 3;
        // Released only after tab 3's list shows, so the reply for status 0 arrives after the
        // later tab's reply.
        CountDownLatch unpaidHeld = new CountDownLatch(1);
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // A copy of the current client with an interceptor that holds any request whose form has
        // status=0 for up to 10 seconds; the cast expects every request body to be a FormBody.
        OkHttpClient slow = client.newBuilder().addInterceptor(chain -> {
            FormBody form = (FormBody) chain.request().body();
            for (int i = 0; i < form.size(); i++) {
                if (form.name(i).equals("status") && form.value(i).equals("0")) {
                    try {
                        unpaidHeld.await(10, TimeUnit.SECONDS); // 待付款's reply comes last
                    } catch (InterruptedException e) {
                        // An interrupt during the hold becomes an InterruptedIOException, an
                        // IOException an interceptor may throw.
                        throw new InterruptedIOException();
                    }
                }
            }
            return chain.proceed(chain.request());
        }).build();
        // initClient swaps the client OkHttpUtils uses; the finally block restores the original so
        // later tests run unslowed.
        OkHttpUtils.initClient(slow);
        try {
            home().findViewById(R.id.tv_orderType2).performClick();
            TabOrderActivity orders = Host.opened(TabOrderActivity.class);
            RecyclerView list = orders.findViewById(R.id.my_recycler);
            TabLayout tabs = orders.findViewById(R.id.tabLayout);
            tabs.getTabAt(0).select();
            // Tab 0 then tab 3 straight away, so the status 0 request is still held when tab 3's
            // answer comes.
            tabs.getTabAt(3).select();
            Host.waitFor(() -> Host.texts(list).contains("订单号：" + done.orderid));
            unpaidHeld.countDown();
            // After the release, waits until no call runs, so the late status 0 reply has come
            // back before the list is checked.
            Host.waitFor(() -> slow.dispatcher().runningCallsCount() == 0);
            Host.waitFor(() -> true);
            // The list must still hold only tab 3's order: the late reply for tab 0 neither
            // replaced nor added to it.
            assertEquals(1, list.getAdapter().getItemCount());
            assertFalse(Host.texts(list).contains("订单号：" + unpaid.orderid));
        } finally {
            OkHttpUtils.initClient(client);
        }
    }

    @Test
    public void thePayDialogAsksForACardNumberOnlyForTheCardAndReportsTheChosenMethod() {
        String[] chosen = new String[1];
        // The callback stores the type the dialog reports.
        PayDialog dialog = PayDialog.show(home(), "278.00", "元", (type, code) -> chosen[0] = type);
        // Next with no card number must ask for one.
        dialog.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        // After choosing tv_ysf no number is needed: the callback receives type 2 and the dialog
        // closes.
        dialog.findViewById(R.id.tv_ysf).performClick();
        dialog.findViewById(R.id.tv_next).performClick();
        assertEquals("2", chosen[0]);
        assertFalse(dialog.isShowing());
    }

    // ---- helpers ----

    private static TabMainActivity home() {
        // Each call builds a new TabMainActivity; waiting for the category adapter means home data
        // has loaded before any tap.
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        RecyclerView types = main.findViewById(R.id.recycler_type);
        Host.waitFor(() -> types.getAdapter() != null);
        return main;
    }

    private static AreaActivity zone(int entry) {
        home().findViewById(entry).performClick();
        return Host.opened(AreaActivity.class);
    }

    /** 香港馆's first goods, 雅诗兰黛 (599.00), opened from its zone. */
    private static ShopDetailsActivity goods() {
        AreaActivity area = zone(R.id.ll_xiangGang);
        row(area.findViewById(R.id.my_recycler), 0).performClick();
        ShopDetailsActivity goods = Host.opened(ShopDetailsActivity.class);
        // Waits for the title so the detail has loaded before price and buttons are read.
        Host.waitFor(() -> "雅诗兰黛特润修护精华 50ml".equals(text(goods, R.id.tv_shopTitle)));
        return goods;
    }

    /** Host.signIn and Host.post point the whole JVM at the shop again. */
    private static User signIn(String mobile) {
        // Every caller signs in through here, so each test acts as its own user.
        return Host.signIn(mobile);
    }

    private static User address(User user) {
        // Adds a non-default address through the app's ADDADDRESS call; tests read it back as
        // shop.addresses(user).get(0).
        Host.post(Api.ADDADDRESS, "name=张三&mobile=" + user.mobile + "&address=广东省深圳市南山区&detail=科技园1号&is_default=0");
        return user;
    }

    /** two of 花王纸尿裤 (139.00), placed through the shop as the confirm screen sends them. */
    private ShopState.Order order(String mobile) {
        User user = address(signIn(mobile));
        // goods_id 3 twice at 139.00 gives the 278.00 that detail() checks.
        Host.post(Api.ADD_ORDER, "goods_id=3&num=2&remark=&address_id=" + shop.addresses(user).get(0).id);
        return shop.orders.get(shop.orders.size() - 1);
    }

    /** the order, listed under its status entry of the 我的 tab, opened from the list. */
    private static OrderDetailActivity detail(int entry, ShopState.Order order, String status) {
        home().findViewById(entry).performClick();
        TabOrderActivity orders = Host.opened(TabOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.my_recycler);
        // Exactly one order in that status for the user, so row 0 is this order.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 1);
        List<String> shown = Host.texts(list);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("订单号：" + order.orderid, status, "合计：278.00元")));
        row(list, 0).performClick();
        return Host.opened(OrderDetailActivity.class);
    }

    private static String payUrl(ShopState.Order order) {
        // Built from AppConfig.BASE_URL2 and the shop's pay path; orderid here is the numeric
        // order id, not the orderid text shown in the list.
        return AppConfig.BASE_URL2 + OrderRoutes.PAY_PATH + "?orderid=" + order.id + "&bank_code=" + CARD;
    }

    /** pays in the pay dialog with a card number; the page the pay screen then loads. */
    private static String pay() {
        // Waits until the latest dialog is a showing PayDialog, since it opens only after the shop
        // answers.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(CARD);
        dialog.findViewById(R.id.tv_next).performClick();
        WebViewActivity page = opened(WebViewActivity.class);
        // The pay screen's WebView is read through its shadow for the URL it loaded last.
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    /** the screen the app opens once the shop has answered. */
    private static <T extends Activity> T opened(Class<T> cls) {
        // Waits until a started activity is recorded before Host.opened takes it.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Host.opened(cls);
    }

    private static void search(TabShopActivity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.tv_search)).setText(keyword);
        click(screen, R.id.tv_search2);
    }

    private static void click(Activity activity, int id) {
        // Always-true waits around the tap, before and after.
        Host.waitFor(() -> true);
        activity.findViewById(id).performClick();
        Host.waitFor(() -> true);
    }

    private static View row(RecyclerView list, int position) {
        // A view holder exists only once the row is laid out; the wait avoids taking itemView from
        // null.
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** hands the result the child screen set back to the screen that asked for it. */
    private static void result(Activity parent, Activity child) {
        // The child must be finishing, having set its result; the parent then gets the child's
        // start intent with that code and data.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
