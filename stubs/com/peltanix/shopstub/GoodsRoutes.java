// Stand-in for the app's shop server (used by the tests and the start command): the endpoints for
// search, favourites, addresses, cards, coupons, verification, phone change, the order list and logistics.
//
// Rules (one line each):
// - hot: the hot words are seed "search_hot"; the history is the user's keywords, newest first (none when not logged in).
// - goodsbycate: goods of category "cid" (0 or less: every category) whose name or category name contains "keyword"
//   (ignoring case; no keyword: all), in seed order, 5 a page; page 1 of a logged-in user's search puts the keyword
//   first in the history (once; at most 10 kept).
// - collection toggles a goods in the favourites; mycollection lists them newest first, 5 a page.
// - addresses: mobile is 11 digits starting with 1; the one saved with is_default 1 becomes the only default;
//   is_default in a reply marks ShopState.defaultAddress.
// - cards: the number is 12 to 19 digits; the Alipay account is an 11-digit mobile or an e-mail address.
// - coupons given out: the first time a user's coupons are looked at (mycoupon, or prepareCoupons called by another
//   endpoint) the user gets 满100减10 and 满300减30, both due 30 days later; a usable coupon past its due date
//   becomes expired (status 3) whenever they are looked at. mycoupon "type" is the status (1 usable, 2 used, 3 expired).
// - ren: a name and an 18-character ID card number (17 digits, then a digit or X) verify at once (ren 1).
// - editmobile: the new mobile must be unused, and the code the newest one sent to it (as AccountRoutes.useCode).
// - myorder: the user's orders of "status", newest first, 5 a page; "orderid" is the order's id, "dsn" its number.
// - logistics: only for a shipped order (OrderRoutes.shipment); events newest first: picked up and sent off at the
//   ship time, then, once the order is received, signed for at the time the stand-in first sees it received.
package com.peltanix.shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class GoodsRoutes {

    static final int HISTORY_SIZE = 10;

    /** per server state: search history by user id, users given the welcome coupons, when orders were seen received. */
    private static final Map<ShopState, Map<Integer, List<String>>> HISTORY = new WeakHashMap<>();
    private static final Map<ShopState, Set<Integer>> WELCOMED = new WeakHashMap<>();
    private static final Map<ShopState, Map<Integer, Long>> SIGNED = new WeakHashMap<>();

    static void install(ShopServer s) {
        final ShopState st = s.state();
        s.on(Routes.API + "api/hot", false, c -> hot(st, c.user()));
        s.on(Routes.API + "api/delhistory", true, c -> delHistory(st, c));
        s.on(Routes.API + "api/goodsbycate", false, c -> goodsByCate(st, c));
        s.on(Routes.API + "goods/collection", true, c -> collection(st, c));
        s.on(Routes.API + "goods/mycollection", true, c -> Routes.page(kept(st, c.user()), c.intParam("page", 1)));
        s.on(Routes.API + "goods/delcollection", true, c -> delCollection(st, c));
        s.on(Routes.API + "center/address", true, c -> addresses(st, c.user()));
        s.on(Routes.API + "center/addaddress", true, c -> addAddress(st, c));
        s.on(Routes.API + "center/deladdress", true, c -> delAddress(st, c));
        s.on(Routes.API + "center/bank", true, c -> banks(st, c.user()));
        s.on(Routes.API + "center/addbank", true, c -> addBank(st, c));
        s.on(Routes.API + "center/delbank", true, c -> delBank(st, c));
        s.on(Routes.API + "center/alicode", true, c -> aliCode(c));
        s.on(Routes.API + "center/mycoupon", true, c -> myCoupons(st, c.user(), c.intParam("type", 1), c.intParam("page", 1)));
        s.on(Routes.API + "center/ren", true, c -> ren(c));
        s.on(Routes.API + "center/editmobile", true, c -> editMobile(st, c));
        s.on(Routes.API + "goods/myorder", true, c -> myOrders(st, c.user(), c.intParam("status", 0), c.intParam("page", 1)));
        s.on(Routes.API + "goods/logistics", true, c -> logistics(st, c.user(), c.intParam("orderid", 0)));
    }

    private static <V> V of(Map<ShopState, V> m, ShopState st, V fresh) {
        synchronized (m) {
            V v = m.get(st);
            if (v == null) {
                v = fresh;
                m.put(st, v);
            }
            return v;
        }
    }

    // ---- search ----

    static List<String> history(ShopState st, User u) {
        Map<Integer, List<String>> all = of(HISTORY, st, new HashMap<Integer, List<String>>());
        List<String> h = all.get(u.id);
        if (h == null) {
            h = new ArrayList<>();
            all.put(u.id, h);
        }
        return h;
    }

    static JsonObject hot(ShopState st, User u) {
        JsonObject d = new JsonObject();
        d.add("hot", st.list("search_hot").deepCopy());
        JsonArray h = new JsonArray();
        if (u != null) {
            for (String k : history(st, u)) {
                h.add(k);
            }
        }
        d.add("history", h);
        return d;
    }

    static Object delHistory(ShopState st, Call c) {
        history(st, c.user()).clear();
        c.msg("已清空");
        return null;
    }

    static JsonObject goodsByCate(ShopState st, Call c) {
        int cid = c.intParam("cid", 0);
        int page = c.intParam("page", 1);
        String keyword = c.param("keyword") == null ? "" : c.param("keyword").trim();
        String key = keyword.toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (cid > 0 && g.get("cid").getAsInt() != cid) {
                continue;
            }
            String text = (g.get("name").getAsString() + " " + cateName(st, g.get("cid").getAsInt())).toLowerCase(Locale.ROOT);
            if (text.contains(key)) {
                out.add(g);
            }
        }
        if (c.user() != null && !keyword.isEmpty() && page <= 1) {
            List<String> h = history(st, c.user());
            h.remove(keyword);
            h.add(0, keyword);
            while (h.size() > HISTORY_SIZE) {
                h.remove(h.size() - 1);
            }
        }
        return Routes.page(out, page);
    }

    static String cateName(ShopState st, int cid) {
        for (JsonElement e : st.list("cate")) {
            if (e.getAsJsonObject().get("cid").getAsInt() == cid) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    // ---- favourites ----

    static List<Integer> favourites(ShopState st, User u) {
        List<Integer> l = st.favourites.get(u.id);
        if (l == null) {
            l = new ArrayList<>();
            st.favourites.put(u.id, l);
        }
        return l;
    }

    static Object collection(ShopState st, Call c) {
        int goodsId = c.intParam("goods_id", 0);
        if (st.goods(goodsId) == null) {
            throw new Refused("商品不存在");
        }
        List<Integer> l = favourites(st, c.user());
        if (l.remove(Integer.valueOf(goodsId))) {
            c.msg("已取消收藏");
        } else {
            l.add(goodsId);
            c.msg("收藏成功");
        }
        return null;
    }

    static List<JsonObject> kept(ShopState st, User u) {
        List<JsonObject> out = new ArrayList<>();
        List<Integer> l = favourites(st, u);
        for (int i = l.size() - 1; i >= 0; i--) {
            JsonObject g = st.goods(l.get(i));
            if (g != null) {
                out.add(g);
            }
        }
        return out;
    }

    static Object delCollection(ShopState st, Call c) {
        if (!favourites(st, c.user()).remove(Integer.valueOf(c.intParam("goods_id", 0)))) {
            throw new Refused("未收藏该商品");
        }
        c.msg("已取消收藏");
        return null;
    }

    // ---- addresses ----

    static JsonArray addresses(ShopState st, User u) {
        ShopState.Address def = st.defaultAddress(u);
        JsonArray a = new JsonArray();
        for (ShopState.Address x : st.addresses(u)) {
            JsonObject o = new JsonObject();
            o.addProperty("address_id", x.id);
            o.addProperty("name", x.name);
            o.addProperty("mobile", x.mobile);
            o.addProperty("address", x.address);
            o.addProperty("detail", x.detail);
            o.addProperty("is_default", x == def ? 1 : 0);
            a.add(o);
        }
        return a;
    }

    static ShopState.Address address(ShopState st, User u, int id) {
        for (ShopState.Address x : st.addresses(u)) {
            if (x.id == id) {
                return x;
            }
        }
        throw new Refused("地址不存在");
    }

    static Object addAddress(ShopState st, Call c) {
        User u = c.user();
        String name = c.need("name");
        String mobile = c.need("mobile");
        String region = c.need("address");
        String detail = c.need("detail");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused("手机号格式不正确");
        }
        String id = c.param("address_id");
        ShopState.Address a;
        if (id == null || id.trim().isEmpty()) {
            a = new ShopState.Address();
            a.id = st.nextId();
            st.addresses(u).add(a);
        } else {
            a = address(st, u, c.intParam("address_id", 0));
        }
        a.name = name;
        a.mobile = mobile;
        a.address = region;
        a.detail = detail;
        a.isDefault = "1".equals(c.param("is_default"));
        if (a.isDefault) {
            for (ShopState.Address x : st.addresses(u)) {
                x.isDefault = x == a;
            }
        }
        c.msg("保存成功");
        return null;
    }

    static Object delAddress(ShopState st, Call c) {
        User u = c.user();
        st.addresses(u).remove(address(st, u, c.intParam("address_id", 0)));
        c.msg("删除成功");
        return null;
    }

    // ---- cards and Alipay ----

    static JsonObject banks(ShopState st, User u) {
        JsonArray bank = new JsonArray();
        for (ShopState.Card k : st.cards) {
            if (k.userId == u.id) {
                JsonObject o = new JsonObject();
                o.addProperty("card_id", k.id);
                o.addProperty("name", k.name);
                o.addProperty("bank", k.bank);
                o.addProperty("code", k.number);
                bank.add(o);
            }
        }
        JsonObject ali = new JsonObject();
        ali.addProperty("ali_code", u.alipay);
        JsonObject d = new JsonObject();
        d.add("bank", bank);
        d.add("ali", ali);
        return d;
    }

    static ShopState.Card card(ShopState st, User u, int id) {
        for (ShopState.Card k : st.cards) {
            if (k.id == id && k.userId == u.id) {
                return k;
            }
        }
        throw new Refused("银行卡不存在");
    }

    static Object addBank(ShopState st, Call c) {
        User u = c.user();
        String name = c.need("name");
        String bank = c.need("bank");
        String code = c.need("code").replace(" ", "");
        if (!code.matches("\\d{12,19}")) {
            throw new Refused("银行卡号格式不正确");
        }
        String id = c.param("card_id");
        ShopState.Card k;
        if (id == null || id.trim().isEmpty()) {
            k = new ShopState.Card();
            k.id = st.nextId();
            k.userId = u.id;
            st.cards.add(k);
        } else {
            k = card(st, u, c.intParam("card_id", 0));
        }
        k.name = name;
        k.bank = bank;
        k.number = code;
        c.msg("保存成功");
        return null;
    }

    static Object delBank(ShopState st, Call c) {
        st.cards.remove(card(st, c.user(), c.intParam("card_id", 0)));
        c.msg("删除成功");
        return null;
    }

    static Object aliCode(Call c) {
        String code = c.need("ali_code");
        if (!code.matches("1\\d{10}") && !code.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Refused("支付宝账号格式不正确");
        }
        c.user().alipay = code;
        c.msg("绑定成功");
        return null;
    }

    // ---- coupons ----

    /** gives a user the welcome coupons once, and marks the user's overdue usable coupons expired. */
    public static void prepareCoupons(ShopState st, User u) {
        if (u == null) {
            return;
        }
        synchronized (st) {
            String today = day(0);
            if (of(WELCOMED, st, new HashSet<Integer>()).add(u.id)) {
                String due = day(30);
                st.coupons.add(coupon(st, u, "100.00", "10.00", due));
                st.coupons.add(coupon(st, u, "300.00", "30.00", due));
            }
            for (ShopState.Coupon k : st.coupons) {
                if (k.userId == u.id && k.status == 1 && k.dueTime.compareTo(today) < 0) {
                    k.status = 3;
                }
            }
        }
    }

    static ShopState.Coupon coupon(ShopState st, User u, String condition, String reduce, String due) {
        ShopState.Coupon k = new ShopState.Coupon();
        k.id = st.nextId();
        k.userId = u.id;
        k.condition = condition;
        k.reduce = reduce;
        k.dueTime = due;
        return k;
    }

    /** the date that many days from today, as yyyy-MM-dd. */
    static String day(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(cal.getTime());
    }

    static JsonObject myCoupons(ShopState st, User u, int type, int page) {
        prepareCoupons(st, u);
        List<JsonObject> list = new ArrayList<>();
        for (ShopState.Coupon k : st.coupons) {
            if (k.userId == u.id && k.status == type) {
                JsonObject o = new JsonObject();
                o.addProperty("id", k.id);
                o.addProperty("reduce", k.reduce);
                o.addProperty("condition", k.condition);
                o.addProperty("w_reduce", k.reduce);
                o.addProperty("due_time", k.dueTime);
                o.addProperty("status", k.status);
                list.add(o);
            }
        }
        return page(list, page);
    }

    /** one page (1-based) of items and the page count: {list, page}. */
    static JsonObject page(List<JsonObject> items, int page) {
        JsonArray list = new JsonArray();
        int from = (Math.max(page, 1) - 1) * Routes.PAGE_SIZE;
        for (int i = from; i < items.size() && i < from + Routes.PAGE_SIZE; i++) {
            list.add(items.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("page", (items.size() + Routes.PAGE_SIZE - 1) / Routes.PAGE_SIZE);
        return d;
    }

    // ---- verification and mobile ----

    static Object ren(Call c) {
        User u = c.user();
        String name = c.need("real_name");
        String card = c.need("id_card");
        if (u.ren == 1) {
            throw new Refused("已完成实名认证");
        }
        if (!card.matches("\\d{17}[\\dXx]")) {
            throw new Refused("身份证号格式不正确");
        }
        u.realName = name;
        u.idCard = card.toUpperCase(Locale.ROOT);
        u.ren = 1;
        c.msg("认证成功");
        return null;
    }

    static Object editMobile(ShopState st, Call c) {
        User u = c.user();
        String mobile = c.need("mobile");
        String code = c.need("code");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused("手机号格式不正确");
        }
        if (st.userByMobile(mobile) != null) {
            throw new Refused("该手机号已注册");
        }
        AccountRoutes.useCode(st, mobile, code);
        u.mobile = mobile;
        c.msg("修改成功");
        return null;
    }

    // ---- orders ----

    static JsonObject myOrders(ShopState st, User u, int status, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            ShopState.Order o = st.orders.get(i);
            if (o.userId != u.id || o.status != status) {
                continue;
            }
            JsonObject g = st.goods(o.goodsId);
            JsonObject x = new JsonObject();
            x.addProperty("orderid", o.id);
            x.addProperty("dsn", o.orderid);
            x.addProperty("pic", g == null ? "" : g.get("pic").getAsString());
            x.addProperty("name", g == null ? "" : g.get("name").getAsString());
            x.addProperty("price", o.price);
            x.addProperty("unit", g == null ? "" : g.get("unit").getAsString());
            x.addProperty("num", o.num);
            x.addProperty("total", o.total);
            x.addProperty("status", o.status);
            list.add(x);
        }
        return page(list, page);
    }

    static JsonObject logistics(ShopState st, User u, int orderId) {
        ShopState.Order o = OrderRoutes.order(st, u, orderId);
        OrderRoutes.Shipment sh = OrderRoutes.shipment(st, o.id);
        if (sh == null) {
            throw new Refused("订单尚未发货");
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        String shipped = f.format(new Date(sh.shippedAt * 1000));
        JsonArray kuai = new JsonArray();
        if (o.status == 3) {
            Map<Integer, Long> signed = of(SIGNED, st, new HashMap<Integer, Long>());
            if (!signed.containsKey(o.id)) {
                signed.put(o.id, System.currentTimeMillis());
            }
            kuai.add(event(f.format(new Date(signed.get(o.id))), "【已签收】快件已签收，感谢使用" + sh.company));
        }
        kuai.add(event(shipped, "【运输中】快件已发出，正发往收货地址"));
        kuai.add(event(shipped, "【已揽收】" + sh.company + "已收取快件"));
        JsonObject info = new JsonObject();
        info.addProperty("kuai", sh.company);
        info.addProperty("kuai_com", sh.number.replaceAll("\\d", ""));
        info.addProperty("kuai_dsn", sh.number);
        info.addProperty("kuai_mobile", sh.phone);
        JsonObject d = new JsonObject();
        d.add("info", info);
        d.add("kuai", kuai);
        return d;
    }

    static JsonObject event(String time, String station) {
        JsonObject e = new JsonObject();
        e.addProperty("AcceptTime", time);
        e.addProperty("AcceptStation", station);
        return e;
    }
}
