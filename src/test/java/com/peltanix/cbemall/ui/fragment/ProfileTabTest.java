package com.peltanix.cbemall.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.TabMainActivity;
import com.peltanix.cbemall.config.AppConfig;
import com.peltanix.cbemall.host.Host;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.ui.activity.LoginActivity;
import com.peltanix.cbemall.ui.activity.ReferrerActivity;
import com.peltanix.cbemall.ui.activity.SetingActivity;
import com.peltanix.cbemall.utils.UpdataAPP;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.peltanix.shopstub.ProfileRoutes;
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

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab from the start: the user, the referrer, and the settings reached from its menu. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
    private ShopState shop;

    @Before
    public void setUp() {
        shop = Host.shop().state();
    }

    @Test
    public void tabShowsTheUserFromTheShopAndItsMenu() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as after a tap
        User user = Host.signIn("13800000001");
        user.name = "林小满";
        user.level = 3;
        View tab = profileTab(user);
        assertEquals(0, tab.getScrollY()); // opens at its top, 签到 and the avatar in view
        assertEquals("138******0001", text(tab, R.id.tv_phone));
        TextView level = tab.findViewById(R.id.tv_lv);
        assertEquals("合伙人", level.getText().toString());
        assertNotNull(level.getCompoundDrawables()[2]);
        List<String> menu = Arrays.asList("优惠券", "收货地址", "帮助中心", "设置中心");
        for (String title : menu) {
            assertNotNull(title, row(tab, title));
        }
    }

    @Test
    public void referrerShowsForAnInvitedUserAndIsRefusedOtherwise() {
        User parent = Host.signIn("13800000002");
        parent.name = "推荐人老周";
        Host.post(Api.GET_TELCODE, "mobile=13800000003");
        String[] sms = shop.outbox.get(shop.outbox.size() - 1);
        Host.post(Api.REGISTER, "mobile=13800000003&password=123456&code=" + sms[1] + "&invite=" + parent.inviteCode);
        View tab = profileTab(Host.signIn("13800000003"));
        tab.findViewById(R.id.tv_zstjr).performClick();
        ReferrerActivity referrer = Host.opened(ReferrerActivity.class);
        assertNull(referrer.findViewById(R.id.bg).getBackground()); // its white title shows over the red picture
        assertEquals("推荐人老周", ((TextView) referrer.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000002", ((TextView) referrer.findViewById(R.id.tv_call)).getText().toString());
        assertEquals("普通用户", ((TextView) referrer.findViewById(R.id.tv_lv)).getText().toString());

        tab = profileTab(Host.signIn("13800000004"));
        tab.findViewById(R.id.tv_zstjr).performClick();
        assertEquals("没有推荐人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void settingsShowTheVersionAndOfferANewerOneForDownload() throws Exception {
        SetingActivity settings = settings(Host.signIn("13800000005"));
        assertEquals("版本号 1.0", ((TextView) settings.findViewById(R.id.tv_App)).getText().toString());
        settings.findViewById(R.id.tv_bb).performClick();
        Host.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(versionDialog());

        ProfileRoutes.release(shop, 2, "2.0");
        try {
            Host.waitFor(() -> true);
            settings.findViewById(R.id.tv_bb).performClick();
            Host.waitFor(() -> versionDialog() != null);
            Dialog dialog = versionDialog();
            assertEquals("v2.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            dialog.findViewById(R.id.btn_sure).performClick();
            Intent[] install = new Intent[1];
            Host.waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals(UpdataAPP.APK_TYPE, install[0].getType());
            assertArrayEquals(ProfileRoutes.file(shop, "cbemall-2.apk"),
                    Files.readAllBytes(new File(AppConfig.APK_URL, "cbemall-2.apk").toPath()));
        } finally {
            ProfileRoutes.release(shop, 1, "1.0");
        }
    }

    @Test
    public void aVersionReplyThatCannotBeReadIsReportedAsAFailure() {
        SetingActivity settings = settings(Host.signIn("13800000007"));
        Host.answerNext("/api/api/version", "<html>维护中</html>");
        settings.findViewById(R.id.tv_bb).performClick();
        Host.settle();
        assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
        assertNull(versionDialog());
    }

    @Test
    public void aMobileTooShortToMaskIsShownAsItIs() {
        User user = Host.signIn("13800000008");
        user.mobile = "8008";
        SetingActivity settings = settings(user);
        assertEquals("8008", text(settings.findViewById(android.R.id.content), R.id.tv_phone));
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToLogin() {
        User user = Host.signIn("13800000006");
        settings(user).findViewById(R.id.tv_quit).performClick();
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Host.opened(LoginActivity.class);
        assertNull(user.token);
        assertEquals("", SharedPreferencesUtils.getToken(RuntimeEnvironment.getApplication()));
    }

    /** the launcher, then the 我的 tab clicked; its view once the user's name shows. */
    public static View profileTab(User user) {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).view.performClick();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainChild5Fragment) {
                tab = f.getView();
            }
        }
        View shown = tab;
        Host.waitFor(() -> user.name.equals(text(shown, R.id.tv_name)));
        return tab;
    }

    private SetingActivity settings(User user) {
        View tab = profileTab(user);
        row(tab, "设置中心").performClick();
        SetingActivity settings = Host.opened(SetingActivity.class);
        Host.waitFor(() -> user.name.equals(text(settings.findViewById(android.R.id.content), R.id.tv_name)));
        return settings;
    }

    private static Dialog versionDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_version) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static View row(View tab, String title) {
        RecyclerView list = tab.findViewById(R.id.my_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean has(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
