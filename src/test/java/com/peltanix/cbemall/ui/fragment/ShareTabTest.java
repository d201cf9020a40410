package com.peltanix.cbemall.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.TabMainActivity;
import com.peltanix.cbemall.host.Host;
import com.peltanix.cbemall.ui.activity.LookImageActivity;
import com.peltanix.cbemall.ui.activity.ShareDescrActivity;
import com.peltanix.cbemall.ui.activity.ShareTuiActvity;
import com.peltanix.cbemall.ui.activity.ShareWenActvity;
import com.peltanix.cbemall.ui.activity.TabShareSuActvity;
import com.peltanix.cbemall.ui.dialog.ShareDialog2;
import com.peltanix.cbemall.ui.dialog.ShareDialog3;
import com.peltanix.shopstub.ShopState;
import com.peltanix.shopstub.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.peltanix.cbemall.ui.fragment.SchoolTabTest.more;
import static com.peltanix.cbemall.ui.fragment.SchoolTabTest.show;
import static com.peltanix.cbemall.ui.fragment.SchoolTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 分享 tab: the paged hot list, sharing an item as a poster, copying its text, its sub-screens. */
@RunWith(RobolectricTestRunner.class)
public class ShareTabTest {
    private ShopState shop;

    @Before
    public void setUp() {
        shop = Host.shop().state();
    }

    private final File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cbemall");

    @Test
    public void theHotListPagesThroughWithoutRepeats() {
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        MainChild3Fragment share = show(activity, 2, MainChild3Fragment.class);
        RecyclerView rows = share.myRecycler;
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 5 && share.iv4.getDrawable() != null);
        more(share.refreshLayout);
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 7);

        show(activity, 1, MainChild2Fragment.class);
        show(activity, 2, MainChild3Fragment.class);
        Host.waitFor(() -> rows.getAdapter().getItemCount() != 7);
        assertEquals(5, rows.getAdapter().getItemCount());
        more(share.refreshLayout);
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 7);
        for (int i = 0; i < 7; i++) {
            assertEquals(item(i).get("descr").getAsString(), text(rows, i, R.id.tv_title));
        }
    }

    @Test
    public void aHotPageThatFailedToLoadIsAskedForAgain() {
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        MainChild3Fragment share = show(activity, 2, MainChild3Fragment.class);
        RecyclerView rows = share.myRecycler;
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 5);
        Host.answerNext("/api/business/hot", null);
        more(share.refreshLayout);
        Host.settle();
        assertEquals(5, rows.getAdapter().getItemCount());
        more(share.refreshLayout);
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 7);
        assertEquals(item(5).get("descr").getAsString(), text(rows, 5, R.id.tv_title));
    }

    @Test
    public void aPageOfSharingTextsThatFailedToLoadIsAskedForAgain() {
        Host.shop();
        ShareWenActvity.start();
        ShareWenActvity screen = Host.opened(ShareWenActvity.class);
        RecyclerView rows = screen.findViewById(R.id.my_recycler);
        Host.waitFor(() -> rows.getAdapter().getItemCount() == 5);
        Host.answerNext("/api/business/wen", null);
        Host.pullUpUntil(screen.findViewById(R.id.refreshLayout), rows, 7);
    }

    @Test
    public void anItemIsSharedAsAPosterAndSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        User user = Host.signIn("13900000001");
        Dialog poster = posterOfHotItem(Robolectric.buildActivity(TabMainActivity.class).setup().get(), 1);
        assertEquals(user.name, ((TextView) poster.findViewById(R.id.tv_name)).getText().toString());
        ImageView avatar = poster.findViewById(R.id.civ_userIcon); // the default picture: none uploaded
        Host.waitFor(() -> avatar.getDrawable() != null);
        int saved = saved();
        poster.findViewById(R.id.tv_save).performClick();
        Host.waitFor(() -> true);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(saved + 1, saved());
        assertFalse(poster.isShowing());
    }

    @Test
    public void savingThePosterIsRefusedWithoutTheStoragePermission() {
        Host.signIn("13900000002");
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        Dialog poster = posterOfHotItem(activity, 0);
        int saved = saved();
        poster.findViewById(R.id.tv_save).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Host.waitFor(() -> true);
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(saved, saved());
        assertFalse(poster.isShowing());
    }

    @Test
    public void anItemsTextIsCopied() {
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        MainChild3Fragment share = show(activity, 2, MainChild3Fragment.class);
        Host.waitFor(() -> share.myRecycler.getAdapter().getItemCount() == 5);
        text(share.myRecycler, 2, R.id.tv_title);
        share.myRecycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(item(2).get("descr").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyShareSubScreenShowsItsItems() {
        User user = Host.signIn("13900000003");
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        MainChild3Fragment share = show(activity, 2, MainChild3Fragment.class);

        share.tvToNext1.performClick();
        TextView code = Host.opened(ShareTuiActvity.class).findViewById(R.id.tv_code);
        Host.waitFor(() -> code.getText().toString().equals("邀请码：" + user.inviteCode));

        Host.waitFor(() -> true);
        share.tvToNext2.performClick();
        RecyclerView wen = Host.opened(ShareWenActvity.class).findViewById(R.id.my_recycler);
        Host.waitFor(() -> wen.getAdapter().getItemCount() == 5);
        assertEquals(item(1).get("descr").getAsString(), text(wen, 1, R.id.tv_title));

        Host.waitFor(() -> true);
        share.tvToNext4.performClick();
        TextView descr = Host.opened(ShareDescrActivity.class).findViewById(R.id.tv_content);
        Host.waitFor(() -> descr.getText().toString().contains("素材库：名片、宣传页、易拉宝"));

        Host.waitFor(() -> true);
        share.tvToNext3.performClick();
        TabShareSuActvity library = Host.opened(TabShareSuActvity.class);
        RecyclerView materials = library.findViewById(R.id.my_recycler);
        Host.waitFor(() -> materials.getAdapter() != null && materials.getAdapter().getItemCount() == 3);
        ((TabLayout) library.findViewById(R.id.tabLayout)).getTabAt(2).select();
        Host.waitFor(() -> materials.getAdapter().getItemCount() == 2);
        text(materials, 1, R.id.tv_share);
        materials.findViewHolderForAdapterPosition(1).itemView.performClick();
        LookImageActivity look = Host.opened(LookImageActivity.class);
        assertEquals("易拉宝", ((TextView) look.findViewById(R.id.title)).getText().toString());
        assertEquals(item(14).get("pic").getAsString(), look.getIntent().getStringExtra("url"));

        materials.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_share).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog2);
        Dialog poster = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_code)).getDrawable());
        assertEquals(user.name, ((TextView) poster.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Taps the picture of a hot item; the poster dialog opens with its QR code. */
    private static Dialog posterOfHotItem(TabMainActivity activity, int position) {
        MainChild3Fragment share = show(activity, 2, MainChild3Fragment.class);
        Host.waitFor(() -> share.myRecycler.getAdapter().getItemCount() == 5);
        text(share.myRecycler, position, R.id.tv_title);
        share.myRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog3);
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster.isShowing());
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_code)).getDrawable());
        return poster;
    }

    private int saved() {
        String[] files = album.list();
        return files == null ? 0 : files.length;
    }

    private JsonObject item(int i) {
        return shop.list("school_share").get(i).getAsJsonObject();
    }
}
