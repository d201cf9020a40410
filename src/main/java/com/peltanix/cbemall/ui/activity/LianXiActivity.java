/*
 * Loads two pieces of contact information when the screen starts. requestPhone stores the service
 * number in phone and shows it, and requestWxPic loads a picture into iv. The two posts run
 * independently, so either may finish first. The call button passes LianXiDialog whatever phone
 * holds at that moment, which is an empty string until requestPhone succeeds.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.LianXiBean;
import com.peltanix.cbemall.ui.dialog.LianXiDialog;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 联系客服: the service phone (called through LianXiDialog) and the service WeChat picture.
 */
public class LianXiActivity extends BaseActivity {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Starts empty and is set only by a successful requestPhone reply; the call button reads it.
     */
    String phone = "";

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLianXiActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lian_xi;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        // Both requests are sent without waiting for each other. Network errors are silently
        // ignored in both.
        requestPhone();
        requestWxPic();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("联系客服");
    }

    public void requestPhone() {
        // The post carries an empty form body.
        MyOkHttpUtils.postOkHttp(mContext, Api.SERVER, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LianXiBean bean = JsonUtils.parseByGson(response, LianXiBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        phone = bean.getData().getServer();
                        // The number is filled in after a fixed label through %s, so a null number
                        // would display as "null".
                        tvPhone.setText(String.format("客服电话：%s", phone));
                    } else {
                        // A non-success code shows the server's message and leaves phone
                        // unchanged.
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    public void requestWxPic() {
        MyOkHttpUtils.postOkHttp(mContext, Api.WXPIC, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The picture reply is parsed with the same bean type as the phone reply, but only
                // its pic field is read here.
                LianXiBean bean = JsonUtils.parseByGson(response, LianXiBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        ViewUtils.loadImage(mContext, bean.getData().getPic(), iv);
                    } else {
                        showToast(bean.getMsg());
                    }
                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    /**
     * One handler serves both ids and picks the action by the tapped view's id.
     */
    @OnClick({R.id.backLayout, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_call:
                // The dialog's data callback is left empty, so this screen does nothing with its
                // result.
                LianXiDialog.show(mContext, phone, new LianXiDialog.OnDialogClickListener() {
                    @Override
                    public void onData(String Data, String EndData) {
                    }
                });
                break;
        }
    }
}
