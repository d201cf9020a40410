/*
 * Real-name verification. The user enters a name and an 18-character ID card number, and these are
 * posted to Api.REN behind a loading dialog. doWork only sets up the title bar. The single click
 * handler goes back or calls submit. On success the result screen opens and this one closes, so
 * back leads past it.
 */
package com.peltanix.cbemall.ui.activity;

import android.text.TextUtils;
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
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 实名认证: real name and ID card number; on success the result page is shown instead.
 */
public class RenZhengActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getRenZhengActivity())
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ren_zheng;
    }

    @Override
    public void doWork() {
        super.doWork();
        // initTitle styles the shared header with a white background, gray back icon and title,
        // and the back layout is made visible.
        initTitle();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("实名认证");
    }

    @OnClick({R.id.backLayout, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id for the two ids wired to this handler.
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String card = etCard.getText().toString().trim();
        // The name is only checked for emptiness after trimming.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }
        // Only the length is checked after trimming. For example, 17 or 19 characters are rejected
        // and any 18 characters pass. The digits and check character are left to the server.
        if (card.length() != 18) {
            showToast("请输入正确的身份证号");
            return;
        }
        // getMap starts the map with real_name, and put adds id_card, which relies on the returned
        // map accepting more entries.
        Map<String, String> map = MyOkHttpUtils.getMap("real_name", name);
        map.put("id_card", card);
        // The dialog opens only after both checks pass, and both callbacks hide it.
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.REN, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only hides the dialog and shows no message.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                BaseBean bean = JsonUtils.parseByGson(response, BaseBean.class);
                if (bean != null) {
                    showToast(bean.getMsg());
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        // The result screen starts before finish, so the user lands on it and not
                        // on the previous screen.
                        RenZhengResultActivity.start();
                        finish();
                    }
                } else {
                    // A body that does not parse shows a generic failure message, and the screen
                    // stays open for another try.
                    showToast("获取失败");
                }
            }
        });
    }
}
