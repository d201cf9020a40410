package com.peltanix.cbemall.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.peltanix.cbemall.App;

/**
 * The app's own version, as the manifest gives it (versionName / versionCode).
 */
public class SystemUtils {

    /**
     * The version name shown to the user, e.g. "1.0"; "" if the package cannot be read.
     */
    public static String getAppVersion() {
        PackageInfo info = packageInfo();
        // versionName may be missing from the manifest, so null is turned into "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The version code that update checks compare with; 0 if the package cannot be read.
     */
    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        // 0 means both "code 0" and "package unreadable"; callers cannot tell the two apart.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        Context context = App.getContext();
        try {
            // Flags 0: only the basic package fields are asked for.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
