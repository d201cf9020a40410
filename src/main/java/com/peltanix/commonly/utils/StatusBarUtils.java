/*
 * Toggles only the light-status-bar flag on the decor view.
 */
package com.peltanix.commonly.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {
    /**
     * dark: dark icons on a light status bar; otherwise light icons.
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags first, so other flags already set, such as BaseActivity's
        // fullscreen layout flags, stay in place.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
