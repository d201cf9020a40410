/*
 * Downloads an installer package and opens it. updateAPP shows a non-cancelable progress dialog,
 * builds the target file and enqueues a plain OkHttp request. The response is streamed to disk on
 * OkHttp's thread, and every dialog update, the failure toast and the install are posted through
 * the library's delivery executor onto the main thread. When the stream ends, the dialog closes
 * and install opens the file through the app's FileProvider. Any failure closes the dialog and
 * shows a toast instead.
 */
package com.peltanix.cbemall.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.peltanix.cbemall.config.AppConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a new version of the app and hands it to the system installer. The file goes to
 * AppConfig.APK_URL under the name the URL ends with; a progress dialog shows the percentage
 * meanwhile.
 */
public class UpdataAPP {

    /**
     * The MIME type the system installer expects for a package file.
     */
    public static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Context context;
    /**
     * Replaced on each updateAPP call, so only the latest download's dialog is driven.
     */
    private ProgressDialog progressDialog;

    public UpdataAPP(Context context) {
        this.context = context;
    }

    public void updateAPP(String url) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setMax(100);
        // Non-cancelable, so the user cannot leave this screen while the file is written; only
        // success or failure closes the dialog.
        progressDialog.setCancelable(false);
        progressDialog.show();

        File dir = new File(AppConfig.APK_URL);
        dir.mkdirs();
        // The file keeps the URL's last segment, so ".../files/cbemall_2.apk" becomes
        // "cbemall_2.apk". A URL with no last segment falls back to "cbemall.apk". A file with the
        // same name is overwritten.
        String name = Uri.parse(url).getLastPathSegment();
        final File apk = new File(dir, name == null || name.isEmpty() ? "cbemall.apk" : name);
        final OkHttpUtils http = OkHttpUtils.getInstance();
        http.getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        failed();
                        return;
                    }
                    // contentLength is -1 when the server sends no length; the bar then stays at 0
                    // until the install starts.
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        int n;
                        // The loop reads until the stream reports no more bytes, writing each
                        // chunk before the count grows.
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // For example, 2,500,000 of 10,000,000 bytes gives 25; done is a
                                // long, so the multiplication does not overflow for large files.
                                final int percent = (int) (done * 100 / total);
                                http.getDelivery().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.setProgress(percent);
                                    }
                                });
                            }
                        }
                    }
                    // Runs after both streams are closed, so the installer sees the complete file.
                    http.getDelivery().execute(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            install(apk);
                        }
                    });
                } catch (IOException e) {
                    failed();
                }
            }

            // Shared by network errors, non-2xx replies, a missing body and IO errors, so the user
            // sees one message for all of them.
            private void failed() {
                http.getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /** opens the system installer on the downloaded file. */
    private void install(File apk) {
        // The authority must match the FileProvider declared in the manifest, and the directory
        // must be among its paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_TYPE);
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
