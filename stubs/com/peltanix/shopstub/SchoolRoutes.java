// Stand-in for the app's shop server (used by the tests and the start command): the endpoints for
// business school and sharing.
//
// Rules (one line each):
// - course, hot, wen, su lists: 5 a page in seed order; "page" is the page count (at least 1).
// - study: every study item of the type asked (0 图文, 1 视频), in seed order.
// - hot: the share items marked hot; wen: the share items of type 1 (软文); su: the share items of the type asked (2 名片, 3 宣传页, 4 易拉宝).
// - share: the poster of one share item for the signed-in user: the item's picture, the user's avatar (as in tui) and name, and the user's invite code as the QR content.
package com.peltanix.shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SchoolRoutes {

    static void install(ShopServer s) {
        final ShopState st = s.state();
        s.on(Routes.API + "business/pic", false, c -> st.seed.get("school_pic"));
        s.on(Routes.API + "business/course", false, c -> page(items(st, "school_course", null, null), c.intParam("page", 1), "bid", "title", "descr", "pic"));
        s.on(Routes.API + "business/coursedetail", false, c -> Routes.pick(item(st, "school_course", "bid", c.intParam("bid", 0), "课程不存在"), "bid", "title", "content"));
        s.on(Routes.API + "business/study", false, c -> Routes.pickAll(toArray(items(st, "school_study", "type", c.intParam("type", 0))), "sid", "title", "pic"));
        s.on(Routes.API + "business/studydetail", false, c -> Routes.pick(item(st, "school_study", "sid", c.intParam("sid", 0), "资料不存在"), "sid", "title", "content"));
        s.on(Routes.API + "business/sharepic", false, c -> st.seed.get("school_sharepic"));
        s.on(Routes.API + "business/hot", false, c -> page(items(st, "school_share", "hot", null), c.intParam("page", 1), "sid", "descr", "pic"));
        s.on(Routes.API + "business/wen", false, c -> page(items(st, "school_share", "type", 1), c.intParam("page", 1), "sid", "descr", "pic"));
        s.on(Routes.API + "business/su", false, c -> page(items(st, "school_share", "type", c.intParam("type", 2)), c.intParam("page", 1), "sid", "descr", "pic"));
        s.on(Routes.API + "business/share", true, c -> poster(item(st, "school_share", "sid", c.intParam("sid", 0), "素材不存在"), c.user()));
    }

    /** the seed list's items; with key, only those whose key equals value (value null: key is true). */
    static List<JsonObject> items(ShopState st, String list, String key, Integer value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (key == null || (value == null ? Routes.flag(o, key) : o.has(key) && o.get(key).getAsInt() == value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** the seed list's item whose key equals id; refuses with msg when there is none. */
    static JsonObject item(ShopState st, String list, String key, int id, String msg) {
        List<JsonObject> found = items(st, list, key, id);
        if (found.isEmpty()) {
            throw new Refused(msg);
        }
        return found.get(0);
    }

    /** one page (1-based) of the items with the given keys, and the page count: {list, page}. */
    static JsonObject page(List<JsonObject> all, int page, String... keys) {
        int from = (Math.max(page, 1) - 1) * Routes.PAGE_SIZE;
        List<JsonObject> part = from < all.size() ? all.subList(from, Math.min(all.size(), from + Routes.PAGE_SIZE)) : new ArrayList<>();
        JsonObject d = new JsonObject();
        d.add("list", Routes.pickAll(toArray(part), keys));
        d.addProperty("page", Math.max(1, (all.size() + Routes.PAGE_SIZE - 1) / Routes.PAGE_SIZE));
        return d;
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    static JsonObject poster(JsonObject item, User u) {
        JsonObject d = new JsonObject();
        d.addProperty("pic", item.get("pic").getAsString());
        d.addProperty("avatar", AccountRoutes.avatar(u));
        d.addProperty("name", u.name);
        d.addProperty("code", u.inviteCode);
        return d;
    }
}
