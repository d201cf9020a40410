/*
 * Stand-in for the UMeng social SDK (share and sign-in service; not served by any registry): a
 * picture to share, held as the bitmap it was made from.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
