/*
 * Drives the account screens as a user would, starting from a freshly built TabMainActivity with
 * Host's shop behind the app's HTTPS calls. Each test types into fields and clicks views by id
 * through the type, click and login helpers. It then uses Host.waitFor until an activity finishes,
 * a toast appears or a preference changes, and checks the shop's ShopState and the app's saved
 * token and user JSON. setUp blanks the saved token first, so every test begins logged out and the
 * favourites button in openLogin is refused into LoginActivity. code reads the SMS code the shop
 * put in its outbox for a mobile.
 */
package com.peltanix.cbemall.ui.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.TabMainActivity;
import com.peltanix.cbemall.host.Host;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.ui.activity.bean.UserBean;
import com.peltanix.cbemall.ui.dialog.PactDialog;
import com.peltanix.cbemall.ui.fragment.MainChild5Fragment;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.peltanix.shopstub.ShopState;
import com.peltanix.shopstub.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in, reset the password, log out, and their refusals, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The shop's live state: tests add users to it directly and read back what the app's calls
     * changed.
     */
    private ShopState shop;

    @Before
    public void setUp() {
        shop = Host.shop().state();
        // An empty token means no login, which openLogin depends on: with a token left from
        // another test the favourites button would not ask for the login.
        SharedPreferencesUtils.save(RuntimeEnvironment.getApplication(), SharedPreferencesUtils.TOKEN, "");
    }

    @Test
    public void aNewUserRegistersWithTheSmsCodeIntoTheInvitersTeam() {
        // The inviter's code is typed into et_invite below, and the last assertion checks that the
        // new user's parentId points back to this inviter.
        User inviter = shop.addUser("13300000001", "123456");
        click(openLogin(), R.id.tv_register);
        RegisterActivity register = Host.opened(RegisterActivity.class);
        type(register, R.id.et_phone, "13300000002");
        // Tapping tv_yzm makes the shop send a code, which code() then picks out of the outbox for
        // this mobile.
        click(register, R.id.tv_yzm);
        type(register, R.id.et_yzm, code("13300000002"));
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_invite, inviter.inviteCode);
        click(register, R.id.tv_next);
        // The user is looked up only once the screen has finished, since registration is done by
        // then.
        Host.waitFor(register::isFinishing);
        User user = shop.userByMobile("13300000002");
        assertEquals("abc123", user.password);
        assertEquals(inviter.id, user.parentId);
    }

    @Test
    public void loginSavesTheTokenAndTheUserAndShowsTheMainScreen() {
        User user = shop.addUser("13300000003", "abc123");
        LoginActivity login = openLogin();
        login(login, "13300000003", "abc123");
        Host.waitFor(login::isFinishing);
        assertEquals(user.token, token());
        assertEquals("13300000003", JsonUtils.parseByGson(saved(), UserBean.class).getData().getMobile());
        Host.opened(TabMainActivity.class);
    }

    @Test
    public void aResetPasswordReplacesTheOldOneAtLogin() {
        User user = shop.addUser("13300000004", "old111");
        LoginActivity login = openLogin();
        click(login, R.id.tv_forget);
        SetPassWordActivity reset = Host.opened(SetPassWordActivity.class);
        type(reset, R.id.et_phone, "13300000004");
        click(reset, R.id.tv_yzm);
        type(reset, R.id.et_yzm, code("13300000004"));
        type(reset, R.id.et_password, "new222");
        click(reset, R.id.tv_next);
        Host.waitFor(reset::isFinishing);
        // The LoginActivity opened at the start never finished, so it is reused: the old password
        // must now be refused and the new one accepted.
        login(login, "13300000004", "old111");
        Host.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login(login, "13300000004", "new222");
        Host.waitFor(login::isFinishing);
        assertEquals(user.token, token());
    }

    @Test
    public void logoutForgetsTheTokenAndTheNextCallNeedingALoginOpensLogin() {
        // The token is kept so that after logout the shop can be checked to have forgotten it.
        String token = Host.signIn("13300000005").token;
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        mine(main);
        RecyclerView menu = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainChild5Fragment).findFirst().get().getView().findViewById(R.id.my_recycler);
        // Position 8 is the settings entry; the RecyclerView lays rows out after the fragment's
        // data arrives, so the holder is awaited before clicking.
        Host.waitFor(() -> menu.findViewHolderForAdapterPosition(8) != null);
        menu.findViewHolderForAdapterPosition(8).itemView.performClick();
        SetingActivity seting = Host.opened(SetingActivity.class);
        // as a user does, log out once the profile shows (a profile reply after it would save it again)
        Host.waitFor(() -> "用户0005".equals(((TextView) seting.findViewById(R.id.tv_name)).getText().toString())
                && "用户0005".equals(((TextView) menu.getRootView().findViewById(R.id.tv_name)).getText().toString()));
        click(seting, R.id.tv_quit);
        Host.waitFor(() -> token().isEmpty());
        Host.opened(LoginActivity.class);
        // Logout must reach the shop as well as clear the local token.
        assertNull(shop.userByToken(token));
        assertEquals("", saved());

        mine(Robolectric.buildActivity(TabMainActivity.class).setup().get());
        // peekNextStartedActivity looks without taking the intent, so Host.opened can still find
        // the LoginActivity that the profile tab's call started without a token.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Host.opened(LoginActivity.class);
    }

    @Test
    public void aTokenTheShopForgotOpensLoginOnceForSeveralCalls() {
        Host.signIn("13300000006").agreed = true;
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PactDialog);
        // Logs the user out on the shop side only, so the token the app still holds is one the
        // shop no longer knows.
        Host.post(Api.LOGOUT, "");
        mine(main);
        Host.waitFor(() -> token().isEmpty());
        assertEquals("", saved());
        Host.opened(LoginActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).view.performClick();
        mine(main);
        // The app's token is already cleared, so switching tabs and back must not start a second
        // LoginActivity; settle gives late replies 1.5 s to arrive before checking that no further
        // start is queued.
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsWrongPasswordsAndWrongCodesAreRefused() {
        shop.addUser("13300000007", "abc123");
        LoginActivity login = openLogin();
        // An empty password is refused before any call, so the toast is checked at once without
        // waiting.
        login(login, "13300000007", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(login, "13300000007", "abc124");
        Host.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", token());
        assertFalse(login.isFinishing());

        click(login, R.id.tv_wx);
        assertEquals("请安装微信！", ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_register);
        RegisterActivity register = Host.opened(RegisterActivity.class);
        type(register, R.id.et_phone, "13300000008");
        click(register, R.id.tv_yzm);
        String code = code("13300000008");
        // Types a code sure to differ from the sent one: 000001 when the real code is 000000, else
        // 000000.
        type(register, R.id.et_yzm, code.equals("000000") ? "000001" : "000000");
        type(register, R.id.et_password, "abc123");
        click(register, R.id.tv_next);
        Host.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // With the right code back in place, the next refusal can only come from the unknown
        // invite code.
        type(register, R.id.et_yzm, code);
        type(register, R.id.et_invite, "NOSUCH");
        click(register, R.id.tv_next);
        Host.waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused attempt may have created the user.
        assertNull(shop.userByMobile("13300000008"));
        assertFalse(register.isFinishing());
    }

    /** the home screen without a login: the favourites button asks for the login. */
    private static LoginActivity openLogin() {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        main.findViewById(R.id.iv_shouCang).performClick();
        return Host.opened(LoginActivity.class);
    }

    private static void mine(TabMainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).view.performClick();
        // An already-true condition lets the tab switch's queued work run before the caller
        // continues.
        Host.waitFor(() -> true);
    }

    private static void login(LoginActivity login, String mobile, String password) {
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each click lets the main looper run once, so any activity the tap starts is queued before
     * Host.opened looks for it.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.waitFor(() -> true);
    }

    /**
     * The outbox holds pairs of mobile and code; it is read under the shop's monitor, and the last
     * match for the mobile wins. The one-element array carries the result out of the lambda.
     */
    private String code(String mobile) {
        String[] sms = new String[1];
        Host.waitFor(() -> {
            synchronized (shop) {
                for (String[] s : shop.outbox) {
                    if (s[0].equals(mobile)) {
                        sms[0] = s[1];
                    }
                }
            }
            return sms[0] != null;
        });
        return sms[0];
    }

    private static String saved() {
        // The saved user JSON under "userData", or "" when none is stored.
        return SharedPreferencesUtils.get(RuntimeEnvironment.getApplication()).getString("userData", "");
    }

    private static String token() {
        return SharedPreferencesUtils.getToken(RuntimeEnvironment.getApplication());
    }

    /** lets late replies arrive. */
    private static void settle() {
        // Waits until 1500 ms have passed by polling a clock check, which keeps the looper turning
        // so replies are delivered meanwhile.
        long end = System.currentTimeMillis() + 1500;
        Host.waitFor(() -> System.currentTimeMillis() > end);
    }
}
