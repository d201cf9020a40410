// Stand-in for the app's shop server (used by the tests and the start command): the endpoints for
// categories, zones, goods detail, orders, payment, receipt, logistics.
//
// Rules (one line each):
// - getcate / getspecial: every category / zone of the seed, in seed order.
// - goodsbyspecial: the goods of zone "sid" in seed order, 5 a page; "page" is the page count.
// - goods detail: the seed goods, pictures = its own picture then seed goods_detail.images, content = its name as a heading then goods_detail.content; collection 1 when in the user's favourites.
// - an order's "orderid" in every reply and request is its numeric id; "dsn" is its number: "CB" + placing date (yyyyMMdd) + the id as 6 digits.
// - order amounts: line = unit price × num; total = line less the coupon's reduce (not below 0.00), two decimals.
// - addorder: num 1..99, the address must be the user's own, the coupon (if sent) must be the user's, usable (status 1) and its condition ≤ the line; the coupon becomes used (status 2).
// - usecoupon: the user's usable coupons whose condition ≤ "money" (the goods' unit price), oldest first, 5 a page; "special" is not a restriction here.
// - a new order is unpaid (status 0); its pay deadline ("time") is 30 minutes after it was placed.
// - payment is not connected: the pay page answers unpaid and changes nothing; only markPaid / markShipped (called by a test) move an order on.
// - ispay: data 1 while the order is unpaid and before its deadline, else 0 with the reason.
// - receive: only a shipped order (status 2) of the user becomes received (status 3).
// - markShipped: carrier 顺丰速运, tracking number "SF" + (1000000000 + id), phone 95338, shipped now.
package com.peltanix.shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class OrderRoutes {

    /** the pay page's path below /index.php (what addorder and orderdetail answer as "pay"). */
    public static final String PAY_PATH = "/api/goods/pay";
    static final int PAY_MINUTES = 30;

    /** how a shipped order travels (markShipped); read by the logistics endpoint. */
    public static class Shipment {
        public String company;
        public String number;
        public String phone;
        /** epoch seconds. */
        public long shippedAt;
    }

    private static final Map<ShopState, Map<Integer, Shipment>> SHIPMENTS = new WeakHashMap<>();

    static void install(ShopServer s) {
        final ShopState st = s.state();
        s.on(Routes.API + "api/getcate", false, c -> Routes.pickAll(st.list("cate"), "cid", "name", "pic"));
        s.on(Routes.API + "api/getspecial", false, c -> Routes.pickAll(st.list("special"), "sid", "name", "pic"));
        s.on(Routes.API + "api/goodsbyspecial", false, c -> Routes.page(bySpecial(st, c.intParam("sid", 0)), c.intParam("page", 1)));
        s.on(Routes.API + "api/goodsdetail", false, c -> goodsDetail(st, c.user(), c.intParam("goods_id", 0)));
        s.on(Routes.API + "goods/addorder", true, c -> addOrder(st, c));
        s.on(Routes.API + "goods/orderdetail", true, c -> orderDetail(st, order(st, c.user(), c.intParam("orderid", 0))));
        s.on(Routes.API + "center/ispay", true, c -> isPay(st, c, order(st, c.user(), c.intParam("orderid", 0))));
        s.on(Routes.API + "goods/receive", true, c -> receive(c, order(st, c.user(), c.intParam("orderid", 0))));
        s.on(Routes.API + "center/usecoupon", true, c -> {
            GoodsRoutes.prepareCoupons(st, c.user());
            return useCoupons(st, c.user(), money(c.param("money")), c.intParam("page", 1));
        });
        s.page("/index.php" + PAY_PATH, c -> payHtml(payOrder(st, c.intParam("orderid", 0))));
    }

    // ---- for tests: the only ways an order gets paid or shipped ----

    /** marks an unpaid order paid (status 1). */
    public static void markPaid(ShopState st, int orderId) {
        synchronized (st) {
            ShopState.Order o = find(st, orderId);
            if (o.status != 0) {
                throw new IllegalStateException("order " + orderId + " is not unpaid: status " + o.status);
            }
            o.status = 1;
        }
    }

    /** marks an unpaid or paid order shipped (status 2) and records its shipment. */
    public static void markShipped(ShopState st, int orderId) {
        synchronized (st) {
            ShopState.Order o = find(st, orderId);
            if (o.status > 1) {
                throw new IllegalStateException("order " + orderId + " is already shipped: status " + o.status);
            }
            o.status = 2;
            Shipment sh = new Shipment();
            sh.company = "顺丰速运";
            sh.number = "SF" + (1000000000L + o.id);
            sh.phone = "95338";
            sh.shippedAt = System.currentTimeMillis() / 1000;
            shipments(st).put(o.id, sh);
        }
    }

    /** the shipment of a shipped order, or null when it has not been shipped. */
    public static Shipment shipment(ShopState st, int orderId) {
        return shipments(st).get(orderId);
    }

    private static Map<Integer, Shipment> shipments(ShopState st) {
        synchronized (SHIPMENTS) {
            Map<Integer, Shipment> m = SHIPMENTS.get(st);
            if (m == null) {
                m = Collections.synchronizedMap(new HashMap<Integer, Shipment>());
                SHIPMENTS.put(st, m);
            }
            return m;
        }
    }

    // ---- goods ----

    static List<JsonObject> bySpecial(ShopState st, int sid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("goods")) {
            if (e.getAsJsonObject().get("sid").getAsInt() == sid) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject detailSeed(ShopState st) {
        JsonObject d = st.seed.getAsJsonObject("goods_detail");
        return d == null ? new JsonObject() : d;
    }

    static JsonObject goodsDetail(ShopState st, User u, int goodsId) {
        JsonObject g = st.goods(goodsId);
        if (g == null) {
            throw new Refused("商品不存在");
        }
        JsonObject seed = detailSeed(st);
        JsonObject d = Routes.pick(g, "goods_id", "name", "pic", "price", "unit", "tag");
        JsonArray image = new JsonArray();
        image.add(g.get("pic").getAsString());
        if (seed.has("images")) {
            image.addAll(seed.getAsJsonArray("images"));
        }
        d.add("image", image);
        StringBuilder content = new StringBuilder("<h3>").append(g.get("name").getAsString()).append("</h3>");
        if (seed.has("content")) {
            content.append(seed.get("content").getAsString());
        }
        d.addProperty("content", content.toString());
        List<Integer> kept = u == null ? null : st.favourites.get(u.id);
        d.addProperty("collection", kept != null && kept.contains(goodsId) ? 1 : 0);
        d.addProperty("server", server(st));
        d.addProperty("link", (seed.has("link") ? seed.get("link").getAsString() : "") + goodsId);
        return d;
    }

    static String server(ShopState st) {
        JsonObject seed = detailSeed(st);
        return seed.has("server") ? seed.get("server").getAsString() : "";
    }

    // ---- orders ----

    static JsonObject addOrder(ShopState st, Call c) {
        User u = c.user();
        JsonObject g = st.goods(c.intParam("goods_id", 0));
        if (g == null) {
            throw new Refused("商品不存在");
        }
        int num = c.intParam("num", 1);
        if (num < 1 || num > 99) {
            throw new Refused("购买数量不正确");
        }
        int addressId = c.intParam("address_id", -1);
        ShopState.Address address = null;
        for (ShopState.Address a : st.addresses(u)) {
            if (a.id == addressId) {
                address = a;
            }
        }
        if (address == null) {
            throw new Refused("请选择收货地址");
        }
        BigDecimal price = new BigDecimal(g.get("price").getAsString());
        BigDecimal line = price.multiply(new BigDecimal(num));
        BigDecimal total = line;
        ShopState.Coupon coupon = null;
        String couponId = c.param("coupon_id");
        if (couponId != null && !couponId.trim().isEmpty()) {
            coupon = coupon(st, c.intParam("coupon_id", 0));
            if (coupon == null || coupon.userId != u.id || coupon.status != 1) {
                throw new Refused("优惠券不可用");
            }
            if (new BigDecimal(coupon.condition).compareTo(line) > 0) {
                throw new Refused("未满足优惠券使用条件");
            }
            total = line.subtract(new BigDecimal(coupon.reduce)).max(BigDecimal.ZERO);
        }
        ShopState.Order o = new ShopState.Order();
        o.id = st.nextId();
        o.addtime = System.currentTimeMillis() / 1000;
        o.orderid = "CB" + new SimpleDateFormat("yyyyMMdd").format(new Date(o.addtime * 1000)) + String.format("%06d", o.id);
        o.userId = u.id;
        o.goodsId = g.get("goods_id").getAsInt();
        o.num = num;
        o.price = money(price);
        o.total = money(total);
        o.couponId = coupon == null ? 0 : coupon.id;
        o.addressId = address.id;
        o.remark = c.param("remark") == null ? "" : c.param("remark").trim();
        o.status = 0;
        st.orders.add(o);
        if (coupon != null) {
            coupon.status = 2;
        }
        c.msg("下单成功");
        JsonObject d = new JsonObject();
        d.addProperty("orderid", String.valueOf(o.id));
        d.addProperty("pay", PAY_PATH);
        return d;
    }

    /** the user's order with that id; refuses when there is none. */
    static ShopState.Order order(ShopState st, User u, int orderId) {
        for (ShopState.Order o : st.orders) {
            if (o.id == orderId && o.userId == u.id) {
                return o;
            }
        }
        throw new Refused("订单不存在");
    }

    static ShopState.Order find(ShopState st, int orderId) {
        for (ShopState.Order o : st.orders) {
            if (o.id == orderId) {
                return o;
            }
        }
        throw new IllegalArgumentException("no order " + orderId);
    }

    static ShopState.Coupon coupon(ShopState st, int id) {
        for (ShopState.Coupon k : st.coupons) {
            if (k.id == id) {
                return k;
            }
        }
        return null;
    }

    static JsonObject orderDetail(ShopState st, ShopState.Order o) {
        JsonObject g = st.goods(o.goodsId);
        ShopState.Address a = null;
        List<ShopState.Address> addresses = st.addresses.get(o.userId);
        for (int i = 0; addresses != null && i < addresses.size(); i++) {
            if (addresses.get(i).id == o.addressId) {
                a = addresses.get(i);
            }
        }
        ShopState.Coupon k = o.couponId == 0 ? null : coupon(st, o.couponId);
        JsonObject d = new JsonObject();
        d.addProperty("orderid", o.id);
        d.addProperty("dsn", o.orderid);
        d.addProperty("status", o.status);
        d.addProperty("time", o.addtime + PAY_MINUTES * 60);
        d.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.addtime * 1000)));
        d.addProperty("name", a == null ? "" : a.name);
        d.addProperty("mobile", a == null ? "" : a.mobile);
        d.addProperty("address", a == null ? "" : a.address + a.detail);
        d.addProperty("goods_id", o.goodsId);
        d.addProperty("goods_name", g == null ? "" : g.get("name").getAsString());
        d.addProperty("pic", g == null ? "" : g.get("pic").getAsString());
        d.addProperty("price", o.price);
        d.addProperty("unit", g == null ? "" : g.get("unit").getAsString());
        d.addProperty("num", o.num);
        d.addProperty("total", o.total);
        d.addProperty("coupon_w_money", k == null ? "0" : k.reduce);
        d.addProperty("remark", o.remark);
        d.addProperty("server", server(st));
        d.addProperty("pay", PAY_PATH);
        return d;
    }

    static int isPay(ShopState st, Call c, ShopState.Order o) {
        if (o.status != 0) {
            c.msg("订单已支付");
            return 0;
        }
        if (System.currentTimeMillis() / 1000 > o.addtime + PAY_MINUTES * 60) {
            c.msg("订单已超过支付时间");
            return 0;
        }
        c.msg("订单待支付");
        return 1;
    }

    static Object receive(Call c, ShopState.Order o) {
        if (o.status != 2) {
            throw new Refused(o.status < 2 ? "订单尚未发货" : "订单已确认收货");
        }
        o.status = 3;
        c.msg("确认收货成功");
        return null;
    }

    /** the order the pay page is for; payment is not available, so it stays unpaid. */
    static ShopState.Order payOrder(ShopState st, int orderId) {
        ShopState.Order o = null;
        for (ShopState.Order x : st.orders) {
            if (x.id == orderId) {
                o = x;
            }
        }
        if (o == null) {
            throw new Refused("订单不存在");
        }
        return o;
    }

    /** the pay page as HTML: the order and that it stays unpaid (payment is not connected here). */
    public static String payHtml(ShopState.Order o) {
        String state = o.status == 0 ? "未支付" : "已支付";
        return "<html><head><meta charset=\"utf-8\"><title>订单支付</title></head><body>"
                + "<h3>订单支付</h3><p>订单编号：" + o.orderid + "</p><p>应付金额：" + o.total + "</p>"
                + "<p>支付状态：" + state + "</p>"
                + (o.status == 0 ? "<p>支付通道未接入，订单保持未支付，可稍后在订单详情中重新支付。</p>" : "")
                + "</body></html>";
    }

    // ---- coupons ----

    static JsonObject useCoupons(ShopState st, User u, BigDecimal money, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (ShopState.Coupon k : st.coupons) {
            if (k.userId == u.id && k.status == 1 && new BigDecimal(k.condition).compareTo(money) <= 0) {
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
        JsonArray arr = new JsonArray();
        int from = (Math.max(page, 1) - 1) * Routes.PAGE_SIZE;
        for (int i = from; i < list.size() && i < from + Routes.PAGE_SIZE; i++) {
            arr.add(list.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("list", arr);
        d.addProperty("page", (list.size() + Routes.PAGE_SIZE - 1) / Routes.PAGE_SIZE);
        return d;
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            throw new Refused("参数错误");
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
