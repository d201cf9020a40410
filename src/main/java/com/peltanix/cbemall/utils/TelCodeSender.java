/*
 * Runs a code request against one button. send disables the button and posts the mobile number. On
 * success the timer rewrites the button text each second and enables it again after 60 seconds. A
 * network error or a refused request enables it at once. The activity owning the button must call
 * cancel when it goes, so the timer stops touching the view.
 */
package com.peltanix.cbemall.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.TelCodeBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Asks the shop to send an SMS code to a mobile; the send button is off while the request runs
 * and, once sent, counts down 60 seconds before the code can be asked again.
 */
public class TelCodeSender {
    private final BaseActivity activity;
    private final TextView button;
    /**
     * Null until the first successful send; each success replaces it with a new timer.
     */
    private CountDownTimer timer;

    public TelCodeSender(BaseActivity activity, TextView button) {
        this.activity = activity;
        this.button = button;
    }

    /**
     * An empty or malformed mobile is posted as is, so checking it is up to the caller.
     */
    public void send(String mobile) {
        // Disabling before the request stops repeated taps from sending several requests while one
        // is in flight.
        button.setEnabled(false);
        MyOkHttpUtils.postOkHttp(activity, Api.GET_TELCODE, MyOkHttpUtils.getMap("mobile", mobile), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                button.setEnabled(true);
                activity.showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                // The bean is null when the response is not JSON of the expected shape, and that
                // case counts as a failure below.
                TelCodeBean bean = JsonUtils.parseByGson(response, TelCodeBean.class);
                if (bean != null && HttpResponse.SUCCESS.equals(bean.getCode())) {
                    activity.showToast(bean.getMsg());
                    startCountDown();
                } else {
                    // On refusal the user may retry at once; a message shows only when the
                    // response could be parsed.
                    button.setEnabled(true);
                    if (bean != null) {
                        activity.showToast(bean.getMsg());
                    }
                }
            }
        });
    }

    private void startCountDown() {
        // Counts 60000 ms in steps of 1000 ms.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 45300 ms left shows "45s".
                button.setText(String.format("%ds", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the original label, so any new label must also change here.
                button.setText("获取验证码");
                button.setEnabled(true);
            }
        }.start();
    }

    /**
     * Stops the countdown; called when the screen goes.
     */
    public void cancel() {
        // The timer is null when no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
    }
}
