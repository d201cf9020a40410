/*
 * Stand-in for com.zhy:okhttputils' RequestCall: runs the request on okhttp3's dispatcher and hands
 * the outcome to the callback on the main thread.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Call call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, final IOException e) {
                // The id handed to every callback is always 0, since the builder here has no
                // id(...) setter as the library's does.
                utils.getDelivery().execute(() -> callback.onError(c, e, 0));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        final IOException e = new IOException("request failed, response's code is : " + response.code());
                        utils.getDelivery().execute(() -> callback.onError(c, e, 0));
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, 0);
                    utils.getDelivery().execute(() -> callback.onResponse(result, 0));
                } catch (final Exception e) {
                    utils.getDelivery().execute(() -> callback.onError(c, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }
}
