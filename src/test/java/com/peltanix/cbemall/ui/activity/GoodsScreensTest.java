/*
 * Robolectric tests that drive the shopping screens from the entries that open them in the running
 * app: search, favourites, addresses, the card wallet, coupons, orders, courses, changing the
 * mobile number and real-name verification. Most tests sign in a user with a mobile number of
 * their own, open TabMainActivity, tap through to each screen with Host.opened, and check list row
 * counts, toasts and field texts. They also read and change the ShopState from Host.shop(), either
 * by sending requests with Host.post or by editing its lists, to seed data and to confirm what the
 * screens sent. The private helpers at the end find views, lay out lists so their rows exist, and
 * type into fields.
 */
package com.peltanix.cbemall.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peltanix.cbemall.TabMainActivity;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.ui.activity.bean.ConfirmOrderBean;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.shopstub.OrderRoutes;
import com.peltanix.shopstub.ShopState;
import com.peltanix.shopstub.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.peltanix.cbemall.R.id.*;
import static com.peltanix.cbemall.host.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shopping screens, each opened from where the app opens it, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest {
    /**
     * Shop state shared with the screens' requests; tests seed it and assert on it after the
     * screens act.
     */
    private ShopState st;

    /**
     * Reads the state again before each test, so every test works on the state Host.shop() holds
     * at that moment.
     */
    @Before
    public void setUp() {
        st = shop().state();
    }

    @Test
    public void searchListsHotWordsFindsGoodsPagedAndKeepsAHistoryToClear() {
        // Each test signs in a different mobile number, so its favourites, addresses, cards and
        // orders sit under a user of its own in the shared state.
        signIn("13500000001");
        TabMainActivity main = main();
        click(main, tv_search);
        SearchActivity search = opened(SearchActivity.class);
        RecyclerView hot = search.findViewById(rv_hot);
        rows(hot, 8);
        // An empty search field is refused with a toast, before any result screen opens.
        click(search, tv_search);
        toast("请输入搜索内容");
        fill(search, et_search, "品");
        click(search, tv_search);
        SearchListActivity found = opened(SearchListActivity.class);
        // The first page of results for the search word holds 5 goods; pulling up loads one more,
        // for 6.
        rows(rv(found), 5);
        pullUp(found.findViewById(refreshLayout));
        rows(rv(found), 6);
        // Tapping a hot word searches for it directly, so the new result screen's title is that
        // word.
        click(row(hot, 1));
        assertEquals("纸尿裤", text(opened(SearchListActivity.class), title));

        click(main, tv_search);
        RecyclerView history = opened(SearchActivity.class).findViewById(rv_history);
        // History lists the two searches of this test, the latest one first.
        rows(history, 2);
        assertEquals(Arrays.asList("纸尿裤", "品"), texts(history));
        // tv_clear is looked up from the root view of the history list's window, because the
        // reference held here is the list itself.
        click(history.getRootView().findViewById(tv_clear));
        rows(history, 0);
        // Clearing must reach the server too: the hot-list reply now carries an empty history
        // array.
        assertTrue(post(Api.HOTLIST, "").contains("\"history\":[]"));
    }

    @Test
    public void favouritesListTheKeptGoodsNewestFirstAndRemoveOne() {
        User user = signIn("13500000002");
        // Goods 3 and then goods 5 are kept through direct requests, so goods 5 is the newer one
        // and is expected in row 0.
        post(Api.COLLECTON, "goods_id=3");
        post(Api.COLLECTON, "goods_id=5");
        click(main(), iv_shouCang);
        KeepListActivity keep = opened(KeepListActivity.class);
        rows(rv(keep), 2);
        assertTrue(texts(rv(keep)).get(0).startsWith("Swisse"));
        // Removing row 1, the older goods 3, leaves only goods 5 in the user's favourites.
        click(row(rv(keep), 1).findViewById(tv_delete));
        rows(rv(keep), 1);
        assertEquals(Arrays.asList(5), st.favourites.get(user.id));
        click(row(rv(keep), 0));
        opened(ShopDetailsActivity.class);
    }

    @Test
    public void addressesAreAddedEditedDeletedAndOneIsPickedForAnOrder() {
        User user = signIn("13500000003");
        mine(main(), 2);
        AddressListActivity list = opened(AddressListActivity.class);
        click(list, tv_add);
        AddAddressActivity add = opened(AddAddressActivity.class);
        // The mobile has 10 digits, so saving is refused with a toast before the number is
        // corrected to 11 digits.
        fill(add, et_name, "张三", et_mobile, "1380000000", et_detail, "长安街1号");
        click(add, tv_save);
        toast("请输入正确的手机号");
        fill(add, et_mobile, "13800000000");
        click(add, tv_area);
        ArrayList<View> ok = new ArrayList<>();
        // Finds the confirm button of the area picker by its text; flag 1 is
        // View.FIND_VIEWS_WITH_TEXT. Confirming without scrolling keeps the picker's default
        // province, city and district.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", 1);
        click(ok.get(0));
        assertEquals("北京市北京市东城区", text(add, tv_area));
        click(add, tv_save);
        waitFor(add::isFinishing);
        // A second address, flagged as default, is added by a direct request, so the list must
        // show two rows once it reloads.
        post(Api.ADDADDRESS, "name=李四&mobile=13900000000&address=上海市上海市黄浦区&detail=南京路2号&is_default=1");
        // Hands the list a RESULT_OK for the add screen's intent, as when that screen returns.
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        rows(rv(list), 2);
        // Row 1 is the address sent with is_default=1, so its default marker must be visible.
        assertEquals(View.VISIBLE, row(rv(list), 1).findViewById(tv_default).getVisibility());

        // The edit screen opens filled from row 0, the address typed in on the add screen.
        click(row(rv(list), 0).findViewById(tv_edit));
        AddAddressActivity edit = opened(AddAddressActivity.class);
        assertEquals("13800000000", text(edit, et_mobile));
        fill(edit, et_detail, "长安街9号");
        click(edit, tv_save);
        waitFor(edit::isFinishing);
        assertEquals("长安街9号", st.addresses(user).get(0).detail);
        // Deleting row 1, the default address, leaves the edited one as the only address in the
        // state.
        click(row(rv(list), 1).findViewById(tv_delete));
        rows(rv(list), 1);
        assertEquals(1, st.addresses(user).size());

        // Builds the order confirmation from a SUREORDER reply for goods 1 and starts that screen
        // directly.
        ConfirmOrderActivity.start(JsonUtils.parseByGson(post(Api.SUREORDER, "goods_id=1"), ConfirmOrderBean.class).getData());
        ConfirmOrderActivity order = opened(ConfirmOrderActivity.class);
        click(order, tv_noAddress);
        AddressListActivity pick = opened(AddressListActivity.class);
        rows(rv(pick), 1);
        click(row(rv(pick), 0));
        // Passes the picked address back through the pick screen's own result intent; the order
        // screen then shows the name and mobile of the one address left, with the screen's fixed
        // spacing between them.
        shadowOf(order).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("收货人：张三        13800000000", text(order, tv_userInFo));
    }

    @Test
    public void aBankCardAndAnAlipayAccountAreBoundFromTheCardWallet() {
        User user = signIn("13500000004");
        mine(main(), 3);
        MyCardsActivity cards = opened(MyCardsActivity.class);
        click(cards, iv_add);
        AddCardsActivity card = opened(AddCardsActivity.class);
        // An 8-digit card number is refused; the full number is typed with spaces.
        fill(card, et_name, "张三", et_bank, "招商银行", et_code, "6225 8888");
        click(card, tv_save);
        toast("请输入正确的银行卡号");
        fill(card, et_code, "6225 8888 1234 5678");
        click(card, tv_save);
        waitFor(card::isFinishing);
        ShopState.Card saved = st.cards.get(st.cards.size() - 1);
        // The saved number has its spaces removed; user id, bank and number are joined so that one
        // assertion checks all three.
        assertEquals(user.id + "招商银行6225888812345678", saved.userId + saved.bank + saved.number);

        click(cards, tv_zfb);
        AddAlCodeActivity ali = opened(AddAlCodeActivity.class);
        // A value that is neither an email nor a mobile number is refused; an email address is
        // accepted and stored on user.alipay.
        fill(ali, et_code, "zhangsan");
        click(ali, tv_save);
        toast("支付宝账号格式不正确");
        fill(ali, et_code, "zs@example.com");
        click(ali, tv_save);
        waitFor(ali::isFinishing);
        assertEquals("zs@example.com", user.alipay);
    }

    @Test
    public void couponsAreGivenOnFirstLookAndListedByStateInThreeTabs() {
        User user = signIn("13500000005");
        TabMainActivity main = main();
        mine(main, 0);
        RecyclerView usable = coupons().get(0).findViewById(my_recycler);
        // Two coupons are handed out the first time this user's coupons are looked at.
        rows(usable, 2);
        // Text 0 of the row is skipped; texts 1 and 2 are the amount and the spending condition.
        assertEquals(Arrays.asList("10.00", "满100.00使用"), texts(row(usable, 0)).subList(1, 3));
        // Backdates the coupon whose condition is 100.00 so that it counts as expired on the next
        // load.
        for (ShopState.Coupon k : st.coupons) {
            if (k.userId == user.id && k.condition.equals("100.00")) {
                k.dueTime = "2000-01-01";
            }
        }
        mine(main, 0);
        List<View> tabs = coupons();
        // After reopening, tab 2 lists the expired coupon and tab 0 the remaining usable one,
        // while tab 1 shows its no-data view.
        rows(tabs.get(2).findViewById(my_recycler), 1);
        rows(usable = tabs.get(0).findViewById(my_recycler), 1);
        waitFor(() -> tabs.get(1).findViewById(rl_noData).getVisibility() == View.VISIBLE);
        // Using a coupon opens AreaActivity.
        click(row(usable, 0).findViewById(tv_user));
        opened(AreaActivity.class);
    }

    @Test
    public void ordersAreListedByStatusTrackedAndPaidOnTheWebPage() {
        User user = signIn("13500000006");
        post(Api.ADDADDRESS, "name=王五&mobile=13700000000&address=北京市北京市西城区&detail=金融街3号&is_default=1");
        // Places one order each for goods 1, 2 and 3, all to the address just added.
        for (int goods = 1; goods <= 3; goods++) {
            post(Api.ADD_ORDER, "goods_id=" + goods + "&num=1&address_id=" + st.addresses(user).get(0).id);
        }
        // Ids come from nextId in order, so the last order has the highest id; only that order is
        // marked shipped.
        int last = st.orders.get(st.orders.size() - 1).id;
        OrderRoutes.markShipped(st, last);
        click(main(), tv_orderType1);
        TabOrderActivity orders = opened(TabOrderActivity.class);
        // Tab 0 lists the two unshipped orders; tab 2 lists only the shipped one.
        rows(rv(orders), 2);
        assertTrue(texts(rv(orders)).contains("待付款"));
        TabLayout tabs = orders.findViewById(tabLayout);
        tabs.getTabAt(2).select();
        rows(rv(orders), 1);
        click(row(rv(orders), 0));
        OrderDetailActivity detail = opened(OrderDetailActivity.class);
        // The tracking button appears only once the order details have loaded.
        waitFor(() -> detail.findViewById(tv_1).getVisibility() == View.VISIBLE);
        click(detail, tv_1);
        LogisticsActivity track = opened(LogisticsActivity.class);
        rows(rv(track), 2);
        assertEquals("快递公司：顺丰速运", text(track, tv_company));
        // The tracking number is "SF" followed by 1000000000 plus the order id; for order 42 that
        // is SF1000000042.
        assertEquals("运单号：SF" + (1000000000L + last), text(track, tv_dsn));

        tabs.getTabAt(0).select();
        rows(rv(orders), 2);
        click(row(rv(orders), 0));
        OrderDetailActivity unpaid = opened(OrderDetailActivity.class);
        // For an unpaid order, tv_2 reads as the pay button only after the details load, so the
        // test waits on that text.
        waitFor(() -> "去支付".equals(text(unpaid, tv_2)));
        click(unpaid, tv_2);
        // The payment dialog with its card-number field opens after the tap has been handled, so
        // the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(et_code) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        ((TextView) pay.findViewById(et_code)).setText("6225888812345678");
        click(pay.findViewById(tv_next));
        WebView page = opened(WebViewActivity.class).findViewById(webView);
        // Row 0 of tab 0 must be the order placed just before the shipped one (id last - 1), which
        // puts the newest unpaid order first; the pay page URL carries that order id.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains(OrderRoutes.PAY_PATH + "?orderid=" + (last - 1)));
    }

    @Test
    public void courseAndStudyDetailsOpenInTheWebPage() {
        // Courses need no sign-in; page 1 of the main ViewPager holds MainChild2Fragment.
        TabMainActivity main = main();
        ((ViewPager) main.findViewById(view_pager)).setCurrentItem(1);
        View school = pages(main, "MainChild2Fragment").get(0);
        RecyclerView courses = school.findViewById(my_recycler);
        rows(courses, 5);
        click(row(courses, 1));
        WebViewActivity course = opened(WebViewActivity.class);
        // The web page's title is set from the loaded course, so it is awaited, not read at once.
        waitFor(() -> "选品的五个关键问题".equals(text(course, title)));

        click(school.findViewById(iv_1));
        KanStudyActivity kan = opened(KanStudyActivity.class);
        rows(rv(kan), 3);
        // In the study list, only the image inside row 2 is tapped, not the whole row.
        click(row(rv(kan), 2).findViewById(iv));
        WebViewActivity study = opened(WebViewActivity.class);
        waitFor(() -> "商品详情页怎么看".equals(text(study, title)));
    }

    @Test
    public void theMobileIsChangedWithTheCodeSentToTheNewOne() {
        User user = signIn("13500000007");
        click(main(), ll_user);
        click(opened(SetMyInFoActivity.class), rl_phone);
        SetPhoneActivity phone = opened(SetPhoneActivity.class);
        // A 10-digit new number is refused before any code is sent.
        fill(phone, rt_name, "1350000097");
        click(phone, tv_yzm);
        toast("请输入正确的手机号");
        fill(phone, rt_name, "13500000097");
        click(phone, tv_yzm);
        // The code is sent to the new number, so the test reads it from the state's outbox.
        waitFor(() -> code("13500000097") != null);
        fill(phone, et_yzm, "x");
        click(phone, tv_next);
        // A wrong code is refused; the real code then finishes the screen and moves the user to
        // the new number.
        toast("验证码错误");
        fill(phone, et_yzm, code("13500000097"));
        click(phone, tv_next);
        waitFor(phone::isFinishing);
        assertEquals("13500000097", user.mobile);
    }

    @Test
    public void realNameVerificationIsSubmittedAndItsResultShown() {
        User user = signIn("13500000008");
        click(main(), ll_user);
        click(opened(SetMyInFoActivity.class), rl_rz);
        RenZhengActivity ren = opened(RenZhengActivity.class);
        // A 17-character id number is refused; 18 characters ending in x are accepted.
        fill(ren, et_name, "张三", et_card, "11010119900101123");
        click(ren, tv_submit);
        toast("请输入正确的身份证号");
        fill(ren, et_card, "11010119900101123x");
        click(ren, tv_submit);
        waitFor(ren::isFinishing);
        // Submitting marks the user verified (ren 1) and opens the result screen, which shows the
        // verified state once loaded.
        assertEquals(1, user.ren);
        RenZhengResultActivity result = opened(RenZhengResultActivity.class);
        waitFor(() -> "已认证".equals(text(result, tv_state)));
    }

    /**
     * Builds a new TabMainActivity through setup() on every call, so each call starts from a fresh
     * main screen.
     */
    private static TabMainActivity main() {
        return Robolectric.buildActivity(TabMainActivity.class).setup().get();
    }

    /** the views of the screen's fragments of that class, in order. */
    private static List<View> pages(FragmentActivity a, String fragment) {
        List<View> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(fragment)) {
                out.add(f.getView());
            }
        }
        return out;
    }

    /** taps entry i of the 我的 tab's grid (0 优惠券, 1 商品收藏, 2 收货地址, 3 我的卡包). */
    private static void mine(TabMainActivity main, int i) {
        click(row(pages(main, "MainChild5Fragment").get(0).findViewById(my_recycler), i));
    }

    private static List<View> coupons() {
        // The coupon screen must hold exactly three list fragments, one per tab, in tab order.
        List<View> tabs = pages(opened(CouponsListActivity.class), "CouponsListFragment");
        assertEquals(3, tabs.size());
        return tabs;
    }

    /**
     * Scans the whole outbox and keeps the last code sent to that mobile, so a resent code wins;
     * null when none was sent. Each entry is {mobile, code}.
     */
    private String code(String mobile) {
        String code = null;
        for (String[] sms : st.outbox) {
            code = sms[0].equals(mobile) ? sms[1] : code;
        }
        return code;
    }

    private static void toast(String text) {
        // Waits until the latest toast has exactly this text.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView rv(Activity a) {
        return a.findViewById(my_recycler);
    }

    private static void rows(RecyclerView list, int n) {
        // Waits for an adapter as well as the count, so rows(list, 0) still needs the list to have
        // loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    /**
     * Measures and lays out the list at 1080 by 4000 pixels so holders exist;
     * findViewHolderForAdapterPosition returns null for a row outside that area, and the call then
     * throws.
     */
    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Every tap is followed by Host.waitFor with an always-true condition before the test goes on.
     */
    private static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** types into the fields: id, text, id, text... */
    private static void fill(Activity a, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /**
     * The id must name a TextView, or an EditText, which is one; anything else throws
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
