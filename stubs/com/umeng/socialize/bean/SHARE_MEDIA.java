/*
 * Stand-in for the UMeng social SDK (share and sign-in service; not served by any registry): the
 * platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
