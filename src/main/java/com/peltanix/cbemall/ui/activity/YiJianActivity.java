/*
 * Shows the feedback form: doWork sets up the header, and tapping commit trims the typed text and,
 * when any is left, posts it to the feedback endpoint. The reply's message is shown as a toast,
 * and a success code closes the screen. The back layout also closes it.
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

import okhttp3.Call;

/**
 * 意见反馈: sends the text written; an empty text is not sent.
 */
public class YiJianActivity extends BaseActivity {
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
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Takes no extras, so nothing is injected in doWork.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getYiJianActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yi_jian;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("意见反馈");
    }

    /**
     * Expects content that is already trimmed and non-empty, as onViewClicked ensures; the loading
     * dialog stays up until either callback hides it.
     */
    public void request(String content) {
        showLoadingDialog("提交中");
        MyOkHttpUtils.postOkHttp(mContext, Api.FEEDBACK, MyOkHttpUtils.getMap("content", content), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only closes the dialog, with no toast, and the form keeps its
                // text for another try.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                BaseBean bean = JsonUtils.parseByGson(response, BaseBean.class);
                if (bean != null) {
                    // The message is shown for both success and failure codes, before a success
                    // closes the screen.
                    showToast(bean.getMsg());
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        backToActivity();
                    }
                } else {
                    showToast("提交失败");
                }
            }
        });
    }

    @OnClick({R.id.backLayout, R.id.tv_commit})
    public void onViewClicked(View view) {
        // Both bound views share this handler and are told apart by the clicked view's id.
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_commit:
                // Trimming first means input made only of spaces counts as empty: "  " becomes ""
                // and is not sent.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入反馈内容");
                    return;
                }
                request(content);
                break;
        }
    }
}
