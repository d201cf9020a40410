/*
 * Stand-in for the UMeng social SDK (share and sign-in service; not served by any registry): a
 * share is built up and sent; no platform client is installed here, so share() reports an error
 * to the callback.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private String text;
    private UMImage image;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        // With no callback nothing is shared. The UMeng SDK shares whether or not a callback is
        // set.
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            callback.onError(platform, new IllegalStateException(UMShareAPI.notInstalled(platform)));
            return;
        }
        callback.onResult(platform);
    }
}
