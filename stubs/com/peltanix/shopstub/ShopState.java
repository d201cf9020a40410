// Stand-in for the app's shop server (used by the tests and the start command):
// everything the stand-in knows, held in memory: the seed data and what the app has sent.
//
// Rules the stand-in uses (one line each):
// - new goods: every goods with "is_new", newest (highest goods_id) first, 5 a page; "page" is the page count.
// - featured goods (home "jing"): every goods with "jing", in seed order.
// - a goods' special_id is its zone's sid, as a string.
// - default address: the user's address marked default, else the first one, else none (null).
// - usable coupons: the user's coupons with status 1.
// - invite code: "CB" followed by 1000 + the user id.
// - a new user's name: "用户" followed by the last 4 digits of the mobile.
// - token: a random hex string, made at each login; the user's previous token stops working.
package com.peltanix.shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ShopState {

    /** a delivery address of a user. */
    public static class Address {
        public int id;
        public String name;
        public String mobile;
        public String address;
        public String detail;
        public boolean isDefault;
    }

    /** an order; status 0 unpaid, 1 paid (to ship), 2 shipped (to receive), 3 received (done). */
    public static class Order {
        public int id;
        public String orderid;
        public int userId;
        public int goodsId;
        public int num;
        /** unit price, line total less the coupon, as "0.00" strings. */
        public String price;
        public String total;
        public int couponId;
        public int addressId;
        public String remark = "";
        public int status;
        public long addtime;
    }

    /** a coupon of a user; status 1 usable, 2 used, 3 expired. */
    public static class Coupon {
        public int id;
        public int userId;
        /** the order amount it needs, and the amount it takes off, as "0.00" strings. */
        public String condition;
        public String reduce;
        public String dueTime;
        public int status = 1;
    }

    /** a bank card of a user. */
    public static class Card {
        public int id;
        public int userId;
        public String name;
        public String bank;
        public String number;
    }

    /** a withdrawal; type 1 Alipay, 2 bank card. */
    public static class Withdrawal {
        public int id;
        public int userId;
        public int type;
        public int cardId;
        public String money;
        public long addtime;
    }

    public final List<Order> orders = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    /** favourite goods ids by user id, in the order they were added. */
    public final Map<Integer, List<Integer>> favourites = new HashMap<>();
    private int nextId = 1;

    /** a new id for an order, coupon, card, withdrawal or address. */
    public synchronized int nextId() {
        return nextId++;
    }

    /** the seed file as read (keys banner, advertising, cate, special, goods). */
    public final JsonObject seed;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    /** SMS codes sent: {mobile, code}, oldest first. */
    public final List<String[]> outbox = new ArrayList<>();
    /** addresses by user id. */
    public final Map<Integer, List<Address>> addresses = new HashMap<>();

    private int nextUserId = 1;

    public ShopState(JsonObject seed) {
        this.seed = seed;
    }

    /** a list from the seed, e.g. "goods"; empty when the seed has none. */
    public JsonArray list(String key) {
        JsonArray a = seed.getAsJsonArray(key);
        return a == null ? new JsonArray() : a;
    }

    /** the goods with that id, or null. */
    public JsonObject goods(int goodsId) {
        for (JsonElement e : list("goods")) {
            if (e.getAsJsonObject().get("goods_id").getAsInt() == goodsId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized User addUser(String mobile, String password) {
        int id = nextUserId++;
        String tail = mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile;
        User u = new User(id, mobile, password, "用户" + tail, "CB" + (1000 + id));
        users.put(id, u);
        return u;
    }

    /** logs the user in and returns the new token. */
    public synchronized String login(User u) {
        if (u.token != null) {
            tokens.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return u.token;
    }

    /** the user of a token, or null for a missing or unknown token. */
    public synchronized User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized List<Address> addresses(User u) {
        List<Address> list = addresses.get(u.id);
        if (list == null) {
            list = new ArrayList<>();
            addresses.put(u.id, list);
        }
        return list;
    }

    /** the user's default address, or null; null user gives null. */
    public synchronized Address defaultAddress(User u) {
        if (u == null) {
            return null;
        }
        List<Address> list = addresses(u);
        for (Address a : list) {
            if (a.isDefault) {
                return a;
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }

    /** the number of coupons the user could use now; 0 when not logged in. */
    public synchronized int usableCoupons(User u) {
        int n = 0;
        for (Coupon c : coupons) {
            if (u != null && c.userId == u.id && c.status == 1) {
                n++;
            }
        }
        return n;
    }
}
