package com.peltanix.cbemall.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.cbemall.net.Api;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.peltanix.shopstub.ShopServer;
import com.peltanix.shopstub.ShopState;
import com.peltanix.shopstub.User;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host around the app: the shop stand-in (one per JVM, reached through the proxy settings, its
 * certificate trusted) and waiting for the app's requests, whose replies arrive on the main looper.
 */
public final class Host {
    /**
     * Started once per JVM by trustShop. lastApp and lastClient mark which test the activities
     * list belongs to.
     */
    private static ShopServer shop;
    private static OkHttpClient lastClient;
    private static Application lastApp;
    private static final List<Activity> activities = new ArrayList<>();

    private Host() {
    }

    /**
     * The shop stand-in, reached through the proxy settings. Also starts each test as a new process
     * would: Robolectric makes a new Application per test but keeps the statics, so ARouter's,
     * MyOkHttpUtils' and ButterKnife's click guard are set as a new process has them, and what an
     * earlier test left (its screens, its requests still running) is ended, so no late reply of
     * it reaches this test.
     */
    public static synchronized ShopServer shop() {
        // trustShop must come first: it creates shop, which the next line uses.
        trustShop();
        shop.useAsProxy();
        // ARouter's context stays from whichever test first initialised it, so it is pointed at
        // this test's Application.
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", RuntimeEnvironment.getApplication());
        setStatic("com.peltanix.cbemall.net.MyOkHttpUtils", "loginRedirectAllowed", true);
        // ButterKnife turns this off on a click and back on with a main-thread post. A click at
        // the end of an earlier test can leave it off and drop this test's clicks.
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        Application app = RuntimeEnvironment.getApplication();
        // A different Application means a new test, so the earlier test's calls and screens are
        // ended once here.
        if (app != lastApp) {
            if (lastApp != null) {
                // Clients made with newBuilder share the dispatcher, so this also cancels calls
                // made through clients that answerNext built.
                lastClient.dispatcher().cancelAll();
                for (Activity activity : activities) {
                    activity.finish();
                }
                activities.clear();
            }
            lastApp = app;
            lastClient = OkHttpUtils.getInstance().getOkHttpClient();
            // Records every activity this test creates, so the next test can finish them.
            app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
                @Override
                public void onActivityCreated(Activity activity, Bundle state) {
                    activities.add(activity);
                }
            });
        }
        return shop;
    }

    /**
     * Starts the stand-in once and adds its certificate to this JVM's trust store, beside the CAs the
     * JVM trusts, as the test CA is installed on a device. HostApp calls it before the app starts: the
     * app's OkHttp client (Conscrypt's TrustManagerImpl, which takes the JDK's default trust store)
     * fixes its trust when App.onCreate builds it, and HttpsURLConnection (Glide, post) when first used.
     */
    static synchronized void trustShop() {
        // Runs once per JVM; the shop and its certificate stay the same for every test.
        if (shop != null) {
            return;
        }
        shop = ShopServer.start();
        try {
            // A null keystore makes the JDK factory load its default trust store. Those CAs are
            // copied alongside the shop's certificate.
            TrustManagerFactory jdk = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            jdk.init((KeyStore) null);
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            int n = 0;
            for (X509Certificate ca : ((X509TrustManager) jdk.getTrustManagers()[0]).getAcceptedIssuers()) {
                // Numbered aliases keep the entries distinct, because a repeated alias would
                // replace the earlier certificate.
                trust.setCertificateEntry("ca" + n++, ca);
            }
            trust.setCertificateEntry("shop.example stand-in", shop.certificate());
            File file = File.createTempFile("host-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                trust.store(out, "host-trust".toCharArray());
            }
            // These three values must match the file, its type and the password used in store
            // above.
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "host-trust");
        } catch (IOException | GeneralSecurityException e) {
            // A setup failure fails the test here instead of surfacing later as a TLS error.
            throw new AssertionError(e);
        }
    }

    private static void setStatic(String className, String field, Object value) {
        try {
            // Fields are looked up by name, so a renamed or missing field fails as an
            // AssertionError.
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds; fails after thirty seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // The looper is idled before checking, so work posted by replies is handled before the
            // condition is read. As a result, waitFor(() -> true) runs the looper exactly once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that holds on the last pass still
            // passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Gives background threads, such as OkHttp's, time to run between looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The app's next request whose path ends so gets this JSON reply instead of the shop's, or, with
     * null, fails as a dropped connection does; later requests reach the shop.
     */
    public static void answerNext(String path, String reply) {
        AtomicBoolean answered = new AtomicBoolean();
        // The client is replaced and never restored. Once answered, the interceptor passes
        // everything on; each call stacks one more interceptor.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            // compareAndSet lets exactly one matching request take the reply even when several run
            // at once. The path is matched as a suffix of the encoded path, without the query.
            if (!chain.request().url().encodedPath().endsWith(path) || !answered.compareAndSet(false, true)) {
                return chain.proceed(chain.request());
            }
            if (reply == null) {
                // An IOException from an interceptor reaches the call's failure callback just as a
                // network error would.
                throw new IOException("connection dropped");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create(MediaType.get("application/json"), reply)).build();
        }).build());
    }

    /**
     * Runs the main looper until the app's requests are all answered and their replies handled.
     */
    public static void settle() {
        // The running count reaches zero only after a reply's callback has been posted. The second
        // pass runs that post.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitFor(() -> true);
    }

    /**
     * Logs in as the user with this mobile (registered first with password 123456 when new), as the
     * login screen does: the token and the user centre's reply are saved. The new login ends the
     * previous token, so the app's requests still on their way are answered first.
     */
    public static User signIn(String mobile) {
        ShopState state = shop().state();
        // Requests already in flight carry the old token. Settling first keeps them from meeting
        // the new login.
        settle();
        User user = state.userByMobile(mobile);
        if (user == null) {
            user = state.addUser(mobile, "123456");
        }
        Context app = RuntimeEnvironment.getApplication();
        // The token is saved before post runs, because post reads it from preferences.
        SharedPreferencesUtils.save(app, SharedPreferencesUtils.TOKEN, state.login(user));
        SharedPreferencesUtils.save(app, "userData", post(Api.MY_CENTER, ""));
        return user;
    }

    /**
     * A form POST to the shop with the saved token, as the app sends it; the reply's text.
     */
    public static String post(String url, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("token",
                    SharedPreferencesUtils.getToken(RuntimeEnvironment.getApplication()));
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (Scanner reply = new Scanner(connection.getInputStream(), "UTF-8")) {
                // \A matches only at the start of input, so next() returns the whole body. An
                // empty body throws NoSuchElementException, which is not caught here.
                return reply.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Launches the activity the app started last, which must be of that class, with its intent.
     */
    public static <T extends Activity> T opened(Class<T> cls) {
        // Consumes the intent, so each call checks the next started activity in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to be opened, got " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * A finger pulling the view up from its middle, as a user asks a list for more.
     */
    public static void pullUp(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // Down, move and up share one down time; the finger travels 300 pixels up over 100 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y - 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    /**
     * Pulls the list's refresh layout up, again and again, until the list holds that many rows.
     */
    public static void pullUpUntil(View refreshLayout, RecyclerView list, int count) {
        // One pull per looper pass. The count must be hit exactly, so a list that skips past it
        // times out after thirty seconds.
        waitFor(() -> {
            pullUp(refreshLayout);
            return list.getAdapter().getItemCount() == count;
        });
    }

    /**
     * The texts of the text views under a view that show on the screen, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view, or one with no part on screen, is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out, and the others are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Empty bodies let a subclass override only what it needs; Host uses onActivityCreated alone.
     */
    private abstract static class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
