/*
 * Collects holder, bank and card number and saves them with one post to Api.ADDBANK. start opens
 * the screen with request code 200. doWork injects dataBean and prefills the three fields when it
 * is present. submit validates, builds the map and, on the success code, returns RESULT_OK and
 * finishes.
 */
package com.peltanix.cbemall.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.base.BaseBean;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.BanksBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 添加/编辑银行卡: holder, bank and card number; with dataBean the card is edited. On success the
 * screen returns RESULT_OK, so the opener reloads its cards.
 */
public class AddCardsActivity extends BaseActivity {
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
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Null in add mode; only the inject call in doWork sets it.
     */
    @Autowired(name = "dataBean")
    BanksBean.DataBean.BankBean dataBean;

    /**
     * 200 is the request code returned to the caller's onActivityResult; a null dataBean opens add
     * mode.
     */
    public static void start(Activity activity, BanksBean.DataBean.BankBean dataBean) {
        ARouter.getInstance().build(ARouterPath.getAddCardsActivity())
                .withSerializable("dataBean", dataBean)
                .navigation(activity, 200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_cards;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before initTitle and the prefill, because both test dataBean.
        ARouter.getInstance().inject(this);
        initTitle();
        if (dataBean != null) {
            etName.setText(dataBean.getName());
            etBank.setText(dataBean.getBank());
            etCode.setText(dataBean.getCode());
        }
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        // The title picks the mode from the same null test that decides whether submit sends
        // card_id.
        title.setText(dataBean == null ? "添加银行卡" : "编辑银行卡");
    }

    @OnClick({R.id.backLayout, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_save:
                submit();
                break;
        }
    }

    /**
     * Checks holder, then bank, then card number; the first failure shows its toast and nothing is
     * sent.
     */
    public void submit() {
        String name = etName.getText().toString().trim();
        String bank = etBank.getText().toString().trim();
        // Every space is removed, not just the outer ones. A grouped number like "6222 0000 1111
        // 2222" is counted and sent as the 16 characters "6222000011112222".
        String code = etCode.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(name)) {
            showToast("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(bank)) {
            showToast("请输入开户银行");
            return;
        }
        // Only a minimum length applies: 12 characters pass and 11 are refused. There is no upper
        // limit or digit check here.
        if (code.length() < 12) {
            showToast("请输入正确的银行卡号");
            return;
        }
        // card_id goes into the request only when editing, which is how an edit request differs
        // from a new card.
        Map<String, String> map = MyOkHttpUtils.getMap("name", name);
        if (dataBean != null) {
            map.put("card_id", "" + dataBean.getCard_id());
        }
        map.put("bank", bank);
        map.put("code", code);
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.ADDBANK, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors only close the dialog; no message is shown.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                BaseBean bean = JsonUtils.parseByGson(response, BaseBean.class);
                if (bean != null) {
                    // The server's msg is shown for any parsed reply. Only the success code sets
                    // RESULT_OK and closes the screen; any other code keeps the entered data on
                    // screen.
                    showToast(bean.getMsg());
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    // Reached when the reply cannot be parsed into BaseBean.
                    showToast("获取失败");
                }
            }
        });
    }
}
