// Stand-in for the app's shop server (used by the tests and the start command): the endpoints for
// about, help, feedback, contact, messages, notices, sign-in, share pages, team.
//
// Rules (one line each):
// - about / sharedescr / wxpic / tui picture: texts and pictures of seed "content"; server: the phone of seed account.server.
// - help: the seed help entries of "type" (0 help centre, 1 manual) in seed order; helpdetail: the entry of "id", else refused.
// - feedback: a blank "content" is refused; each feedback is kept (feedbacks) and the user gets a message thanking for it.
// - messages: the seed messages (to every user) and the user's own, newest first, 5 a page; "page" is the page count (at least 1).
// - message: the user's message of "id" (else refused), which becomes read: is_read 1 from then on, for that user only.
// - notice: the seed notices, newest first, 5 a page; "page" is the page count (at least 1).
// - sign: one sign-in a day per user (the stand-in's local date); a second on the same day is refused with "今天已经签到过了".
// - is_sign / sign answer: is_sign 1 when signed today; days = the run of consecutive signed days ending today (or yesterday when not signed today); total = days signed.
// - tui: the poster = seed content.tui picture, the user's avatar (the default picture until one is uploaded) and name, code = the user's invite code.
// - myteam: the users whose parentId is the user's id, in registration order, 5 a page; total = their count; num = each member's own team count; avatars as in tui.
// - a member's addtime is when the stand-in first saw that user (users keep no registration time).
package com.peltanix.shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ContentRoutes {

    /** a message to one user (userId) or, from the seed, to every user (userId 0). */
    public static class Message {
        public int id;
        public int userId;
        public String title;
        public String content;
        /** "yyyy-MM-dd HH:mm". */
        public String addtime;
    }

    /** a feedback as sent. */
    public static class Feedback {
        public int userId;
        public String content;
        public String addtime;
    }

    /** what this part of the stand-in keeps, one per ShopState. */
    public static class Store {
        public final List<Message> messages = new ArrayList<>();
        /** "userId:messageId" of each message a user has opened. */
        public final Set<String> read = new HashSet<>();
        /** the days each user signed in, by user id. */
        public final Map<Integer, TreeSet<LocalDate>> signs = new HashMap<>();
        public final List<Feedback> feedbacks = new ArrayList<>();
        /** when the stand-in first saw each user, by user id. */
        final Map<Integer, String> seen = new HashMap<>();
        int nextMessageId = 1000;
    }

    private static final Map<ShopState, Store> STORES = new java.util.WeakHashMap<>();

    /** this part's state of a running stand-in (for tests). */
    public static synchronized Store store(ShopState st) {
        Store store = STORES.get(st);
        if (store == null) {
            store = new Store();
            for (JsonElement e : content(st).has("messages") ? content(st).getAsJsonArray("messages") : new JsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Message m = new Message();
                m.id = o.get("id").getAsInt();
                m.title = o.get("title").getAsString();
                m.content = o.get("content").getAsString();
                m.addtime = o.get("addtime").getAsString();
                store.messages.add(m);
            }
            STORES.put(st, store);
        }
        return store;
    }

    static void install(ShopServer s) {
        final ShopState st = s.state();
        final Store store = store(st);
        s.on(Routes.API + "api/about", false, c -> text(st, "about"));
        s.on(Routes.API + "center/help", false, c -> help(st, c.intParam("type", 0)));
        s.on(Routes.API + "center/helpdetail", false, c -> helpDetail(st, c.intParam("id", 0)));
        s.on(Routes.API + "center/feedback", true, c -> feedback(store, c));
        s.on(Routes.API + "center/server", false, c -> server(st));
        s.on(Routes.API + "center/wxpic", false, c -> one("pic", string(content(st), "wxpic")));
        s.on(Routes.API + "api/messages", true, c -> messages(store, c.user(), c.intParam("page", 1)));
        s.on(Routes.API + "api/message", true, c -> message(store, c.user(), c.intParam("id", 0)));
        s.on(Routes.API + "center/notice", false, c -> notices(st, c.intParam("page", 1)));
        s.on(Routes.API + "center/is_sign", true, c -> signState(store, c.user()));
        s.on(Routes.API + "center/sign", true, c -> sign(store, c));
        s.on(Routes.API + "business/sharedescr", false, c -> text(st, "sharedescr"));
        s.on(Routes.API + "business/tui", true, c -> tui(st, c.user()));
        s.on(Routes.API + "goods/myteam", true, c -> team(st, store, c.user(), c.intParam("page", 1)));
    }

    static JsonObject content(ShopState st) {
        JsonObject o = st.seed.getAsJsonObject("content");
        return o == null ? new JsonObject() : o;
    }

    static String string(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).getAsString() : "";
    }

    static JsonObject one(String key, String value) {
        JsonObject d = new JsonObject();
        d.addProperty(key, value);
        return d;
    }

    static JsonObject text(ShopState st, String key) {
        return one("content", string(content(st), key));
    }

    static JsonObject server(ShopState st) {
        return one("server", string(st.seed.getAsJsonObject("account"), "server"));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static JsonArray helpEntries(ShopState st) {
        JsonObject content = content(st);
        return content.has("help") ? content.getAsJsonArray("help") : new JsonArray();
    }

    static JsonArray help(ShopState st, int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : helpEntries(st)) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                out.add(Routes.pick(e.getAsJsonObject(), "id", "title"));
            }
        }
        return out;
    }

    static JsonObject helpDetail(ShopState st, int id) {
        for (JsonElement e : helpEntries(st)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return Routes.pick(e.getAsJsonObject(), "id", "title", "content");
            }
        }
        throw new Refused("内容不存在");
    }

    static Object feedback(Store store, Call c) {
        String content = c.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Refused("请输入反馈内容");
        }
        Feedback f = new Feedback();
        f.userId = c.user().id;
        f.content = content.trim();
        f.addtime = now();
        store.feedbacks.add(f);
        Message m = new Message();
        m.id = store.nextMessageId++;
        m.userId = c.user().id;
        m.title = "意见反馈已收到";
        m.content = "感谢您的反馈：“" + f.content + "”。我们会认真处理，并尽快改进。";
        m.addtime = f.addtime;
        store.messages.add(m);
        c.msg("提交成功，感谢您的反馈");
        return null;
    }

    /** the user's messages (seed ones and own), newest first. */
    static List<Message> messagesOf(Store store, User u) {
        List<Message> out = new ArrayList<>();
        for (Message m : store.messages) {
            if (m.userId == 0 || m.userId == u.id) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparing((Message m) -> m.addtime).thenComparing(m -> m.id).reversed());
        return out;
    }

    /** one page (1-based) of items: {list, page}, page being the page count (at least 1). */
    static JsonObject page(List<JsonObject> items, int page) {
        JsonArray list = new JsonArray();
        int from = (Math.max(page, 1) - 1) * Routes.PAGE_SIZE;
        for (int i = from; i < items.size() && i < from + Routes.PAGE_SIZE; i++) {
            list.add(items.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("page", Math.max(1, (items.size() + Routes.PAGE_SIZE - 1) / Routes.PAGE_SIZE));
        return d;
    }

    static JsonObject messages(Store store, User u, int page) {
        List<JsonObject> items = new ArrayList<>();
        for (Message m : messagesOf(store, u)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("title", m.title);
            o.addProperty("descr", m.content.length() > 40 ? m.content.substring(0, 40) + "…" : m.content);
            o.addProperty("addtime", m.addtime);
            o.addProperty("is_read", store.read.contains(u.id + ":" + m.id) ? 1 : 0);
            items.add(o);
        }
        return page(items, page);
    }

    static JsonObject message(Store store, User u, int id) {
        for (Message m : messagesOf(store, u)) {
            if (m.id == id) {
                store.read.add(u.id + ":" + m.id);
                JsonObject o = new JsonObject();
                o.addProperty("id", m.id);
                o.addProperty("title", m.title);
                o.addProperty("content", m.content);
                o.addProperty("addtime", m.addtime);
                return o;
            }
        }
        throw new Refused("消息不存在");
    }

    static JsonObject notices(ShopState st, int page) {
        JsonObject content = content(st);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : content.has("notice") ? content.getAsJsonArray("notice") : new JsonArray()) {
            items.add(Routes.pick(e.getAsJsonObject(), "id", "descr", "addtime"));
        }
        items.sort(Comparator.comparing((JsonObject o) -> o.get("addtime").getAsString()).reversed());
        return page(items, page);
    }

    static TreeSet<LocalDate> signs(Store store, User u) {
        return store.signs.computeIfAbsent(u.id, k -> new TreeSet<>());
    }

    static JsonObject signState(Store store, User u) {
        TreeSet<LocalDate> days = signs(store, u);
        LocalDate today = LocalDate.now();
        LocalDate day = days.contains(today) ? today : today.minusDays(1);
        int run = 0;
        while (days.contains(day)) {
            run++;
            day = day.minusDays(1);
        }
        JsonObject d = new JsonObject();
        d.addProperty("is_sign", days.contains(today) ? 1 : 0);
        d.addProperty("days", run);
        d.addProperty("total", days.size());
        return d;
    }

    static JsonObject sign(Store store, Call c) {
        if (!signs(store, c.user()).add(LocalDate.now())) {
            throw new Refused("今天已经签到过了");
        }
        c.msg("签到成功");
        return signState(store, c.user());
    }

    static JsonObject tui(ShopState st, User u) {
        JsonObject d = new JsonObject();
        d.addProperty("pic", string(content(st), "tui"));
        d.addProperty("avatar", AccountRoutes.avatar(u));
        d.addProperty("name", u.name);
        d.addProperty("code", u.inviteCode);
        return d;
    }

    static List<User> members(ShopState st, User u) {
        List<User> out = new ArrayList<>();
        for (User m : st.users.values()) {
            if (m.parentId == u.id) {
                out.add(m);
            }
        }
        return out;
    }

    static JsonObject team(ShopState st, Store store, User u, int page) {
        List<JsonObject> items = new ArrayList<>();
        for (User m : members(st, u)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("name", m.name);
            o.addProperty("avatar", AccountRoutes.avatar(m));
            o.addProperty("mobile", m.mobile);
            o.addProperty("level", m.level);
            o.addProperty("ren", m.ren);
            o.addProperty("addtime", store.seen.computeIfAbsent(m.id, k -> now()));
            o.addProperty("num", members(st, m).size());
            items.add(o);
        }
        JsonObject d = page(items, page);
        d.addProperty("total", items.size());
        return d;
    }
}
