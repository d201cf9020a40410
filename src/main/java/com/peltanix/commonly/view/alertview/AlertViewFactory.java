package com.peltanix.commonly.view.alertview;

import android.content.Context;

/**
 * Builds the app's standard alerts.
 */
public class AlertViewFactory {

    private static AlertViewFactory instance;

    /**
     * Created on first use; synchronized so two threads cannot create two instances. It holds no
     * state, and each call returns a new AlertView that is not yet shown.
     */
    public static synchronized AlertViewFactory getInstance() {
        if (instance == null) {
            instance = new AlertViewFactory();
        }
        return instance;
    }

    /**
     * A confirm alert: "取消" answers -1, "确定" answers 0. A null title shows none.
     */
    public AlertView getAttentionAlert(Context context, String title, String msg, OnItemClickListener listener) {
        return new AlertView(title, msg, "取消", new String[]{"确定"}, context, listener);
    }
}
