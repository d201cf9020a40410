/*
 * Glide image loading, a dial intent, and left or right compound drawables on text views.
 */
package com.peltanix.commonly.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ViewUtils {
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * radius is in dp.
     */
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // image. The radius is converted to pixels: 8dp at density 3.0 gives 24px.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(),
                        new RoundedCorners(DisplayUtils.dp2px(context, radius))))
                .into(imageView);
    }

    /**
     * Opens the dialler with the number filled in.
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-activity context, such as the application, start the dialler.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void setLeft(Context context, TextView textView, int drawableRes) {
        // Intrinsic bounds give the drawable its own size; the other three sides are cleared, so
        // an earlier right drawable is removed.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable(context, drawableRes), null, null, null);
    }

    public static void setRight(Context context, TextView textView, int drawableRes) {
        // Works as setLeft but on the right side, and clears the left.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable(context, drawableRes), null);
    }

    private static Drawable drawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
