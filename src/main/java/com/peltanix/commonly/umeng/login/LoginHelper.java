/*
 * Runs a third-party platform login through the UMeng UMShareAPI and hands the returned user data
 * to a caller's listener. init builds a helper and fetches the API for the activity; the bare
 * constructor leaves api null, so startPlatformLogin needs init (or api set by hand) first.
 * startPlatformLogin checks that the QQ, WEIXIN or SINA client is installed, showing a toast and
 * returning if not, then requests platform info and routes the result to the listener.
 */
package com.peltanix.commonly.umeng.login;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.peltanix.commonly.utils.LogUtils;

import java.util.Map;

public class LoginHelper {
    private Activity activity;
    /**
     * Set only by register; null after the bare constructor, and startPlatformLogin dereferences
     * it without a check.
     */
    public UMShareAPI api;

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    public static LoginHelper init(Activity activity) {
        LoginHelper helper = new LoginHelper(activity);
        helper.register();
        return helper;
    }

    private void register() {
        api = UMShareAPI.get(activity);
    }

    /**
     * 获取用户信息
     *
     * @param platform 平台名称
     * @param listener 监听器
     */
    public void startPlatformLogin(final SHARE_MEDIA platform, final OnLoginSuccessListener listener) {
        // Only these three platforms get an install check; any other SHARE_MEDIA value goes
        // straight to the request below.
        switch (platform) {
            case QQ:
                if (!api.isInstall(activity, SHARE_MEDIA.QQ)) {
                    Toast.makeText(activity, "请安装QQ！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case WEIXIN:
                if (!api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    Toast.makeText(activity, "请安装微信！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case SINA:
                if (!api.isInstall(activity, SHARE_MEDIA.SINA)) {
                    Toast.makeText(activity, "请安装新浪微博！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
        // The anonymous listener captures the requested platform, and onComplete switches on that
        // value, not on the media argument passed back.
        api.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtils.e("onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> map) {
                // the returned map carries tokens and ids, so it is not logged
                LogUtils.e("onComplete");
                // The raw map reaches onComplete first for every platform, before any
                // platform-specific callback.
                listener.onComplete(media, map);
                // dispatch on the platform that was requested
                switch (platform) {
                    case QQ:
                        // Map.get yields null for any key the response lacks, so the listener may
                        // receive null strings.
                        listener.onQQSuccess(map.get("screen_name"), map.get("profile_image_url"), map.get("openid"));
                        break;
                    case WEIXIN:
                        listener.onWXSuccess(map.get("screen_name"), map.get("profile_image_url"), map.get("openid"));
                        break;
                    case SINA:
                        // For SINA the callback receives three empty strings, so the map is
                        // available only through onComplete.
                        listener.onSinaSuccess("", "", "");
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                // onError and onCancel only log; the listener receives no call in either case.
                LogUtils.e("onError");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtils.e("onCancel");
            }
        });
    }

    /**
     * 登出
     *
     * @param activity activity
     */
    public static void logout(Activity activity) {
    }

    /**
     * Each completed request calls onComplete, then at most one of the three platform methods,
     * chosen by the requested platform.
     */
    public interface OnLoginSuccessListener {
        void onComplete(SHARE_MEDIA platform, Map<String, String> map);

        /**
         * qq登录成功
         *
         * @param nickname
         * @param imgURL
         * @param openid
         */
        void onQQSuccess(String nickname, String imgURL, String openid);

        /**
         * 新浪登录成功
         *
         * @param nickname
         * @param imgURL
         * @param openid
         */
        void onSinaSuccess(String nickname, String imgURL, String openid);

        /**
         * 微信登录成功
         *
         * @param nickname
         * @param imgURL
         * @param openid
         */
        void onWXSuccess(String nickname, String imgURL, String openid);
    }
}
