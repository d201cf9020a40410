package com.peltanix.cbemall.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.peltanix.cbemall.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving pictures to the device.
 */
public class BitmapUtils {

    /**
     * Writes the bitmap as a PNG into the pictures folder (Pictures/cbemall), tells the media
     * scanner about it and toasts the outcome. Returns the file, or null when it could not be saved.
     */
    public static File saveScreenShot(Bitmap bitmap) {
        if (bitmap == null) {
            App.shortToast("保存失败");
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cbemall");
        // mkdirs also returns false for a folder that already exists, so existence is checked
        // first; only a failed creation stops the save.
        if (!dir.exists() && !dir.mkdirs()) {
            App.shortToast("保存失败");
            return null;
        }
        // The millisecond timestamp keeps names apart; two saves in the same millisecond would
        // write to the same file.
        File file = new File(dir, "cbemall_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            App.shortToast("保存失败");
            return null;
        }
        // Without the scan, the gallery would not list the new picture until the next media scan.
        App.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        App.shortToast("已保存到相册");
        return file;
    }
}
