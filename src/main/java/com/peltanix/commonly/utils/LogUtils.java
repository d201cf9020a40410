/*
 * Error logging under one fixed tag.
 */
package com.peltanix.commonly.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "cbemall";

    public static void e(String message) {
        // String.valueOf makes a null message log as the text null.
        Log.e(TAG, String.valueOf(message));
    }
}
