/*
 * Sets up process-wide services when the app starts. It stores itself in a static field, starts
 * ARouter, gives the shared OkHttpUtils client 10-second connect and read timeouts, and starts
 * push. getContext, getApplication and shortToast all read that field, so they depend on onCreate
 * having run first.
 */
package com.peltanix.cbemall;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.jpush.JpushUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The start: sets up routing, the HTTP client and push.
 */
public class App extends Application {
    private static App application;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the init calls, so code those calls run can already reach getContext().
        application = this;
        ARouter.init(this);
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build());
        JpushUtils.init(this);
    }

    public static Context getContext() {
        return application;
    }

    public static App getApplication() {
        return application;
    }

    /**
     * Forgets the login and opens the login screen.
     */
    public void toLogin() {
        // Writing empty strings is what logs the user out, because TabMainActivity asks for
        // prompts only when the saved token is non-empty.
        SharedPreferencesUtils.save(this, SharedPreferencesUtils.TOKEN, "");
        SharedPreferencesUtils.save(this, "userData", "");
        ARouter.getInstance().build(ARouterPath.getLoginActivity()).navigation();
    }

    public static void shortToast(String message) {
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
    }
}
