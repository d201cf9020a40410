/*
 * Drives the profile screen, SetMyInFoActivity, under Robolectric against the shop from
 * Host.shop(), reaching it as a user does: the info helper taps the user row of the 我的 tab, builds
 * the screen from the recorded intent, and waits until the shown name matches the signed-in User.
 * The tests then change the nickname through SetNameActivity, replace the avatar through the
 * album-pick and crop intents whose results the test feeds back itself, and tap the verification
 * row when no profile is saved and its load fails. Saved changes are checked on the shop's User
 * object or its stored files, not on the screen alone.
 */
package com.peltanix.cbemall.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.cbemall.R;
import com.peltanix.cbemall.config.AppConfig;
import com.peltanix.cbemall.host.Host;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.peltanix.cbemall.ui.fragment.ProfileTabTest;
import com.peltanix.shopstub.ProfileRoutes;
import com.peltanix.shopstub.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 个人资料 reached from the 我的 tab: the nickname and the avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Runs before each test so the shop exists before any sign-in; the tests reach it again later
     * through Host.shop().state().
     */
    @Before
    public void setUp() {
        Host.shop();
    }

    @Test
    public void theNicknameIsChangedAndAnEmptyOneRefused() {
        User user = Host.signIn("13800000011");
        // The name is set on the shop's User before the screen opens, so info() waits for this
        // exact text and the edit field must start with it.
        user.name = "旧昵称";
        ActivityController<SetMyInFoActivity> info = info(user);
        info.get().findViewById(R.id.rl_name).performClick();
        SetNameActivity edit = Host.opened(SetNameActivity.class);
        EditText name = edit.findViewById(R.id.rt_name);
        assertEquals("旧昵称", name.getText().toString());

        // iv_delete empties the field; saving then must show the prompt toast and leave the edit
        // screen open.
        edit.findViewById(R.id.iv_delete).performClick();
        Host.waitFor(() -> true);
        edit.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        name.setText("新昵称");
        Host.waitFor(() -> true);
        edit.findViewById(R.id.tv_next).performClick();
        // Saving finishes SetNameActivity; the new name is then read straight off the shop's User,
        // which only the app's save request can have changed.
        Host.waitFor(edit::isFinishing);
        assertEquals("新昵称", user.name);
        // The profile screen is stopped and brought back as when returning from the edit screen,
        // and tv_name must then show the new name.
        info.pause().stop().restart().start().resume();
        Host.waitFor(() -> "新昵称".equals(((TextView) info.get().findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void aNewAvatarFromTheAlbumIsCroppedCompressedUploadedAndShown() throws Exception {
        User user = Host.signIn("13800000012");
        SetMyInFoActivity info = info(user).get();
        // Camera and storage are granted before the tap, so any permission check on the way to the
        // album picker passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.rl_icon).performClick();
        // rl_icon shows a chooser dialog; its album entry must start an ACTION_PICK activity for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Host.waitFor(() -> shadowOf(info).peekNextStartedActivityForResult() != null);
        IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // The picked URI is registered with the shadow content resolver, so reading it yields this
        // 300×200 blue JPEG.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] photo = jpeg(Color.BLUE, 300, 200);
        shadowOf(info.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // the crop screen: it reads the picked picture and writes a bigger square than asked
        IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // The crop request asks for 100 px output, while the test writes a 2400×2400 green picture
        // to EXTRA_OUTPUT, so the uploaded size shows what the app's own compression does.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(100, crop.intent.getIntExtra("outputX", 0));
        // The crop input file must hold exactly the picked bytes, so the picture was copied from
        // the content stream unchanged.
        assertArrayEquals(photo, Files.readAllBytes(file(crop.intent.getData()).toPath()));
        Files.write(file(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).toPath(), jpeg(Color.GREEN, 2400, 2400));
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // The upload is done once the user's avatar points under the shop's file path; its last
        // path segment names the stored file that ProfileRoutes.file returns.
        Host.waitFor(() -> user.avatar.startsWith("https://shop.example/files/"));
        byte[] uploaded = ProfileRoutes.file(Host.shop().state(), user.avatar.substring(user.avatar.lastIndexOf('/') + 1));
        Bitmap sent = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The uploaded picture is 600 px wide: scaled from the 2400 px crop output, neither the
        // 100 px asked nor the 300 px original.
        assertEquals(600, sent.getWidth());
        ImageView icon = info.findViewById(R.id.civ_userIcon);
        // The shown avatar must be the green cropped picture, not the blue original.
        Host.waitFor(() -> centre(icon.getDrawable()) == Color.GREEN);
    }

    @Test
    public void theVerificationRowWaitsForTheProfileWhenNoneIsSavedAndItFailedToLoad() {
        Host.signIn("13800000013");
        // An empty saved profile under userData plus a null answer for the next center request
        // leave the screen with no profile at all.
        SharedPreferencesUtils.save(RuntimeEnvironment.getApplication(), "userData", "");
        Host.answerNext("/api/center/center", null);
        SetMyInFoActivity info = Robolectric.buildActivity(SetMyInFoActivity.class).setup().get();
        Host.settle();
        info.findViewById(R.id.rl_rz).performClick();
        // Tapping the verification row must start no activity while the profile is unknown.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** the 我的 tab, then the user row: 个人资料 once the user's name shows. */
    private static ActivityController<SetMyInFoActivity> info(User user) {
        // ProfileTabTest.profileTab shows the 我的 tab for this user; Robolectric only records the
        // started intent, so the profile screen is built here from it.
        ProfileTabTest.profileTab(user).findViewById(R.id.ll_user).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(SetMyInFoActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SetMyInFoActivity> info = Robolectric.buildActivity(SetMyInFoActivity.class, intent).setup();
        // Returning only once tv_name shows user.name lets callers start from loaded data; a null
        // user.name would throw inside this wait.
        Host.waitFor(() -> user.name.equals(((TextView) info.get().findViewById(R.id.tv_name)).getText().toString()));
        return info;
    }

    /** the file a URI of the app's FileProvider names (its pictures are kept in AppConfig.PHOTO_PATH). */
    private static File file(Uri uri) {
        // Only the URI's last segment is kept, so the file is looked up by name inside
        // AppConfig.PHOTO_PATH.
        return new File(AppConfig.PHOTO_PATH, uri.getLastPathSegment());
    }

    /**
     * Encodes a solid-colour bitmap as quality-100 JPEG bytes; a solid colour keeps the centre
     * pixel checkable after rescaling and recompression.
     */
    private static byte[] jpeg(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** the centre pixel of a shown picture, its colour rounded to full channels. */
    private static int centre(Drawable drawable) {
        // A drawable not backed by a bitmap, null included, reports 0, which never equals
        // Color.GREEN, so the caller's wait goes on.
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Each channel rounds to 0 or 255 so JPEG noise still matches a pure colour: red 3 gives
        // round(0.012)=0, green 252 gives 255, and Color.rgb adds full alpha.
        return Color.rgb(Math.round(Color.red(pixel) / 255f) * 255, Math.round(Color.green(pixel) / 255f) * 255,
                Math.round(Color.blue(pixel) / 255f) * 255);
    }
}
