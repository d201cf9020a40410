/*
 * Stand-in for the JPush SDK (a push service; not served by any registry): init only records that it
 * ran. No push messages arrive here.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
