/*
 * Sends form POST requests with the stored token header through OkHttpUtils. postOkHttp wraps the
 * caller's callback: it first drops any result whose context is no longer alive, then parses the
 * body's code. Codes "0", "1", "2" and "201" go to the caller; any other code, including "500",
 * triggers a toast and App.toLogin(). The static loginRedirectAllowed flag is shared by every
 * request. Clearing it means only the first rejected response redirects, and only an accepted
 * response with a stored token sets it again. postImageOkHttp uploads a file and hands its
 * callback over unwrapped.
 */
package com.peltanix.cbemall.net;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.peltanix.cbemall.App;
import com.peltanix.cbemall.base.BaseBean;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.peltanix.commonly.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class MyOkHttpUtils extends OkHttpUtils {


    /**
     * Starts true. When true, the next rejected response may show a message and open login.
     */
    private static boolean loginRedirectAllowed = true;

    public MyOkHttpUtils(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    public static void postOkHttp(final Context context, final String url,
                                  Map<String, String> parameterMap, final StringCallback callback) {

        // Read once when the request is built, so a token saved later does not affect a request
        // already sent.
        String token = SharedPreferencesUtils.getToken(context);
        OkHttpUtils.post().url(url).addHeader("token", token)
                .params(parameterMap)

                .tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // For a finished Activity or a stopped Service, the caller's callback is skipped
                // and only a log line is written.
                if (!MyOkHttpUtils.isContextExisted(context)) {
                    Log.e("isContextExisted", " 点慢点 ");
                    return;
                }
                callback.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!MyOkHttpUtils.isContextExisted(context)) {
                    Log.e("isContextExisted", " 点慢点 ");
                    return;
                }
                Log.e("AAAAAAAAAAAAAAAAAA"+url, response);
                // Codes are compared as strings, so a code like "201" is accepted, but "500" is
                // treated as a login failure.
                BaseBean baseBean = JsonUtils.parseByGson(response,BaseBean.class);
                // success, failure and the two "no data" codes go to the caller; any other code is a
                // login failure
                if (HttpResponse.SUCCESS.equals(baseBean.getCode()) || HttpResponse.ERROR.equals(baseBean.getCode())
                        || HttpResponse.NONE.equals(baseBean.getCode()) || HttpResponse.EMPTY.equals(baseBean.getCode())) {
                    // Re-arms the redirect only while a token is stored. With no token, the flag
                    // stays false and later failures only log.
                    String token = SharedPreferencesUtils.getToken(context);
                    if (loginRedirectAllowed == false && !TextUtils.isEmpty(token)) {
                        loginRedirectAllowed = true;
                    }

                    // The caller receives the raw response string, not the parsed BaseBean.
                    callback.onResponse(response, id);

                    return;
                } else {
                    Log.e("MyOkHttpUtils"+url, response);
                    // only the first failing response shows a message and opens the login page
                    if (loginRedirectAllowed == true) {
                        // Cleared before the toast, so other rejected responses still in flight
                        // only log.
                        loginRedirectAllowed = false;
                        // An empty or missing msg falls back to a fixed text.
                        if (TextUtils.isEmpty(baseBean.getMsg())){
                            ToastUtils.show(App.getContext(),"登录异常");
                        }else {
                            ToastUtils.show(App.getContext(),baseBean.getMsg());
                        }

                        Log.e("AAAAAAAAAAAAAAAAAA"+url, response);
                        App.getApplication().toLogin();
                    }
                }
            }
        });


    }

    /**
     * 上传图片
     * */
    public static void postImageOkHttp(Context context, File file,final StringCallback callback){
        String token = SharedPreferencesUtils.getToken(context);
        // The request has no context check and no code filtering. The callback runs even if the
        // caller's screen has finished.
        OkHttpUtils.post()
                .addHeader("token",token)
                .url(Api.UPLODIMGLARGE)
                .addFile("file", file.getName(), file)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Returns a mutable HashMap with one entry, so callers can add more parameters before posting.
     */
    public static Map<String, String> getMap(String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        return map;
    }



    /**
     * 判断服务是否存在
     * @param context 上下文
     * @param className 服务的名字
     * */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no limit on how many running services are listed. A match needs
        // the exact full class name.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断上下文是否存在
     * */

    public static boolean isContextExisted(Context context){
        // Returns false for null. An Activity counts only if it is neither finishing nor
        // destroyed. A Service counts only if it appears among the running services. An
        // Application always counts, and any other Context type returns false.
        if(context!=null){
            if(context instanceof Activity){
                if (!((Activity)context).isFinishing() && !((Activity)context).isDestroyed()){
                    return true;
                }
            }else if(context instanceof Service){
                if (isServiceExisted(context, context.getClass().getName())) {
                    return true;
                }
            }else if(context instanceof Application){
                return true;
            }
        }
        return false;
    }

}
