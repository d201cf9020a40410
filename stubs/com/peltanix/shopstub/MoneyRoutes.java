// Stand-in for the app's shop server (used by the tests and the start command): the endpoints for
// earnings, withdrawals, money logs and statistics.
//
// Rules these endpoints use (one line each):
// - a user's team: direct members (parentId is the user; z 1) and indirect ones (their parent is a direct member; z 2).
// - earnings come only from the team's paid orders (status 1, 2 or 3), dated at the order's time; own orders earn nothing.
// - red bag (type 1): a member's first paid order gives 10.00 (direct member) or 5.00 (indirect member).
// - shopping reward (type 2): each paid order of a member gives 10% (direct) or 5% (indirect) of the order total.
// - team management reward (type 5): each paid order of any member gives 2% of the order total.
// - amounts are rounded half up to 2 decimals; the goods' unit is the money unit and 1 unit = 1 yuan (rmb).
// - withdrawals count at once, under review (status 0); a type's balance = its earnings less the withdrawals from it.
// - money: total = all earnings, day = earnings dated today, money = total less all withdrawals.
// - a withdrawal needs 0 < amount <= its type's balance, and the bound Alipay account (style 1) or a card of the user (style 2).
// - lists are newest first, 10 a page; "page" is the page count (at least 1).
// - moneylog with start and end (yyyy-MM-dd) keeps the earnings of those days, both included.
// - month / getday rows are the months / days with team paid orders: total_money their totals, num their count, run the user's earnings from them.
// - day: the user's earnings dated that day; dayorder: the team's paid orders of that day.
// - zm answers only a verified user (ren 1); the certificate is dated the day it is first asked for.
package com.peltanix.shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MoneyRoutes {

    static final int PAGE_SIZE = 10;
    static final String[] SOURCES = {"", "红包奖励", "跨境购物奖", "团队管理奖"};
    /** what the app sends as a withdrawal's "type" (1 red bag, 2 shopping, 3 team) → earnings type. */
    static final int[] EARNING_TYPE = {0, 1, 2, 5};

    /** what a withdrawal has beyond ShopState.Withdrawal: the balance it came from and its text. */
    static class TxInfo {
        final int source;
        final String descr;

        TxInfo(int source, String descr) {
            this.source = source;
            this.descr = descr;
        }
    }

    static final Map<ShopState.Withdrawal, TxInfo> TX_INFO = Collections.synchronizedMap(new WeakHashMap<>());
    /** the day a verified user's certificate was first asked for (ms). */
    static final Map<User, Long> CERT_DAY = Collections.synchronizedMap(new WeakHashMap<>());

    /** one earnings record: from an order of a team member. */
    static class Earning {
        int type;
        int z;
        User member;
        ShopState.Order order;
        String unit;
        BigDecimal amount;
    }

    static void install(ShopServer s) {
        final ShopState st = s.state();
        s.on(Routes.API + "goods/money", true, c -> money(st, c.user()));
        s.on(Routes.API + "center/tx", true, c -> tx(st, c));
        s.on(Routes.API + "center/txlog", true, c -> txlog(st, c.user(), c.intParam("page", 1)));
        s.on(Routes.API + "goods/moneylog", true, c -> page(rows(filter(earnings(st, c.user()), 0, c.param("start"), c.param("end"))), c.intParam("page", 1)));
        s.on(Routes.API + "goods/redbag", true, c -> page(rows(filter(earnings(st, c.user()), 1, null, null)), c.intParam("page", 1)));
        s.on(Routes.API + "goods/consumer_money", true, c -> page(rows(filter(earnings(st, c.user()), 2, null, null)), c.intParam("page", 1)));
        s.on(Routes.API + "goods/team_money", true, c -> page(rows(filter(earnings(st, c.user()), 5, null, null)), c.intParam("page", 1)));
        s.on(Routes.API + "goods/month", true, c -> page(stats(st, c.user(), "yyyy-MM", null), c.intParam("page", 1)));
        s.on(Routes.API + "goods/getday", true, c -> stats(st, c.user(), "yyyy-MM-dd", c.need("time")));
        s.on(Routes.API + "goods/day", true, c -> rows(filter(earnings(st, c.user()), 0, c.need("time"), c.need("time"))));
        s.on(Routes.API + "goods/dayorder", true, c -> page(dayOrders(st, c.user(), c.need("time")), c.intParam("page", 1)));
        s.on(Routes.API + "goods/zm", true, c -> zm(c.user()));
    }

    // ---- earnings ----

    /** the user's members: user id → z (1 direct, 2 indirect). */
    static Map<Integer, Integer> team(ShopState st, User u) {
        Map<Integer, Integer> z = new LinkedHashMap<>();
        for (User m : st.users.values()) {
            if (m.parentId == u.id && m.id != u.id) {
                z.put(m.id, 1);
            }
        }
        for (User m : st.users.values()) {
            if (!z.containsKey(m.id) && m.id != u.id && z.get(m.parentId) != null && z.get(m.parentId) == 1) {
                z.put(m.id, 2);
            }
        }
        return z;
    }

    static boolean paid(ShopState.Order o) {
        return o.status >= 1 && o.status <= 3;
    }

    /** the team's paid orders, oldest first. */
    static List<ShopState.Order> teamOrders(ShopState st, Map<Integer, Integer> team) {
        List<ShopState.Order> out = new ArrayList<>();
        for (ShopState.Order o : st.orders) {
            if (paid(o) && team.containsKey(o.userId)) {
                out.add(o);
            }
        }
        Collections.sort(out, new Comparator<ShopState.Order>() {
            @Override
            public int compare(ShopState.Order a, ShopState.Order b) {
                int t = Long.compare(ms(a.addtime), ms(b.addtime));
                return t != 0 ? t : Integer.compare(a.id, b.id);
            }
        });
        return out;
    }

    /** every earnings record of the user, newest first. */
    static List<Earning> earnings(ShopState st, User u) {
        Map<Integer, Integer> team = team(st, u);
        List<Earning> out = new ArrayList<>();
        List<Integer> hadFirst = new ArrayList<>();
        for (ShopState.Order o : teamOrders(st, team)) {
            int z = team.get(o.userId);
            BigDecimal total = new BigDecimal(o.total);
            if (!hadFirst.contains(o.userId)) {
                hadFirst.add(o.userId);
                out.add(earning(st, 1, z, o, new BigDecimal(z == 1 ? "10.00" : "5.00")));
            }
            out.add(earning(st, 2, z, o, total.multiply(new BigDecimal(z == 1 ? "0.10" : "0.05"))));
            out.add(earning(st, 5, z, o, total.multiply(new BigDecimal("0.02"))));
        }
        Collections.reverse(out);
        return out;
    }

    static Earning earning(ShopState st, int type, int z, ShopState.Order o, BigDecimal amount) {
        Earning e = new Earning();
        e.type = type;
        e.z = z;
        e.member = st.users.get(o.userId);
        e.order = o;
        e.unit = unit(st, o);
        e.amount = amount.setScale(2, RoundingMode.HALF_UP);
        return e;
    }

    /** the records of one type (0 all) dated from start to end (yyyy-MM-dd, both included; null for no bound). */
    static List<Earning> filter(List<Earning> all, int type, String start, String end) {
        List<Earning> out = new ArrayList<>();
        for (Earning e : all) {
            String day = format(e.order.addtime, "yyyy-MM-dd");
            if ((type == 0 || e.type == type) && (empty(start) || day.compareTo(start) >= 0)
                    && (empty(end) || day.compareTo(end) <= 0)) {
                out.add(e);
            }
        }
        return out;
    }

    static BigDecimal sum(List<Earning> list) {
        BigDecimal s = BigDecimal.ZERO.setScale(2);
        for (Earning e : list) {
            s = s.add(e.amount);
        }
        return s;
    }

    /** the records as the app's list rows (MoneyLogBean / TJDayBean fields). */
    static List<JsonObject> rows(List<Earning> list) {
        List<JsonObject> out = new ArrayList<>();
        for (Earning e : list) {
            JsonObject r = new JsonObject();
            r.addProperty("type", e.type);
            r.addProperty("z", e.z);
            r.addProperty("level", e.member.level);
            r.addProperty("name", e.member.name);
            r.addProperty("addtime", format(e.order.addtime, "yyyy-MM-dd HH:mm:ss"));
            r.addProperty("descr", String.format("%s（订单%s）", e.type == 1 ? "首单红包" : e.type == 2 ? "跨境购物奖" : "团队管理奖", e.order.orderid));
            r.addProperty("dds", "+");
            r.addProperty("money", e.amount.toPlainString());
            r.addProperty("money_unit", e.unit);
            r.addProperty("rmb", e.amount.toPlainString());
            out.add(r);
        }
        return out;
    }

    // ---- balances and withdrawals ----

    static BigDecimal withdrawn(ShopState st, User u, int source) {
        BigDecimal s = BigDecimal.ZERO.setScale(2);
        for (ShopState.Withdrawal w : st.withdrawals) {
            TxInfo info = TX_INFO.get(w);
            if (w.userId == u.id && (source == 0 || (info != null && info.source == source))) {
                s = s.add(new BigDecimal(w.money));
            }
        }
        return s;
    }

    /** the balance that can be withdrawn from a type (1 red bag, 2 shopping, 3 team). */
    static BigDecimal balance(ShopState st, User u, List<Earning> all, int source) {
        return sum(filter(all, EARNING_TYPE[source], null, null)).subtract(withdrawn(st, u, source));
    }

    static JsonObject money(ShopState st, User u) {
        List<Earning> all = earnings(st, u);
        String today = format(System.currentTimeMillis(), "yyyy-MM-dd");
        BigDecimal total = sum(all);
        JsonObject d = new JsonObject();
        d.addProperty("total", total.toPlainString());
        d.addProperty("day", sum(filter(all, 0, today, today)).toPlainString());
        d.addProperty("money", total.subtract(withdrawn(st, u, 0)).toPlainString());
        String[] keys = {"", "red", "consumer", "team"};
        for (int i = 1; i <= 3; i++) {
            d.addProperty(keys[i] + "_money", balance(st, u, all, i).toPlainString());
            d.addProperty(keys[i] + "_set", String.format("提现金额须大于0且不超过%s余额，审核后1-3个工作日到账", SOURCES[i]));
        }
        return d;
    }

    static Object tx(ShopState st, Call c) {
        User u = c.user();
        int source = c.intParam("type", 0);
        if (source < 1 || source > 3) {
            throw new Refused("参数错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.need("money")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException | Refused e) {
            throw new Refused("请输入正确的金额");
        }
        if (amount.signum() <= 0) {
            throw new Refused("请输入正确的金额");
        }
        if (amount.compareTo(balance(st, u, earnings(st, u), source)) > 0) {
            throw new Refused("余额不足");
        }
        String style = c.param("style");
        String descr;
        int cardId = 0;
        if ("1".equals(style)) {
            if (empty(u.alipay)) {
                throw new Refused("请先绑定支付宝");
            }
            descr = "提现到支付宝 " + u.alipay;
        } else if ("2".equals(style)) {
            ShopState.Card card = null;
            for (ShopState.Card k : st.cards) {
                if (k.userId == u.id && String.valueOf(k.id).equals(c.param("card_id"))) {
                    card = k;
                }
            }
            if (card == null) {
                throw new Refused("请先绑定银行卡");
            }
            cardId = card.id;
            String n = card.number == null ? "" : card.number;
            descr = String.format("提现到银行卡 %s(%s)", card.bank, n.length() > 4 ? n.substring(n.length() - 4) : n);
        } else {
            throw new Refused("参数错误");
        }
        ShopState.Withdrawal w = new ShopState.Withdrawal();
        w.id = st.nextId();
        w.userId = u.id;
        w.type = Integer.parseInt(style);
        w.cardId = cardId;
        w.money = amount.toPlainString();
        w.addtime = System.currentTimeMillis() / 1000;
        st.withdrawals.add(w);
        TX_INFO.put(w, new TxInfo(source, descr));
        c.msg("提现申请已提交，请等待审核");
        return null;
    }

    static JsonObject txlog(ShopState st, User u, int page) {
        List<JsonObject> rows = new ArrayList<>();
        for (ShopState.Withdrawal w : st.withdrawals) {
            if (w.userId != u.id) {
                continue;
            }
            TxInfo info = TX_INFO.get(w);
            JsonObject r = new JsonObject();
            r.addProperty("descr", info == null ? (w.type == 1 ? "提现到支付宝" : "提现到银行卡") : info.descr);
            r.addProperty("money", w.money);
            r.addProperty("source", info == null ? "" : SOURCES[info.source]);
            r.addProperty("addtime", format(w.addtime, "yyyy-MM-dd HH:mm:ss"));
            r.addProperty("status", 0);
            rows.add(0, r);
        }
        return page(rows, page);
    }

    // ---- statistics ----

    /** rows {time, total_money, num, run} per period (pattern) of the team's paid orders, newest first; within = a yyyy-MM month or null. */
    static List<JsonObject> stats(ShopState st, User u, String pattern, String within) {
        Map<Integer, Integer> team = team(st, u);
        List<Earning> all = earnings(st, u);
        Map<String, BigDecimal[]> by = new LinkedHashMap<>();
        List<ShopState.Order> orders = teamOrders(st, team);
        Collections.reverse(orders);
        for (ShopState.Order o : orders) {
            if (within != null && !format(o.addtime, "yyyy-MM").equals(within)) {
                continue;
            }
            String key = format(o.addtime, pattern);
            BigDecimal[] v = by.get(key);
            if (v == null) {
                v = new BigDecimal[]{BigDecimal.ZERO.setScale(2), BigDecimal.ZERO, BigDecimal.ZERO.setScale(2)};
                by.put(key, v);
            }
            v[0] = v[0].add(new BigDecimal(o.total));
            v[1] = v[1].add(BigDecimal.ONE);
            for (Earning e : all) {
                if (e.order == o) {
                    v[2] = v[2].add(e.amount);
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, BigDecimal[]> en : by.entrySet()) {
            JsonObject r = new JsonObject();
            r.addProperty("time", en.getKey());
            r.addProperty("total_money", en.getValue()[0].toPlainString());
            r.addProperty("num", en.getValue()[1].toPlainString());
            r.addProperty("run", en.getValue()[2].toPlainString());
            out.add(r);
        }
        return out;
    }

    static List<JsonObject> dayOrders(ShopState st, User u, String day) {
        List<ShopState.Order> orders = teamOrders(st, team(st, u));
        Collections.reverse(orders);
        List<JsonObject> out = new ArrayList<>();
        for (ShopState.Order o : orders) {
            if (!format(o.addtime, "yyyy-MM-dd").equals(day)) {
                continue;
            }
            User buyer = st.users.get(o.userId);
            JsonObject g = st.goods(o.goodsId);
            JsonObject r = new JsonObject();
            r.addProperty("level", buyer.level);
            r.addProperty("status", o.status);
            r.addProperty("uname", buyer.name);
            r.addProperty("goods_name", g == null ? "" : g.get("name").getAsString());
            r.addProperty("dsn", o.orderid);
            r.addProperty("price", o.total);
            r.addProperty("unit", unit(st, o));
            r.addProperty("rmb", o.total);
            r.addProperty("add_time", format(o.addtime, "yyyy-MM-dd HH:mm:ss"));
            out.add(r);
        }
        return out;
    }

    static JsonObject zm(User u) {
        if (u.ren != 1) {
            throw new Refused("请先实名认证");
        }
        Long day = CERT_DAY.get(u);
        if (day == null) {
            day = System.currentTimeMillis();
            CERT_DAY.put(u, day);
        }
        JsonObject d = new JsonObject();
        d.addProperty("ren", u.ren);
        d.addProperty("level", u.level);
        d.addProperty("real_name", u.realName);
        d.addProperty("id_card", u.idCard);
        d.addProperty("z", "https://shop.example/pics/money_seal.png");
        d.addProperty("ren_time", day / 1000);
        d.addProperty("ren_time_y", format(day, "yyyy"));
        d.addProperty("ren_time_m", format(day, "MM"));
        d.addProperty("ren_time_d", format(day, "dd"));
        return d;
    }

    // ---- helpers ----

    /** one page (1-based) of rows and the page count: {list, page}. */
    static JsonObject page(List<JsonObject> rows, int page) {
        JsonArray list = new JsonArray();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) {
            list.add(rows.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("page", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return d;
    }

    /** the goods' unit of an order ("元" when the goods is unknown). */
    static String unit(ShopState st, ShopState.Order o) {
        JsonObject g = st.goods(o.goodsId);
        return g == null || !g.has("unit") ? "元" : g.get("unit").getAsString();
    }

    /** a time in ms (times below 10^11 are taken as seconds). */
    static long ms(long t) {
        return t < 100000000000L ? t * 1000 : t;
    }

    static String format(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms(t)));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
