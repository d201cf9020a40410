package com.peltanix.commonly.umeng.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享
 */
public class ShareUtil {

    /**
     * Shares a text with a picture to one platform; the listener hears how it went.
     */
    public static void shareTextWithIcon(Activity activity, String text, UMImage image, UMShareListener listener, SHARE_MEDIA platform) {
        // share() only starts the platform's share flow. Success, failure and cancel arrive later
        // through listener.
        new ShareAction(activity)
                .withText(text)
                .withMedia(image)
                .setPlatform(platform)
                .setCallback(listener)
                .share();
    }
}
