/*
 * Robolectric tests of the management tab (the MainChild4Fragment of TabMainActivity) and the
 * screens its grid opens: earnings lists, profit and trade statistics, withdrawals and bank cards.
 * setUp writes a three-level team straight into the shop state (leader, member A under the leader,
 * member B under A) with paid orders at fixed offsets from D1, so that exact amounts and row
 * counts can be asserted. Most tests sign the leader in through tab(), open a screen with entry(),
 * and read its rows with rows(), which binds every position into one holder and joins the visible
 * texts. The failure tests add extra orders or withdrawals so a second page exists, queue failed
 * replies with Host.answerNext, and use askedForAgain to check that pulling up still reaches every
 * row.
 */
package com.peltanix.cbemall.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.TabMainActivity;
import com.peltanix.cbemall.ui.fragment.MainChild4Fragment;
import com.peltanix.cbemall.host.Host;
import com.peltanix.shopstub.ShopState;
import com.peltanix.shopstub.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 管理 tab and its screens, for a leader with a member A and A's member B. Paid orders: A 100.00,
 * 10.00, 10.00 on D1 (the 15th two months ago), B 200.00 23 days later, A 50.00 now; so 12 earnings
 * rows: red bag 15.00, shopping 27.00, team 7.40, total 49.40, today 6.00.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {
    /**
     * Shop state shared with the app's requests; setUp adds users and orders, and tests check
     * withdrawals and cards in it.
     */
    private ShopState st;
    private User leader;
    private User a;
    /**
     * Calendar.getInstance keeps the current time of day; setUp moves it to the 15th two months
     * back, and it stays D1 for the whole test.
     */
    private final Calendar d1 = Calendar.getInstance();
    /** a reply that refuses the request. */
    private static final String REFUSED = "{\"code\":\"1\",\"msg\":\"系统繁忙\"}";

    @Before
    public void setUp() {
        st = Host.shop().state();
        // Mobile numbers are built from the current user count, so each run's three users get
        // numbers not yet in the state.
        int base = st.users.size();
        leader = user(base, 1, 0);
        a = user(base, 2, leader.id);
        User b = user(base, 3, a.id);
        d1.add(Calendar.MONTH, -2);
        d1.set(Calendar.DAY_OF_MONTH, 15);
        // A's three orders on D1 are one minute apart: 100.00 first, then 10.00 twice.
        for (int i = 0; i < 3; i++) {
            order(a, i == 0 ? "100.00" : "10.00", d1.getTimeInMillis() + i * 60_000);
        }
        // 2,000,000,000 ms is about 23.1 days after D1, which falls in the month after D1, since
        // the 15th plus 23 days passes the end of any month.
        order(b, "200.00", d1.getTimeInMillis() + 2_000_000_000L);
        order(a, "50.00", System.currentTimeMillis());
    }

    @Test
    public void tabShowsTotalsAndEachEntryOpensItsScreen() {
        // Marking the leader verified lets the certificate entry open its screen instead of
        // showing a toast.
        leader.ren = 1;
        View main = tab();
        // Total is 15.00 + 27.00 + 7.40 = 49.40 over the 12 earnings rows; today's 6.00 comes from
        // A's order placed now.
        Host.waitFor(() -> text(main, R.id.tvTotal).equals("￥49.40"));
        assertEquals("￥6.00", text(main, R.id.tv_shouYi));
        assertEquals("￥49.40", text(main, R.id.tv_yue));
        // Screens in the grid's order, positions 0 to 8; entry returns null when a tap starts
        // nothing, and the failed assertion names the class.
        List<Class<? extends Activity>> screens = Arrays.asList(MyTeamActivity.class, TiXianActivity.class,
                MoneyLogActivity.class, RedBagActivity.class, ConsumerMoneyActivity.class, TeamMoneyActivity.class,
                ProveActivity.class, TJMonthActivity.class, JYTJMonthActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            assertNotNull(screens.get(i).getName(), entry(main, i, screens.get(i)));
        }
    }

    @Test
    public void earningsListsShowTheTeamsRows() {
        View main = tab();
        // Red bag rows: 5.00 marked as from an indirect member and 10.00 as from a direct one,
        // making the 15.00 total.
        List<String> red = rows(entry(main, 3, RedBagActivity.class), 2);
        has(red.get(0), "+ ￥5.00", "间推用户");
        has(red.get(1), "+ ￥10.00", "直推用户");
        // Shopping and team rewards show five rows each, which with the two red bag rows makes up
        // the 12 earnings rows.
        List<String> shop = rows(entry(main, 4, ConsumerMoneyActivity.class), 5);
        has(shop.get(1), "+10.00元≈￥10.00", "间推用户");
        has(shop.get(2), "+1.00元≈￥1.00");
        List<String> team = rows(entry(main, 5, TeamMoneyActivity.class), 5);
        has(team.get(1), "+4.00元≈￥4.00");
        has(team.get(4), "+2.00元≈￥2.00");
    }

    @Test
    public void dateFilterAfterPagingShowsOnlyThatRange() {
        MoneyLogActivity log = entry(tab(), 2, MoneyLogActivity.class);
        // Ten rows on the first page; one pull-up loads the remaining 2 of the 12.
        rows(log, 10);
        Host.pullUp(log.findViewById(R.id.refreshLayout));
        rows(log, 12);
        log.findViewById(R.id.rightWithIcon).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Host.waitFor(() -> true);
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Walks the picker's whole view tree for a shown DayView whose text is today's day of the
        // month; clicking it sets today as the start date.
        for (View day : views(picker.getWindow().getDecorView())) {
            if (day.getClass().getSimpleName().equals("DayView") && ((TextView) day).getText().toString().equals(today)
                    && day.isShown() && day.getGlobalVisibleRect(new android.graphics.Rect())) {
                day.performClick();
            }
        }
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()),
                ((TextView) picker.findViewById(R.id.tv_start)).getText().toString());
        picker.findViewById(R.id.tv_submit).performClick();
        // Filtered to today, two rows are left: 1.00 without a member label and 5.00 from a direct
        // member, which add up to today's 6.00.
        List<String> rows = rows(log, 2);
        has(rows.get(0), "+1.00元≈￥1.00");
        assertFalse(rows.get(0).contains("推用户"));
        has(rows.get(1), "+5.00元≈￥5.00", "直推用户");
    }

    @Test
    public void profitStatisticsDrillDownFromMonthToDay() {
        String month = new SimpleDateFormat("yyyy-MM").format(d1.getTime());
        String day = new SimpleDateFormat("yyyy-MM-dd").format(d1.getTime());
        TJMonthActivity months = entry(tab(), 7, TJMonthActivity.class);
        // The month list has 3 rows and row 2 is D1's month: team sales 100 + 10 + 10 = 120.00
        // over 3 orders, with a profit of 24.40 to the leader.
        assertEquals(month + "|团队业绩(元)|120.00|订单数|3|我的利润(元)|24.40", rows(months, 3).get(2));
        click(months, 2);
        TJGetDayActivity days = Host.opened(TJGetDayActivity.class);
        // D1 is the only day of that month with orders.
        assertEquals(day + "|团队业绩(元)|120.00|订单数|3|我的利润(元)|24.40", rows(days, 1).get(0));
        click(days, 0);
        List<String> rows = rows(Host.opened(TJDayActivity.class), 7);
        has(rows.get(0), "+0.20元≈￥0.20");
        assertFalse(rows.get(0).contains("推用户"));
        has(rows.get(1), "+1.00元≈￥1.00", "直推用户");
        // D1's profit rows number 7, ending with a 10.00 row.
        has(rows.get(6), "+ ￥10.00");
    }

    @Test
    public void tradeStatisticsDrillDownFromMonthToDayOrders() {
        JYTJMonthActivity months = entry(tab(), 8, JYTJMonthActivity.class);
        // Row 1 is the month after D1, holding only B's 200.00 order.
        has(rows(months, 3).get(1), "|交易金额(元)|200.00|交易笔数|1|");
        click(months, 2);
        JYTJGetDayActivity days = Host.opened(JYTJGetDayActivity.class);
        rows(days, 1);
        click(days, 0);
        List<String> orders = rows(Host.opened(JYTJDayActivity.class), 3);
        String goods = st.goods(1).get("name").getAsString();
        for (String row : orders) {
            // Every one of D1's three orders is a purchase of goods 1 still waiting to ship; the
            // 100.00 order, placed first, is listed last.
            has(row, "购买" + goods + "消费", "交易状态:待发货");
        }
        has(orders.get(2), "100.00元≈￥100.00");
    }

    @Test
    public void aPageOfShoppingRewardsThatFailedToLoadIsAskedForAgain() {
        // Six more A orders at one-minute steps before D1 add one row each: 5 + 6 = 11 shopping
        // reward rows.
        more(6, Calendar.MINUTE);
        // The (String) cast passes one null reply; a bare null would be taken as a null varargs
        // array.
        askedForAgain(entry(tab(), 4, ConsumerMoneyActivity.class), "/goods/consumer_money", 11, (String) null);
    }

    @Test
    public void aPageOfTeamRewardsThatFailedToLoadIsAskedForAgain() {
        more(6, Calendar.MINUTE);
        // Team rewards likewise go from 5 rows to 11 with the six extra orders.
        askedForAgain(entry(tab(), 5, TeamMoneyActivity.class), "/goods/team_money", 11, (String) null);
    }

    @Test
    public void aPageOfProfitMonthsThatFailedToLoadIsAskedForAgain() {
        // Eight more orders, each a month earlier, add eight months: 3 + 8 = 11 rows. The next
        // page first gets a dropped connection and then a refusal.
        more(8, Calendar.MONTH);
        askedForAgain(entry(tab(), 7, TJMonthActivity.class), "/goods/month", 11, null, REFUSED);
    }

    @Test
    public void aPageOfTradeMonthsThatFailedToLoadIsAskedForAgain() {
        more(8, Calendar.MONTH);
        askedForAgain(entry(tab(), 8, JYTJMonthActivity.class), "/goods/month", 11, (String) null);
    }

    @Test
    public void aPageOfTheDaysOrdersThatFailedToLoadIsAskedForAgain() {
        // Eight orders at one-second steps before D1 stay on D1's date, so that day lists 3 + 8 =
        // 11 orders.
        more(8, Calendar.SECOND);
        Host.signIn(leader.mobile);
        // The day's order screen is started directly for D1's date, not reached through the grid.
        JYTJDayActivity.start(new SimpleDateFormat("yyyy-MM-dd").format(d1.getTime()));
        askedForAgain(Host.opened(JYTJDayActivity.class), "/goods/dayorder", 11, (String) null);
    }

    @Test
    public void aPageOfWithdrawalsThatFailedToLoadIsAskedForAgain() {
        // Eleven withdrawals of 1.00 are written straight into the state, one more than the first
        // page of 10.
        for (int i = 0; i < 11; i++) {
            ShopState.Withdrawal w = new ShopState.Withdrawal();
            w.id = st.nextId();
            w.userId = leader.id;
            w.type = 1;
            w.money = "1.00";
            w.addtime = System.currentTimeMillis() / 1000;
            st.withdrawals.add(w);
        }
        Host.signIn(leader.mobile);
        TXLogActivity.start();
        askedForAgain(Host.opened(TXLogActivity.class), "/center/txlog", 11, null, REFUSED);
    }

    @Test
    public void aDayWhoseReplyHasNoListShowsNoRows() {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(d1.getTime());
        Host.signIn(leader.mobile);
        // The day reply has no data at all, and the day-order reply below has a page number but no
        // list; both screens must end up with zero rows.
        Host.answerNext("/goods/day", "{\"code\":\"0\",\"msg\":\"\"}");
        TJDayActivity.start(day);
        TJDayActivity profits = Host.opened(TJDayActivity.class);
        Host.settle();
        rows(profits, 0);
        Host.answerNext("/goods/dayorder", "{\"code\":\"0\",\"msg\":\"\",\"data\":{\"page\":1}}");
        JYTJDayActivity.start(day);
        JYTJDayActivity orders = Host.opened(JYTJDayActivity.class);
        Host.settle();
        rows(orders, 0);
    }

    @Test
    public void certificateShowsOnlyForAVerifiedUser() {
        View main = tab();
        // Without verification the tap only shows a toast; the grid is opened again, on a fresh
        // tab, after the leader is verified.
        entry(main, 6, ProveActivity.class);
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        leader.ren = 1;
        leader.realName = "王小明";
        ProveActivity prove = entry(tab(), 6, ProveActivity.class);
        Host.waitFor(() -> text(prove, R.id.tv_content).contains("王小明"));
    }

    @Test
    public void withdrawalToAlipayIsRecordedAndShowsInTheLog() {
        // Binding an account on the leader lets the default withdrawal method go through.
        leader.alipay = "13712345678";
        TiXianActivity tx = tixian();
        assertEquals("￥15.00", text(tx, R.id.tv_redBag2));
        // Choosing the shopping-reward balance shows its 27.00.
        tap(tx, R.id.ll_Consumer);
        assertEquals("金额27.00", text(tx, R.id.tv_money));
        // "12.5" is stored with two decimals, with type 1 for the account chosen here.
        type(tx, R.id.et_money, "12.5");
        tap(tx, R.id.tv_submit);
        Host.waitFor(tx::isFinishing);
        ShopState.Withdrawal w = st.withdrawals.get(st.withdrawals.size() - 1);
        assertEquals(leader.id + " 12.50 1", w.userId + " " + w.money + " " + w.type);
        // The title bar's icon opens the withdrawal log, which lists the new row as pending, with
        // the shopping-reward source.
        tap(tx, R.id.rightWithIcon);
        String row = rows(Host.opened(TXLogActivity.class), 1).get(0);
        has(row, "-￥ 12.50", "提现来源：跨境购物奖", "审核中");
    }

    @Test
    public void anEmptyAmountAndUnboundAccountsAreRefused() {
        TiXianActivity tx = tixian();
        int before = st.withdrawals.size();
        // Each refusal below is checked by its toast, and no withdrawal may be written.
        tap(tx, R.id.tv_submit);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // With an amount but no bound account on the default method, the request is refused;
        // switching to card then fails because the leader has no cards.
        type(tx, R.id.et_money, "5");
        tap(tx, R.id.tv_submit);
        assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast());
        tap(tx, R.id.ll_card);
        tap(tx, R.id.tv_submit);
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
        assertEquals(before, st.withdrawals.size());
    }

    @Test
    public void theCardShownPickedIsTheCardSent() {
        card("工商银行", "6222000000001111");
        ShopState.Card second = card("建设银行", "6217000000002222");
        TiXianActivity tx = tixian();
        tap(tx, R.id.ll_card);
        tap(tx, R.id.tv_cardName);
        RecyclerView banks = ShadowDialog.getLatestDialog().findViewById(R.id.my_recycler);
        // Waits until the card dialog has laid out a holder for row 1 before tapping it.
        Host.waitFor(() -> banks.findViewHolderForAdapterPosition(1) != null);
        banks.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the main looper for 100 ms so the selection change is drawn before the check marks
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(banks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_check).isSelected());
        assertFalse(banks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_check).isSelected());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // After confirming, the card name shows the bank and the last four digits of the card
        // picked.
        assertEquals("建设银行(2222)", text(tx, R.id.tv_cardName));
        tap(tx, R.id.tv_cardName);
        // Opening the dialog again and confirming without a change must keep the second card,
        // which the submitted withdrawal then carries.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        type(tx, R.id.et_money, "3");
        tap(tx, R.id.tv_submit);
        Host.waitFor(tx::isFinishing);
        assertEquals(second.id, st.withdrawals.get(st.withdrawals.size() - 1).cardId);
    }

    @Test
    public void aTapOnTheCardNameBeforeTheCardsLoadIsIgnored() {
        card("工商银行", "6222000000001111");
        // The bank-card request drops once, so the screen never holds a card list.
        Host.answerNext("/center/bank", null);
        TiXianActivity tx = entry(tab(), 1, TiXianActivity.class);
        Host.settle();
        tap(tx, R.id.ll_card);
        tap(tx, R.id.tv_cardName);
        // A tap on the card name while the card list has not loaded starts no screen and leaves
        // the name empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("", text(tx, R.id.tv_cardName));
    }

    @Test
    public void aCardIsAddedAndDeleted() {
        TiXianActivity tx = tixian();
        tap(tx, R.id.tv_isBinding);
        MyCardsActivity cards = Host.opened(MyCardsActivity.class);
        // Waits for the card list's first load so the later reload is the one checked.
        Host.waitFor(() -> ((RecyclerView) cards.findViewById(R.id.my_recycler)).getAdapter() != null);
        tap(cards, R.id.iv_add);
        AddCardsActivity add = Host.opened(AddCardsActivity.class);
        type(add, R.id.et_name, "王小明");
        type(add, R.id.et_bank, "招商银行");
        type(add, R.id.et_code, "6225880000001234");
        tap(add, R.id.tv_save);
        Host.waitFor(add::isFinishing);
        // Hands the card list a RESULT_OK for the add screen, as when that screen returns.
        shadowOf(cards).receiveResult(new Intent(cards, AddCardsActivity.class), Activity.RESULT_OK, null);
        // The new card shows the holder's name and its number masked to the last four digits.
        has(rows(cards, 1).get(0), "王小明|**** **** **** 1234|");
        click(cards, 0, R.id.tv_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        rows(cards, 0);
        for (ShopState.Card k : st.cards) {
            assertFalse(k.userId == leader.id);
        }
    }

    /** n more paid orders of A of 10.00, one unit of the calendar field apart, before D1. */
    private void more(int n, int field) {
        // Works on a copy so D1 is left alone; each step moves one unit back before placing, so
        // the first extra order is one unit before D1.
        Calendar c = (Calendar) d1.clone();
        for (int i = 0; i < n; i++) {
            c.add(field, -1);
            order(a, "10.00", c.getTimeInMillis());
        }
    }

    private User user(int base, int i, int parent) {
        // Mobile is "137" plus 8 digits of base * 10 + i; with 4 users already present, i = 1
        // gives 13700000041.
        User u = st.addUser(String.format("137%08d", base * 10 + i), "123456");
        u.parentId = parent;
        return u;
    }

    /**
     * Orders are written directly as paid (status 1), for one unit of goods 1 with price equal to
     * total.
     */
    private void order(User u, String total, long ms) {
        ShopState.Order o = new ShopState.Order();
        o.id = st.nextId();
        o.addtime = ms / 1000;
        // Order number is "CB", the order's date as yyyyMMdd and its id padded to 6 digits; id 57
        // ends in 000057.
        o.orderid = "CB" + new SimpleDateFormat("yyyyMMdd").format(ms) + String.format("%06d", o.id);
        o.userId = u.id;
        o.goodsId = 1;
        o.num = 1;
        o.price = o.total = total;
        o.status = 1;
        st.orders.add(o);
    }

    /**
     * Adds a bank card owned by the leader directly to the state.
     */
    private ShopState.Card card(String bank, String number) {
        ShopState.Card k = new ShopState.Card();
        k.id = st.nextId();
        k.userId = leader.id;
        k.name = "王小明";
        k.bank = bank;
        k.number = number;
        st.cards.add(k);
        return k;
    }

    /** the app started by the signed-in leader, on the 管理 tab. */
    private View tab() {
        Host.signIn(leader.mobile);
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        Host.waitFor(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainChild4Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no 管理 tab");
    }

    /** taps grid entry i; the screen it opened, or null. */
    private <T extends Activity> T entry(View main, int i, Class<T> cls) {
        RecyclerView grid = main.findViewById(R.id.my_recycler);
        // Waits until the grid has a holder at position i, then taps it; a started activity is
        // only peeked, and Host.opened returns the screen.
        Host.waitFor(() -> grid.findViewHolderForAdapterPosition(i) != null);
        grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null ? null : Host.opened(cls);
    }

    private TiXianActivity tixian() {
        TiXianActivity tx = entry(tab(), 1, TiXianActivity.class);
        // Waits until the withdrawal screen has its balance data and its bank data before a test
        // taps anything.
        Host.waitFor(() -> tx.data != null && tx.dataBankBean != null);
        return tx;
    }

    /**
     * The screen shows its first page of 10 rows; its next requests for more get these replies
     * (null: the connection drops), and pulling up again and again still shows all n rows.
     */
    private static void askedForAgain(Activity a, String path, int n, String... replies) {
        RecyclerView list = a.findViewById(R.id.my_recycler);
        // The first page must show 10 rows before any reply is queued, so the queued replies reach
        // the later page requests.
        rows(a, 10);
        for (String reply : replies) {
            Host.answerNext(path, reply);
        }
        Host.pullUpUntil(a.findViewById(R.id.refreshLayout), list, n);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.waitFor(() -> true);
    }

    /**
     * Taps a row of the screen's list, or only the view with the first id given; any further ids
     * are ignored.
     */
    private static void click(Activity a, int row, int... child) {
        View item = ((RecyclerView) a.findViewById(R.id.my_recycler)).findViewHolderForAdapterPosition(row).itemView;
        (child.length == 0 ? item : item.findViewById(child[0])).performClick();
    }

    private static String text(Activity a, int id) {
        // Looks through the whole window, so the id can belong to any view shown in the activity.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the n rows of the screen's list: shown texts joined by "|", bound to one holder as when recycled. */
    private static List<String> rows(Activity a, int n) {
        RecyclerView list = a.findViewById(R.id.my_recycler);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder of view type 0 is made and rebound for every position, so every row must use
        // that view type.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            adapter.bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            for (View v : views(holder.itemView)) {
                // Only visible, non-empty TextViews count, in depth-first order, so blank or
                // hidden labels leave no empty parts.
                if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).length() > 0) {
                    row.append(row.length() > 0 ? "|" : "").append(((TextView) v).getText());
                }
            }
            out.add(row.toString());
        }
        return out;
    }

    private static void has(String row, String... parts) {
        for (String part : parts) {
            assertTrue(row, row.contains(part));
        }
    }

    /**
     * Returns the view and then all its descendants in depth-first pre-order.
     */
    private static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
