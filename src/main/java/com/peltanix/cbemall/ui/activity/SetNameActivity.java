/*
 * Lets the user edit their nickname. The screen opens with the current name, the delete icon
 * clears the field, and the next button posts the new name to SET_USERINFO. A successful save
 * closes the screen, and SetMyInFoActivity's onStart then reloads the profile.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.base.BaseBean;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.utils.StringUtils;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 设置昵称
 */
public class SetNameActivity extends BaseActivity {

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
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rt_name)
    EditText rtName;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * The key "name" must match the one the generated injector reads back.
     */
    public static void start(String name) {
        ARouter.getInstance().build(ARouterPath.getSetNameActivity())
                .withString("name", name)
                .navigation();
    }

    /**
     * Left package-private because the generated injector in this package assigns it directly. It
     * is null if the caller passed no name.
     */
    String name;

    @Override
    public void doWork() {
        super.doWork();
        // Must run before the field is shown below, or the edit box would start empty.
        ARouter.getInstance().inject(this);
        initTitle();
        rtName.setText(name);
    }

    public void request() {
        // An empty field stops here with a prompt and sends nothing.
        if (StringUtils.isEmpty(rtName)) {
            showToast("请输入昵称");
            return;
        }
        showLoadingDialog("请求中");
        // The body is a one-entry map whose key "name" holds the typed text. It goes to the same
        // endpoint the avatar change uses.
        MyOkHttpUtils.postOkHttp(mContext, Api.SET_USERINFO, MyOkHttpUtils.getMap("name", rtName.getText().toString()), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                BaseBean resp = JsonUtils.parseByGson(response, BaseBean.class);
                if (resp != null) {
                    // On success the screen closes. On a failure code the message is shown and the
                    // user stays to retry. An unparsable reply only hides the dialog.
                    if (HttpResponse.SUCCESS.equals(resp.getCode())) {
                        finish();
                    } else {
                        showToast(resp.getMsg());
                    }
                }
            }
        });
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        title.setText("个人资料");
    }

    @OnClick({R.id.backLayout, R.id.tv_next, R.id.iv_delete})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_next:
                request();
                break;
            case R.id.iv_delete:
                // Only clears the box; nothing is sent until next is pressed.
                rtName.setText("");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_name;
    }
}
