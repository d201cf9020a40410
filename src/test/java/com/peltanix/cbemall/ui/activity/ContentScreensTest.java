/*
 * Reaches each content screen from the main tabs or the profile menu, as a user would, and checks
 * the text it shows against what the shop serves. The package-visible static helpers do the
 * navigation: tab builds a TabMainActivity and picks out a tab's fragment, row scrolls a
 * RecyclerView until a position is laid out, inDialog finds a view in any showing dialog, and
 * profileMenu taps a profile menu entry. Most tests sign in with Host.signIn first. Some seed or
 * inspect the shop's ContentRoutes.Store (feedbacks, read messages, sign-in days) or ShopState
 * users to set up paging and to check what a tap recorded.
 */
package com.peltanix.cbemall.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.TabMainActivity;
import com.peltanix.cbemall.host.Host;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.ui.fragment.MainChild1Fragment;
import com.peltanix.cbemall.ui.fragment.MainChild3Fragment;
import com.peltanix.cbemall.ui.fragment.MainChild4Fragment;
import com.peltanix.cbemall.ui.fragment.MainChild5Fragment;
import com.peltanix.shopstub.ContentRoutes;
import com.peltanix.shopstub.ShopState;
import com.peltanix.shopstub.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The content screens, each reached from the tabs as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /** the tab's fragment after selecting it, as a user taps the tab. */
    static Fragment tab(int index, Class<? extends Fragment> cls) {
        // A new main screen on each call, so fragments of an earlier one are never matched.
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(index).select();
        Host.waitFor(() -> true);
        // The fragment is found by type among those the manager holds; when none matches, the
        // AssertionError names the expected class.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /** the row, scrolled to, once the list has laid it out (a frame passes on each try). */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only requests the scroll, and layout happens on a later frame. Each try
        // advances the main looper 20 ms until the holder for the position exists.
        list.scrollToPosition(position);
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** a tap; the app's navigation runs on the main looper. */
    static void click(View view) {
        view.performClick();
        Host.waitFor(() -> true);
    }

    /** the view of that id in a shown dialog (the start's own prompts may show too). */
    static <T extends View> T inDialog(int id) {
        // Only dialogs still showing are searched, so prompts the app's start opened and dismissed
        // are skipped. The lookup is stored from inside the predicate so that the first showing
        // dialog holding the id supplies the view.
        Object[] found = new Object[1];
        Host.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && (found[0] = d.findViewById(id)) != null));
        // Unchecked cast: the caller's T must match the view type behind the id.
        return (T) found[0];
    }

    /** taps an entry of the profile tab's menu (0 优惠券 … 8 设置中心). */
    static void profileMenu(int entry) {
        // Builds a fresh main screen each time and taps the menu row at adapter position entry.
        clickRow(tab(4, MainChild5Fragment.class).getView().findViewById(R.id.my_recycler), entry);
    }

    static String text(Activity a, int id) {
        // Looks the id up from the window's decor view, so views in the activity's whole layout
        // are found.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsOpensAboutWithTheShopsText() {
        Host.signIn("13400000001");
        profileMenu(8);
        click(Host.opened(SetingActivity.class).findViewById(R.id.tv_gy));
        GuanYuActivity about = Host.opened(GuanYuActivity.class);
        Host.waitFor(() -> text(about, R.id.tv_content).contains("跨境电商平台"));
        assertTrue(text(about, R.id.tv_version).startsWith("当前版本：V"));
    }

    @Test
    public void helpCentreAndManualListTheirTitlesAndOpenAPage() {
        Host.signIn("13400000002");
        profileMenu(6);
        HelpActivity manual = Host.opened(HelpActivity.class);
        RecyclerView manualList = manual.findViewById(R.id.my_recycler);
        // Entry 6 opens the manual with three titles; entry 5 below opens the help centre in the
        // same HelpActivity with four.
        Host.waitFor(() -> manualList.getAdapter().getItemCount() == 3);
        assertEquals("操作手册", text(manual, R.id.title));

        profileMenu(5);
        HelpActivity help = Host.opened(HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.my_recycler);
        Host.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("帮助中心", text(help, R.id.title));
        clickRow(list, 1);
        WebViewActivity2 page = Host.opened(WebViewActivity2.class);
        assertEquals("下单后多久发货？", text(page, R.id.title));
        WebView web = page.findViewById(R.id.webView);
        // The page body is loaded with loadDataWithBaseURL, so the shadow's record of that call
        // holds the shop's HTML.
        Host.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("48小时内发货"));
    }

    @Test
    public void emptyFeedbackIsNotSentAndWrittenFeedbackIsKept() {
        User user = Host.signIn("13400000003");
        ContentRoutes.Store store = ContentRoutes.store(Host.shop().state());
        // The count before is kept so the whitespace-only attempt can be shown to have added
        // nothing.
        int before = store.feedbacks.size();
        profileMenu(5);
        click(Host.opened(HelpActivity.class).findViewById(R.id.rightWithIcon));
        YiJianActivity feedback = Host.opened(YiJianActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("   ");
        // Three spaces count as empty: the refusal toast is immediate and no call reaches the
        // shop.
        click(feedback.findViewById(R.id.tv_commit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.feedbacks.size());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望多上架泰国零食");
        click(feedback.findViewById(R.id.tv_commit));
        Host.waitFor(feedback::isFinishing);
        // The newest feedback is at the end of the store's list.
        ContentRoutes.Feedback kept = store.feedbacks.get(store.feedbacks.size() - 1);
        assertEquals(user.id, kept.userId);
        assertEquals("希望多上架泰国零食", kept.content);
    }

    @Test
    public void contactShowsTheServicePhoneAndDialsIt() {
        Host.signIn("13400000004");
        profileMenu(7);
        LianXiActivity contact = Host.opened(LianXiActivity.class);
        Host.waitFor(() -> text(contact, R.id.tv_phone).equals("客服电话：400-800-6688"));
        click(contact.findViewById(R.id.tv_call));
        TextView shown = inDialog(R.id.tv);
        assertEquals("客服电话：400-800-6688", shown.getText().toString());
        // The dialog's own tv_call is found from the dialog's root view, not the activity's
        // layout; it starts an ACTION_DIAL intent for the number.
        click(shown.getRootView().findViewById(R.id.tv_call));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());
    }

    @Test
    public void contactShowsTheServicePhoneBeforeAnyUserIsSaved() {
        // Starts the shop without signing in, so no user is saved when the contact screen loads
        // its phone number.
        Host.shop();
        LianXiActivity.start();
        LianXiActivity contact = Host.opened(LianXiActivity.class);
        Host.waitFor(() -> text(contact, R.id.tv_phone).equals("客服电话：400-800-6688"));
        click(contact.findViewById(R.id.tv_call));
        assertEquals("客服电话：400-800-6688", ((TextView) inDialog(R.id.tv)).getText().toString());
    }

    @Test
    public void shareTabOpensTheSharingTextAndAMaterialPicture() {
        Host.signIn("13400000005");
        Fragment share = tab(2, MainChild3Fragment.class);
        click(share.getView().findViewById(R.id.tv_toNext4));
        ShareDescrActivity descr = Host.opened(ShareDescrActivity.class);
        Host.waitFor(() -> text(descr, R.id.tv_content).contains("推广海报"));

        click(share.getView().findViewById(R.id.tv_toNext3));
        TabShareSuActvity materials = Host.opened(TabShareSuActvity.class);
        RecyclerView list = materials.findViewById(R.id.my_recycler);
        // Waits for more than one item so that row 1 exists to be tapped.
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        clickRow(list, 1);
        LookImageActivity look = Host.opened(LookImageActivity.class);
        assertEquals("名片", text(look, R.id.title));
        // The picture shown must be the URL of the tapped item in the screen's list.
        assertEquals(materials.list.get(1).getPic(), look.url);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterCarriesTheInviteCodeAsQrAndIsSaved() throws Exception {
        User user = Host.signIn("13400000006");
        // Saving the poster writes to external storage, which needs this permission granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(tab(2, MainChild3Fragment.class).getView().findViewById(R.id.tv_toNext1));
        ShareTuiActvity poster = Host.opened(ShareTuiActvity.class);
        ImageView code = poster.findViewById(R.id.iv_code);
        Host.waitFor(() -> code.getDrawable() != null);
        assertEquals(user.name, text(poster, R.id.tv_name));
        assertEquals("邀请码：" + user.inviteCode, text(poster, R.id.tv_code));
        ImageView avatar = poster.findViewById(R.id.iv_avatar); // the default picture: none uploaded
        Host.waitFor(() -> avatar.getDrawable() != null);
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied row by row with a stride of its width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(user.inviteCode, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        click(poster.findViewById(R.id.tv_save));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // Exactly one non-empty file must land in the cbemall folder under Pictures.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "cbemall").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void bellListsTheUsersMessagesPagedAndATapReadsOne() {
        User user = Host.signIn("13400000011");
        // Three feedback posts as this user add messages to the user's box, along with those it
        // already has.
        for (int i = 1; i <= 3; i++) {
            Host.post(Api.FEEDBACK, "content=feedback" + i);
        }
        click(tab(0, MainChild1Fragment.class).getView().findViewById(R.id.iv_message));
        MessageListActivity messages = Host.opened(MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.my_recycler);
        // The first load shows five messages; a pull-up loads the next page, bringing the count to
        // six.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 5);
        Host.pullUp(messages.findViewById(R.id.refreshLayout));
        Host.waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("意见反馈已收到", text(row(list, 0), R.id.tv_title));
        assertEquals("欢迎加入CBE商城", text(row(list, 3), R.id.tv_title));

        clickRow(list, 3);
        assertTrue(((TextView) inDialog(android.R.id.message)).getText().toString().startsWith("欢迎您成为CBE商城会员"));
        Host.waitFor(() -> row(list, 3).findViewById(R.id.iv_dot).getVisibility() != View.VISIBLE);
        // The read is stored as the user's id followed by ":1".
        assertTrue(ContentRoutes.store(Host.shop().state()).read.contains(user.id + ":1"));
        // Row 0 was not tapped, so its unread dot stays visible.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_dot).getVisibility());
    }

    @Test
    public void officialNoticesComeFromTheShopNewestFirstPaged() {
        Host.signIn("13400000012");
        profileMenu(4);
        MessageListActivity2 entries = Host.opened(MessageListActivity2.class);
        click(entries.findViewById(R.id.ll_notice));
        NoticeActivity notices = Host.opened(NoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.my_recycler);
        // Five notices on the first page, newest first; the pull-up adds the remaining two, and
        // the oldest ends up at position 6.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("618年中大促即将开始，敬请期待。", text(row(list, 0), R.id.tv_descr));
        Host.pullUp(notices.findViewById(R.id.refreshLayout));
        Host.waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("CBE商城正式上线，海外直采，正品保证。", text(row(list, 6), R.id.tv_descr));

        click(entries.findViewById(R.id.ll_message));
        Host.opened(MessageListActivity.class);
    }

    @Test
    public void signingInCountsTheRunAndIsRefusedTwiceADay() {
        User user = Host.signIn("13400000013");
        // The set is shared with the shop's store. Signed yesterday and five days ago, the run is
        // 1 because the day before yesterday is missing, and the total is 2. Signing today makes
        // the run 2 and the total 3.
        TreeSet<LocalDate> days = new TreeSet<>();
        days.add(LocalDate.now().minusDays(1));
        days.add(LocalDate.now().minusDays(5));
        ContentRoutes.store(Host.shop().state()).signs.put(user.id, days);
        click(tab(0, MainChild1Fragment.class).getView().findViewById(R.id.iv_addShop));
        SignInActivity sign = Host.opened(SignInActivity.class);
        Host.waitFor(() -> text(sign, R.id.tv_days).equals("已连续签到 1 天"));
        assertEquals("累计签到 2 天", text(sign, R.id.tv_total));
        assertEquals("立即签到", text(sign, R.id.tv_sign));

        click(sign.findViewById(R.id.tv_sign));
        Host.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已连续签到 2 天", text(sign, R.id.tv_days));
        assertEquals("累计签到 3 天", text(sign, R.id.tv_total));
        assertEquals("今日已签到", text(sign, R.id.tv_sign));

        click(sign.findViewById(R.id.tv_sign));
        Host.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second sign-in left the shared set at three days.
        assertEquals(3, days.size());
    }

    @Test
    public void theCertificateAsksForRealNameVerificationBeforeAnyUserIsSaved() {
        Host.shop();
        // Row 6 of tab 3 is refused with a toast while no user is saved.
        clickRow(tab(3, MainChild4Fragment.class).getView().findViewById(R.id.my_recycler), 6);
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamListsTheInvitedMembersPagedAndOpensOne() {
        User boss = Host.signIn("13400000014");
        ShopState state = Host.shop().state();
        // Six members under the boss, with mobiles 13400000120 to 13400000125 in that order.
        for (int i = 0; i < 6; i++) {
            state.addUser("1340000012" + i, "123456").parentId = boss.id;
        }
        // A member of member 120's own team: it is not counted in the boss's six, but it makes
        // member 120's count 1.
        state.addUser("13400000130", "123456").parentId = state.userByMobile("13400000120").id;
        clickRow(tab(3, MainChild4Fragment.class).getView().findViewById(R.id.my_recycler), 0);
        MyTeamActivity team = Host.opened(MyTeamActivity.class);
        RecyclerView list = team.findViewById(R.id.my_recycler);
        // Five members on the first page; the pull-up brings the sixth, 13400000125, into row 5 in
        // the order they were added.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("团队人数：6人", text(team, R.id.tv_total));
        Host.pullUp(team.findViewById(R.id.refreshLayout));
        Host.waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("13400000125", text(row(list, 5), R.id.tv_phone));
        ImageView avatar = row(list, 5).findViewById(R.id.iv_avatar); // the default picture: none uploaded
        Host.waitFor(() -> avatar.getDrawable() != null);

        // Row 0 is the first member added, 13400000120; its detail shows the name ending in the
        // mobile's last four digits, its one member and no real-name check.
        clickRow(list, 0);
        MyTeamItemDetailActivity member = Host.opened(MyTeamItemDetailActivity.class);
        assertEquals("13400000120", text(member, R.id.tv_phone));
        assertEquals("用户0120", text(member, R.id.tv_name));
        assertEquals("1人", text(member, R.id.tv_num));
        assertEquals("未实名", text(member, R.id.tv_ren));
    }
}
