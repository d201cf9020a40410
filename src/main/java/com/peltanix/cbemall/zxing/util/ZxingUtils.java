package com.peltanix.cbemall.zxing.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * QR code pictures (zxing core).
 */
public class ZxingUtils {

    /**
     * A black-on-white QR code of content, widthPix x heightPix, with logoBm in its middle when
     * given; also written as PNG to filePath when that is not empty. Null when content is empty.
     */
    public static Bitmap createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        // Non-positive sizes are turned away here, because the pixel array and Bitmap.createBitmap
        // below need both sides above zero.
        if (TextUtils.isEmpty(content) || widthPix <= 0 || heightPix <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // high correction, so the code still reads with the logo over its middle
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A one-module quiet zone instead of zxing's default of four modules, so the code
            // itself fills more of the picture.
            hints.put(EncodeHintType.MARGIN, 1);
            // zxing scales the code up to the requested size, so the matrix is at least widthPix x
            // heightPix and every get(x, y) below is in range.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // Row-major layout: pixel (x, y) sits at y * widthPix + x, the stride setPixels reads.
            // For example, at width 300 the pixel (5, 2) is index 605.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    pixels[y * widthPix + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            // The saved file includes the logo. A failed write is only logged, and the bitmap is
            // still returned.
            if (!TextUtils.isEmpty(filePath) && bitmap != null) {
                try (FileOutputStream out = new FileOutputStream(filePath)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The QR code with the logo drawn over its middle, the logo scaled to a fifth of the code's width.
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // An empty source gives null. An empty logo returns the source unchanged, which also keeps
        // logoWidth from being a zero divisor below.
        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // Example: a 500-pixel code and a 200-pixel logo give 500 / 5 / 200 = 0.5, so the logo is
        // drawn 100 pixels wide.
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the centre keeps the centre fixed, so a logo placed centred in unscaled
        // coordinates stays centred. Its height scales by the same factor, so the aspect ratio is
        // kept.
        canvas.scale(scaleFactor, scaleFactor, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null);
        return bitmap;
    }
}
