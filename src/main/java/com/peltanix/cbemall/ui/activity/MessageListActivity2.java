/*
 * A menu screen titled 官方通知 with three tap targets: back returns, ll_notice opens NoticeActivity,
 * and ll_message opens MessageListActivity. All three go through the one onViewClicked, which
 * switches on the clicked view's id.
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
import com.peltanix.commonly.base.BaseActivity;

/**
 * 官方通知: the entries to the official notices (NoticeActivity) and to the user's messages.
 */
public class MessageListActivity2 extends BaseActivity {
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
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;

    /**
     * Opens this screen through ARouter with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMessageListActivity2()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list2;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Only the title bar needs setup; the two entries are fixed views in the layout.
        initTitle();
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("官方通知");
    }

    @OnClick({R.id.backLayout, R.id.ll_notice, R.id.ll_message})
    public void onViewClicked(View view) {
        // Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.ll_notice:
                NoticeActivity.start();
                break;
            case R.id.ll_message:
                MessageListActivity.start();
                break;
        }
    }
}
