// Stand-in for the app's shop server (used by the tests and the start command): the api endpoints,
// one line each: s.on(path, needsLogin, call -> data). Replies are computed from the seed and the
// state in ShopState (its rules are listed at its top).
package com.peltanix.shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Routes {

    public static final String API = "/index.php/api/";
    static final int PAGE_SIZE = 5;

    static void install(ShopServer s) {
        final ShopState st = s.state();
        s.on(API + "api/home", false, c -> home(st));
        s.on(API + "api/newgoods", false, c -> page(newGoods(st), c.intParam("page", 1)));
        s.on(API + "goods/sureOrder", false, c -> sureOrder(st, c.user(), c.intParam("goods_id", 0)));
        AccountRoutes.install(s);
        ContentRoutes.install(s);
        GoodsRoutes.install(s);
        OrderRoutes.install(s);
        MoneyRoutes.install(s);
        ProfileRoutes.install(s);
        SchoolRoutes.install(s);
    }

    static JsonObject home(ShopState st) {
        JsonObject d = new JsonObject();
        d.add("banner", pickAll(st.list("banner"), "pic"));
        d.add("advertising", pickAll(st.list("advertising"), "descr"));
        d.add("cate", pickAll(st.list("cate"), "cid", "name", "pic"));
        d.add("special", pickAll(st.list("special"), "sid", "name", "pic"));
        JsonArray jing = new JsonArray();
        for (JsonElement g : st.list("goods")) {
            if (flag(g.getAsJsonObject(), "jing")) {
                jing.add(pick(g.getAsJsonObject(), "goods_id", "pic"));
            }
        }
        d.add("jing", jing);
        return d;
    }

    /** goods with is_new, newest first. */
    static List<JsonObject> newGoods(ShopState st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : st.list("goods")) {
            if (flag(g.getAsJsonObject(), "is_new")) {
                out.add(g.getAsJsonObject());
            }
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("goods_id").getAsInt() - a.get("goods_id").getAsInt();
            }
        });
        return out;
    }

    /** one page (1-based) of goods as list items, and the page count: {list, page}. */
    public static JsonObject page(List<JsonObject> goods, int page) {
        JsonArray list = new JsonArray();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < goods.size() && i < from + PAGE_SIZE; i++) {
            list.add(pick(goods.get(i), "goods_id", "pic", "name", "price", "unit", "tag"));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("page", (goods.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return d;
    }

    static JsonObject sureOrder(ShopState st, User u, int goodsId) {
        JsonObject g = st.goods(goodsId);
        if (g == null) {
            throw new Refused("商品不存在");
        }
        JsonObject goods = pick(g, "goods_id", "pic", "name", "price", "unit", "rmb");
        goods.addProperty("special_id", String.valueOf(g.get("sid").getAsInt()));
        if (u != null) {
            GoodsRoutes.prepareCoupons(st, u);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", st.usableCoupons(u));
        ShopState.Address a = st.defaultAddress(u);
        d.add("address", a == null ? null
                : pick(ShopServer.GSON.toJsonTree(a).getAsJsonObject(), "id", "name", "mobile", "address", "detail"));
        d.add("goods", goods);
        return d;
    }

    /** a copy of o with only the given keys (absent keys are left out). */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                r.add(k, o.get(k).deepCopy());
            }
        }
        return r;
    }

    public static JsonArray pickAll(JsonArray a, String... keys) {
        JsonArray r = new JsonArray();
        for (JsonElement e : a) {
            r.add(pick(e.getAsJsonObject(), keys));
        }
        return r;
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }
}
