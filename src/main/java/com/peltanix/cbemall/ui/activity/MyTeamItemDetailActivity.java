/*
 * Shows one team member's details, passed from MyTeamActivity. start puts the member bean into the
 * intent under "data". doWork injects that extra into the data field and then fills the views from
 * it. The level label comes from MyTeamActivity.levelName, so both screens show the same wording.
 */
package com.peltanix.cbemall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.ui.activity.bean.TeamBean;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.ViewUtils;
import com.peltanix.commonly.view.CircleImageView;

/**
 * 成员详情: the team member passed in data, as MyTeamActivity listed it.
 */
public class MyTeamItemDetailActivity extends BaseActivity {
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
    @BindView(R.id.civ_userIcon)
    CircleImageView civUserIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_ren)
    TextView tvRen;

    /**
     * This field is null until ARouter.getInstance().inject(this) runs in doWork. Any read of it
     * must come after that call.
     */
    @Autowired
    TeamBean.DataBean.ListBean data;

    /**
     * withSerializable requires the bean to be Serializable, and the key must stay "data" to match
     * the injector.
     */
    public static void start(TeamBean.DataBean.ListBean data) {
        ARouter.getInstance().build(ARouterPath.getMyTeamItemDetailActivity())
                .withSerializable("data", data)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team_item_detail;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection must come before the reads of data below, or they would dereference null.
        ARouter.getInstance().inject(this);
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("成员详情");
        ViewUtils.loadImage(mContext, data.getAvatar(), civUserIcon);
        tvName.setText(data.getName());
        tvType.setText(MyTeamActivity.levelName(data.getLevel()));
        tvPhone.setText(data.getMobile());
        tvTime.setText(data.getAddtime());
        // %s prints whatever getNum returns, so 5 shows as "5人".
        tvNum.setText(String.format("%s人", data.getNum()));
        // Only exactly 1 counts as verified, and every other value shows "未实名".
        tvRen.setText(data.getRen() == 1 ? "已实名" : "未实名");
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }
}
