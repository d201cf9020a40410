/*
 * Shows a single image from a URL under a heading the caller chooses. start puts the title and url
 * into the route, and doWork injects them, styles the title bar and passes the url to
 * ViewUtils.loadImage for the iv view.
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
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.ViewUtils;

/**
 * Shows one picture (url) under a title.
 */
public class LookImageActivity extends BaseActivity {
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
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Named title1 because title is already the bound TextView; it is filled from the "title"
     * extra.
     */
    @Autowired(name = "title")
    String title1;
    /**
     * No name is given, so it is filled from the "url" extra, the key start uses.
     */
    @Autowired
    String url;

    public static void start(String title, String url) {
        ARouter.getInstance().build(ARouterPath.getLookImageActivity())
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_image;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Must run before the lines below, which read title1 and url.
        ARouter.getInstance().inject(this);
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        // A null title1 leaves the heading empty.
        title.setText(title1);
        ViewUtils.loadImage(mContext, url, iv);
    }

    @OnClick(R.id.backLayout)
    public void onViewClicked() {
        backToActivity();
    }
}
