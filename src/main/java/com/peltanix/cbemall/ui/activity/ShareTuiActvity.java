/*
 * Shows the user's promotion poster and saves it as an image. On open, request posts an empty map
 * to the promotion endpoint and fills the poster image, avatar, name and invite-code line. It also
 * draws a QR code of that invite code with an app logo in it. Tapping save asks for storage
 * permission through RxPermissions and, once it is granted, draws llView into a bitmap and passes
 * it to BitmapUtils.saveScreenShot. The saved image is whatever llView shows at that moment, so a
 * tap before the reply arrives saves the unfilled poster.
 */
package com.peltanix.cbemall.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.base.ARouterPath;
import com.peltanix.cbemall.net.Api;
import com.peltanix.cbemall.net.HttpResponse;
import com.peltanix.cbemall.net.MyOkHttpUtils;
import com.peltanix.cbemall.ui.activity.bean.ShareBean;
import com.peltanix.cbemall.utils.BitmapUtils;
import com.peltanix.cbemall.zxing.util.ZxingUtils;
import com.peltanix.commonly.base.BaseActivity;
import com.peltanix.commonly.utils.DisplayUtils;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.ViewUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 推广海报: the user's poster with a QR code of the invite code; 保存海报 saves it to the pictures
 * folder.
 */
public class ShareTuiActvity extends BaseActivity {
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
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_save)
    TextView tvSave;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getShareTuiActvity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_tui;
    }

    @Override
    public void doWork() {
        super.doWork();
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("推广海报");
        request();
    }

    /**
     * Runs once from doWork; every call shows the dialog and fetches the poster data again.
     */
    public void request() {
        showLoadingDialog("请求中");
        MyOkHttpUtils.postOkHttp(mContext, Api.TUI, new HashMap<>(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On network failure the dialog is hidden and the poster stays empty, with no
                // message.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                ShareBean bean = JsonUtils.parseByGson(response, ShareBean.class);
                if (bean != null) {
                    if (HttpResponse.SUCCESS.equals(bean.getCode())) {
                        ShareBean.DataBean data = bean.getData();
                        // Both images load through ViewUtils.loadImage from the URLs in the reply,
                        // so they may appear after the text fields.
                        ViewUtils.loadImage(mContext, data.getPic(), iv);
                        ViewUtils.loadImage(mContext, data.getAvatar(), ivAvatar);
                        tvName.setText(data.getName());
                        // Produces the visible code line; for a code "AB12" the text reads
                        // "邀请码：AB12".
                        tvCode.setText(String.format("邀请码：%s", data.getCode()));
                        // The logo bitmap is decoded again from resources on each successful
                        // reply.
                        Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.tabmain_fragemnt4_icon1);
                        // The QR image encodes the invite code at 100 dp square, converted to
                        // pixels for this screen, with the logo passed in for the centre.
                        ivCode.setImageBitmap(ZxingUtils.createQRImage(data.getCode(), DisplayUtils.dp2px(mContext, 100), DisplayUtils.dp2px(mContext, 100), logoBmp, ""));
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
     * The poster as drawn on screen, on white.
     */
    private Bitmap convertViewToBitmap(View view) {
        // The view must already be laid out, because Bitmap.createBitmap rejects a width or height
        // of zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first means transparent parts of the poster come out white in the
        // saved image instead of transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    @OnClick({R.id.backLayout, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
            case R.id.tv_save:
                // The permission request runs on each tap, and the result decides whether the
                // snapshot is taken; the returned subscription is not kept.
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                BitmapUtils.saveScreenShot(convertViewToBitmap(llView));
                            } else {
                                showToast(getString(R.string.permission_denied));
                            }
                        });
                break;
        }
    }
}
