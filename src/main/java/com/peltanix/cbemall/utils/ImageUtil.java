package com.peltanix.cbemall.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.peltanix.cbemall.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture helpers.
 */
public class ImageUtil {

    /** the longest side a compressed picture keeps, in pixels. */
    private static final int MAX_SIDE = 1080;
    /**
     * JPEG quality, 0–100.
     */
    private static final int QUALITY = 80;

    public interface YaSuoListener {
        void getFiles(File file);
    }

    /**
     * Compresses (压缩) a picture off the main thread for uploading: scaled down by powers of two
     * until its longest side is at most 1080 px, saved as JPEG (quality 80) under
     * AppConfig.PHOTO_CACHE_PATH. The listener gets the new file on the main thread; when the file
     * cannot be read as a picture or the copy cannot be written, it gets the original file.
     */
    public static void yasuo(final Activity activity, final String filePath, final YaSuoListener listener) {
        // Decoding and writing run on a plain background thread; only the listener call goes back
        // to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File result = compress(filePath);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.getFiles(result);
                    }
                });
            }
        }, "yasuo").start();
    }

    static File compress(String filePath) {
        File source = new File(filePath);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the size; no pixels are allocated.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubling stops once the longest side fits, using integer division: 4000 px gives 4
        // (4000/4 = 1000), and 2160 px gives 2, because 1080 is not above the limit.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return source;
        }
        File dir = new File(AppConfig.PHOTO_CACHE_PATH);
        // The result of mkdirs is not checked; a missing folder shows up as an IOException below,
        // and then the original file is returned.
        dir.mkdirs();
        File out = new File(dir, "yasuo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            return out;
        } catch (IOException e) {
            return source;
        } finally {
            // Runs on every path, including failure; the bitmap must not be used after this.
            bitmap.recycle();
        }
    }
}
