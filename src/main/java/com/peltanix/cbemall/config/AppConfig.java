/*
 * Holds the app's fixed server URLs, its local storage paths and a lazily created shared instance.
 * The storage paths are built once, when the class first loads.
 */
package com.peltanix.cbemall.config;

import android.os.Environment;

/**
 * 配置项
 */

public class AppConfig {

    public static final boolean IS_DEBUG_ENABLED = false;

    public static final String BASE_URL = "https://shop.example";
    public static final String BASE_URL2 = BASE_URL+"/index.php";

    /**
     * Reads the external storage directory when the class loads and appends "/ysx/cbemall".
     */
    public static final String BASE_PATH = Environment.getExternalStorageDirectory() + "/ysx/cbemall";//存放根目录

    public static final String PHOTO_CACHE_PATH = BASE_PATH + "/image/cache";

    /**
     * Ends with a slash, unlike PHOTO_CACHE_PATH, so file names can be appended directly.
     */
    public static final String PHOTO_PATH = BASE_PATH + "/image/";

    public static final String APK_URL = BASE_PATH + "/apk/";

    public static AppConfig INSTANCE;



    public static final int SEQUENCE = 6632;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized AppConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppConfig();
        }
        return INSTANCE;
    }

}
