package com.peltanix.cbemall.utils.camera;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.peltanix.cbemall.config.AppConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Taking a photo, picking one from the album and cropping it through the system's camera, gallery
 * and crop screens. Pictures are kept under AppConfig.PHOTO_PATH and handed to those screens through
 * the app's FileProvider (authority: package name + ".fileprovider"). The caller forwards its
 * onActivityResult here and gets the file paths through OnResultListener.
 */
public class CameraUtils {

    /**
     * onActivityResult reacts only to these three codes, so they must not clash with other request
     * codes of the calling screen.
     */
    public static final int REQUEST_CAMERA = 6601;
    public static final int REQUEST_ALBUM = 6602;
    public static final int REQUEST_CROP = 6603;

    /**
     * Free: the crop screen lets the user choose the frame. Custom: the frame keeps the aspect set
     * with setAspect and the result is scaled to the size set with setOutput.
     */
    public enum CropType {
        Free, Custom
    }

    public interface OnRxPermissions {
        void onSuccess();
    }

    public interface OnResultListener {
        void takePhotoFinish(String filePath);

        void selectPictureFinish(String filePath);

        void cropPictureFinish(String filePath);
    }

    /**
     * One shared instance keeps photoFile and cropFile from the start of a screen until its
     * result, so only one camera or crop flow can run at a time.
     */
    private static CameraUtils instance;

    private CropType cropType = CropType.Free;
    private int aspectX = 1;
    private int aspectY = 1;
    private int outputX;
    private int outputY;
    /** where the camera writes the photo being taken, and where the crop screen writes its result. */
    private File photoFile;
    private File cropFile;

    /**
     * Synchronized so that two threads cannot create two instances.
     */
    public static synchronized CameraUtils getInstance() {
        if (instance == null) {
            instance = new CameraUtils();
        }
        return instance;
    }

    /**
     * Asks for the camera and storage permissions; onSuccess runs once all are granted, otherwise
     * the user is told that they are missing.
     */
    public void getPerms(final Activity activity, final OnRxPermissions listener) {
        // The activity must be a FragmentActivity, or the cast throws ClassCastException.
        new RxPermissions((FragmentActivity) activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // True only when every permission asked for was granted; a single refusal
                    // shows the toast.
                    if (granted) {
                        listener.onSuccess();
                    } else {
                        Toast.makeText(activity, "请开启相机和存储权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** opens the camera; the photo is written to a new file (see takePhotoFinish). */
    public void takeCamera(Activity activity) {
        // Kept for onActivityResult, because the camera writes to this file and the result intent
        // need not carry its path. A second takeCamera before the result replaces it.
        photoFile = newFile("IMG_");
        Uri uri = uriOf(activity, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The clip data carries the URI so that the grant flags reach the camera app and let it
        // write the file.
        grant(intent, uri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** opens the gallery to pick one picture (see selectPictureFinish). */
    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType sets data and type together, so the gallery URI is passed again with the
        // type.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * The setters return this so they chain before cropPicture, e.g.
     * setCropType(Custom).setAspect(3, 4).setOutput(300, 400).
     */
    public CameraUtils setCropType(CropType cropType) {
        this.cropType = cropType;
        return this;
    }

    public CameraUtils setAspect(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        return this;
    }

    public CameraUtils setOutput(int outputX, int outputY) {
        this.outputX = outputX;
        this.outputY = outputY;
        return this;
    }

    /**
     * Opens the crop screen on the picture at filePath with the settings made before; the cropped
     * JPEG goes to a new file (see cropPictureFinish). The settings go back to Free afterwards.
     */
    public void cropPicture(Activity activity, String filePath) {
        cropFile = newFile("CROP_");
        // filePath must lie under a path the FileProvider exposes, or getUriForFile throws.
        Uri in = uriOf(activity, new File(filePath));
        Uri out = uriOf(activity, cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(in, "image/*");
        intent.putExtra("crop", "true");
        if (cropType == CropType.Custom) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            // A size is sent only when both sides are positive; otherwise no output size is asked
            // for.
            if (outputX > 0 && outputY > 0) {
                intent.putExtra("outputX", outputX);
                intent.putExtra("outputY", outputY);
            }
        }
        intent.putExtra("scale", true);
        // The crop screen writes its result to EXTRA_OUTPUT instead of returning it in the intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Both URIs go in the clip data, so the read and write grants cover the input and the
        // output.
        ClipData clip = ClipData.newRawUri("input", in);
        clip.addItem(new ClipData.Item(out));
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
        // Reset right after starting, so each crop has to set Custom, aspect and output again.
        cropType = CropType.Free;
        aspectX = 1;
        aspectY = 1;
        outputX = 0;
        outputY = 0;
    }

    /**
     * Hands a finished camera, album or crop screen's result to the listener; cancelled screens and
     * other request codes are ignored. An album pick is copied into a file first.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultListener listener) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Null when takeCamera was not called on this instance first; nothing is reported
                // then.
                if (photoFile != null) {
                    listener.takePhotoFinish(photoFile.getAbsolutePath());
                }
                break;
            case REQUEST_ALBUM:
                if (data != null && data.getData() != null) {
                    // Copied so the listener gets a file path instead of a content URI that this
                    // app can read only through the picker's grant.
                    File copy = copy(activity, data.getData());
                    if (copy != null) {
                        listener.selectPictureFinish(copy.getAbsolutePath());
                    } else {
                        Toast.makeText(activity, "图片读取失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case REQUEST_CROP:
                // Null when cropPicture was not called first; nothing is reported then.
                if (cropFile != null) {
                    listener.cropPictureFinish(cropFile.getAbsolutePath());
                }
                break;
        }
    }

    /**
     * Names use milliseconds, so two files with the same prefix made in the same millisecond would
     * share a name. A failed mkdirs only shows up when the file is written or exposed.
     */
    private static File newFile(String prefix) {
        File dir = new File(AppConfig.PHOTO_PATH);
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private static Uri uriOf(Activity activity, File file) {
        // The authority must match the provider declared in the manifest.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    private static void grant(Intent intent, Uri uri) {
        intent.setClipData(ClipData.newRawUri("output", uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /** copies the picked picture into a file of its own; null when it cannot be read. */
    private static File copy(Activity activity, Uri uri) {
        File file = newFile("PICK_");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream from the resolver counts as unreadable; the file already created is
            // left empty.
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end; the loop also stops on 0.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
