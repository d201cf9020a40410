/*
 * Shows the referrer of the signed-in user, read from the user JSON cached in SharedPreferences
 * under the "userData" key rather than from the network. doWork styles the title bar in white and
 * fills the avatar, name, level and phone views once. Tapping the phone number starts a call
 * through ViewUtils.call.
 */
package com.peltanix.cbemall.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.ui.activity.bean.UserBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.peltanix.commonly.utils.StatusBarUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.peltanix.commonly.view.CircleImageView;

public class ReferrerActivity extends BaseActivity {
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
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.civ_userIcon)
    CircleImageView civUserIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.iv_2)
    ImageView iv2;

    /**
     * Opens this screen through ARouter with no extras; everything shown comes from the stored
     * user data.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getReferrerActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_referrer;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        // An empty string is passed as the default for when the userData key has never been
        // stored.
        UserBean userBean = JsonUtils.parseByGson(SharedPreferencesUtils.get(mContext).getString("userData", ""), UserBean.class);
        ViewUtils.loadImage(this, userBean.getData().getP_avatar(), civUserIcon);//推荐人头像
        tvName.setText(userBean.getData().getP_name());//推荐人姓名
        // 合伙人 is the default label. Level "0" replaces it with 普通用户, levels "2" to "6" keep it and
        // add a matching icon to its right, and "1" or any other string keeps the plain label.
        tvLv.setText("合伙人");
        switch (userBean.getData().getP_level()) {
            case "0":
                tvLv.setText("普通用户");
                break;
            case "2":
                ViewUtils.setRight(mContext, tvLv, R.mipmap.tabmain_fragemnt5_icon1);
                break;
            case "3":
                ViewUtils.setRight(mContext, tvLv, R.mipmap.tabmain_fragemnt5_icon2);
                break;
            case "4":
                ViewUtils.setRight(mContext, tvLv, R.mipmap.tabmain_fragemnt5_icon3);
                break;
            case "5":
                ViewUtils.setRight(mContext, tvLv, R.mipmap.tabmain_fragemnt5_icon4);
                break;
            case "6":
                ViewUtils.setRight(mContext, tvLv, R.mipmap.tabmain_fragemnt5_icon5);
                break;
        }

        tvCall.setText(userBean.getData().getP_mobile());//推荐人号码

    }

    private void initTitle() {
        StatusBarUtils.setLightStatusBar(this, false);
        backLayout.setVisibility(View.VISIBLE);
        // Unlike the list screens, which use the gray back icon, this header uses a white back
        // icon and a white title.
        back.setImageResource(R.mipmap.icon_white_back);

        title.setText("专属推荐人");
        title.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * A single handler serves both the back layout and the phone text, branching on the clicked
     * view's id.
     */
    @OnClick({R.id.backLayout, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_call:
                // Calls only when the number text is non-empty, so for a referrer with no stored
                // phone number the tap does nothing.
                if (!TextUtils.isEmpty(tvCall.getText().toString())) {
                    ViewUtils.call(mContext, tvCall.getText().toString());
                }
                break;
        }
    }
}
