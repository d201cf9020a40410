/*
 * Stand-in for the UMeng social SDK (share and sign-in service; not served by any registry): no
 * platform client (QQ, WeChat, Weibo) is installed here, so isInstall is false and a sign-in
 * reports an error to its listener.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** the action code a sign-in reports (the SDK's "get platform info"). */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        // Always false here. The SDK checks whether the platform's app is installed.
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(notInstalled(platform)));
    }

    static String notInstalled(SHARE_MEDIA platform) {
        return "没有安装" + platform + "客户端";
    }
}
