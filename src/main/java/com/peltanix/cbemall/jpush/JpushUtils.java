/*
 * Starts the JPush SDK by passing the given context to JPushInterface.init.
 */
package com.peltanix.cbemall.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JpushUtils {

    public static void init(Context context){
        JPushInterface.init(context);
    }

}
