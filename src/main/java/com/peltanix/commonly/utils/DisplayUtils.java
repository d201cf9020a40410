/*
 * Screen metric helpers that read from the context's display metrics.
 */
package com.peltanix.commonly.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10dp at density 3.0 gives 30, and 0.5dp gives 2.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
