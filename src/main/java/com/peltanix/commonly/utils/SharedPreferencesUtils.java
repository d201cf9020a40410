/*
 * All values live in one private preferences file and are saved as strings.
 */
package com.peltanix.commonly.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private static final String NAME = "cbemall";
    public static final String TOKEN = "token";

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The saved login token, or "" when logged out.
     */
    public static String getToken(Context context) {
        return get(context).getString(TOKEN, "");
    }

    /**
     * apply returns at once and writes to disk in the background; a read right after already sees
     * the new value.
     */
    public static void save(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }
}
