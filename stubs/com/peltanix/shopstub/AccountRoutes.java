// Stand-in for the app's shop server (used by the tests and the start command): the endpoints for
// log in, register, passwords, log out, the main screen prompts, the user centre.
//
// Rules (one line each):
// - SMS code: 6 random digits per tel_code call (mobile: 11 digits starting with 1), kept in ShopState.outbox.
// - a code is valid when it is the newest one sent to that mobile and not yet used; a successful register or password reset uses it up.
// - register: the mobile must be new; an invite code, when given, must be an existing user's, who becomes the new user's parent (team).
// - login: refused for an unknown mobile or a wrong password; the reply's data is the new token.
// - logout: the user's token stops working.
// - tan: agree is 1 once the user has called agree; news is 1 on the user's first tan only; texts from seed "account".
// - center: bind is 1 when an Alipay account is set; avatar is the default picture until one is uploaded;
//   p_name/p_avatar/p_mobile/p_level are the parent's ("" when none); server is seed account.server.
package com.peltanix.shopstub;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

public class AccountRoutes {

    static final String DEFAULT_AVATAR = "https://shop.example/pics/avatar.png";

    /** the user's avatar as every reply sends it: the default picture until one is uploaded. */
    static String avatar(User u) {
        return u.avatar.isEmpty() ? DEFAULT_AVATAR : u.avatar;
    }

    /** per server state: the outbox entries already used, and the users already sent the news. */
    private static final Map<ShopState, Set<String[]>> USED_CODES = new WeakHashMap<>();
    private static final Map<ShopState, Set<Integer>> NEWS_SENT = new WeakHashMap<>();
    private static final Random RANDOM = new Random();

    static void install(ShopServer s) {
        final ShopState st = s.state();
        s.on(Routes.API + "login/tel_code", false, c -> telCode(st, c));
        s.on(Routes.API + "login/register", false, c -> register(st, c));
        s.on(Routes.API + "login/login", false, c -> login(st, c));
        s.on(Routes.API + "login/forget_pwd", false, c -> forgetPwd(st, c));
        s.on(Routes.API + "center/logout", true, c -> logout(st, c));
        s.on(Routes.API + "api/tan", true, c -> tan(st, c.user()));
        s.on(Routes.API + "center/agree", true, c -> agree(c));
        s.on(Routes.API + "center/center", true, c -> center(st, c.user()));
    }

    static Object telCode(ShopState st, Call c) {
        String mobile = c.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused("手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.outbox.add(new String[]{mobile, code});
        c.msg("验证码已发送");
        return null;
    }

    /** uses up the newest code sent to mobile, or refuses when code is not it. */
    static void useCode(ShopState st, String mobile, String code) {
        Set<String[]> used = USED_CODES.get(st);
        if (used == null) {
            used = Collections.newSetFromMap(new IdentityHashMap<String[], Boolean>());
            USED_CODES.put(st, used);
        }
        for (int i = st.outbox.size() - 1; i >= 0; i--) {
            String[] sms = st.outbox.get(i);
            if (sms[0].equals(mobile)) {
                if (!sms[1].equals(code) || used.contains(sms)) {
                    break;
                }
                used.add(sms);
                return;
            }
        }
        throw new Refused("验证码错误");
    }

    static Object register(ShopState st, Call c) {
        String mobile = c.need("mobile");
        String code = c.need("code");
        String password = c.need("password");
        String invite = c.param("invite") == null ? "" : c.param("invite").trim();
        if (st.userByMobile(mobile) != null) {
            throw new Refused("该手机号已注册");
        }
        User parent = null;
        if (!invite.isEmpty()) {
            for (User u : st.users.values()) {
                if (u.inviteCode.equalsIgnoreCase(invite)) {
                    parent = u;
                    break;
                }
            }
            if (parent == null) {
                throw new Refused("邀请码不存在");
            }
        }
        useCode(st, mobile, code);
        User u = st.addUser(mobile, password);
        u.parentId = parent == null ? 0 : parent.id;
        c.msg("注册成功");
        return null;
    }

    static Object login(ShopState st, Call c) {
        User u = st.userByMobile(c.need("mobile"));
        if (u == null) {
            throw new Refused("该手机号未注册");
        }
        if (!u.password.equals(c.need("password"))) {
            throw new Refused("密码错误");
        }
        c.msg("登录成功");
        return st.login(u);
    }

    static Object forgetPwd(ShopState st, Call c) {
        String mobile = c.need("mobile");
        String code = c.need("code");
        String password = c.need("password");
        User u = st.userByMobile(mobile);
        if (u == null) {
            throw new Refused("该手机号未注册");
        }
        useCode(st, mobile, code);
        u.password = password;
        c.msg("密码修改成功");
        return null;
    }

    static Object logout(ShopState st, Call c) {
        User u = c.user();
        st.tokens.remove(u.token);
        u.token = null;
        c.msg("退出成功");
        return null;
    }

    static Object agree(Call c) {
        c.user().agreed = true;
        return null;
    }

    static JsonObject tan(ShopState st, User u) {
        Set<Integer> sent = NEWS_SENT.get(st);
        if (sent == null) {
            sent = new HashSet<>();
            NEWS_SENT.put(st, sent);
        }
        JsonObject d = new JsonObject();
        d.addProperty("agree", u.agreed ? 1 : 0);
        d.addProperty("agree_xie", text(st, "agree_xie"));
        d.addProperty("news", sent.add(u.id) ? 1 : 0);
        d.addProperty("news_content", text(st, "news_content"));
        return d;
    }

    /** the user in UserBean.DataBean's shape. */
    static JsonObject center(ShopState st, User u) {
        User p = st.users.get(u.parentId);
        JsonObject d = new JsonObject();
        d.addProperty("name", u.name);
        d.addProperty("mobile", u.mobile);
        d.addProperty("avatar", avatar(u));
        d.addProperty("level", u.level);
        d.addProperty("ren", u.ren);
        d.addProperty("bind", u.alipay.isEmpty() ? 0 : 1);
        d.addProperty("server", text(st, "server"));
        d.addProperty("p_name", p == null ? "" : p.name);
        d.addProperty("p_avatar", p == null ? "" : avatar(p));
        d.addProperty("p_level", p == null ? "" : String.valueOf(p.level));
        d.addProperty("p_mobile", p == null ? "" : p.mobile);
        return d;
    }

    /** a text of seed key "account", "" when absent. */
    static String text(ShopState st, String key) {
        JsonObject a = st.seed.getAsJsonObject("account");
        return a == null || !a.has(key) ? "" : a.get(key).getAsString();
    }
}
