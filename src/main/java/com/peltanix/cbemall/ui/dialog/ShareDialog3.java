/*
 * Shows a bottom-anchored, screen-wide dialog with a share card made of a picture, an avatar, a
 * name and a QR code encoding the bean's code, and offers save or a single share action. init
 * inflates dialog_share3, fills the views from bean, and wires cancel and save, where the snapshot
 * of ll_view goes to OnDialogClickListener. It also wires one share button, which backs the
 * snapshot with white via drawBg4Bitmap and always sends it as WEIXIN_CIRCLE. The static show
 * factory sets the listener, then showDialog's first show() runs onCreate, which builds the
 * displayed view.
 */
package com.peltanix.cbemall.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.ui.activity.bean.ShareBean;
import com.peltanix.cbemall.zxing.util.ZxingUtils;
import com.peltanix.commonly.umeng.share.ShareUtil;
import com.peltanix.commonly.utils.DisplayUtils;
import com.peltanix.commonly.utils.LogUtils;
import com.peltanix.commonly.utils.ViewUtils;

public class ShareDialog3 extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * init uses this with no null check, so it must be non-null whenever init runs.
     */
    private ShareBean.DataBean bean;
    public ShareDialog3(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    /**
     * The view built by this init call is not kept; onCreate builds the displayed one.
     */
    public ShareDialog3(Context context, int themeResId, ShareBean.DataBean data) {
        super(context, themeResId);
        mContext = context;
        this.bean = data;
        init();
    }

    /**
     * Every call inflates a new tree and restarts the image loads and QR generation.
     */
    private View init(){
        View view = View.inflate(mContext, R.layout.dialog_share3, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv_name = view.findViewById(R.id.tv_name);
        ImageView iv_code = view.findViewById(R.id.iv_code);
        ImageView civ_userIcon = view.findViewById(R.id.civ_userIcon);
        ViewUtils.loadImage(mContext, bean.getPic(), iv);
        ViewUtils.loadImage(mContext, bean.getAvatar(), civ_userIcon);
        tv_name.setText(bean.getName());
        initCode(iv_code);


        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set first; it gets the unfilled snapshot and an empty type
                // string.
                listener.onData(convertViewToBitmap(view.findViewById(R.id.ll_view)),"");
            }
        });
        view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is captured before dismiss, while it is still on screen.
                share(drawBg4Bitmap(mContext.getResources().getColor(R.color.colorWhite),convertViewToBitmap(view.findViewById(R.id.ll_view))));
                dismiss();
            }
        });

        return view;
    }

    /**
     * Draws the input over a same-size bitmap filled with color, keeping its config; e.g. a
     * 320x480 snapshot becomes a new 320x480 bitmap, and the input stays unchanged.
     */
    public Bitmap drawBg4Bitmap(int color, Bitmap orginalBitmap) {

        Paint paint = new Paint();
        paint.setColor(color);

        /**
         * 产生一个同样大小的画布
         */
        Bitmap bitmap = Bitmap.createBitmap(orginalBitmap.getWidth(),
                orginalBitmap.getHeight(), orginalBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        /**
         * 首先绘制画笔颜色,要不然bitmap会是黑色背景色
         */
        canvas.drawRect(0, 0, orginalBitmap.getWidth(),
                orginalBitmap.getHeight(), paint);
        /**
         * 在 0，0坐标开始画入源图像
         */
        canvas.drawBitmap(orginalBitmap, 0, 0, paint);
        return bitmap;
    }

    /**
     * The platform is fixed to WEIXIN_CIRCLE, and mContext must be an Activity for the cast. The
     * callbacks log start, error and cancel, and ignore the result.
     */
    private void share(Bitmap bitmap){
        ShareUtil.shareTextWithIcon((Activity)mContext,"111", new UMImage(mContext, bitmap), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.e(share_media.toString());
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtils.e(share_media.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtils.e(share_media.toString());
            }
        },SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    //生成logo二维码
    private void initCode(ImageView iv_code) {
        Bitmap QrBitmap;
        Bitmap logoBmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.tabmain_fragemnt4_icon1);
        // Encodes bean.getCode() at 62dp per side, in pixels; the logo bitmap goes to both
        // ZxingUtils calls.
        QrBitmap = ZxingUtils.createQRImage(bean.getCode(), DisplayUtils.dp2px(mContext, 62), DisplayUtils.dp2px(mContext, 62), logoBmp, "");
        iv_code.setImageBitmap(ZxingUtils.addLogo(QrBitmap, logoBmp));
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // Tapping outside dismisses the dialog; this init call supplies the view that is shown.
        setContentView(init());
    }

    public void showDialog() {
        // Skipped when already showing; otherwise the window is set to full display width,
        // wrap-content height and bottom gravity after show().
        if (!isShowing()) {
            show();

            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

            layoutParams.width = DisplayUtils.getDisplayWidth(mContext);
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Only measures, so the returned drawing cache matches the view's existing bounds.
     */
    public Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public static ShareDialog3 show(Context context, ShareBean.DataBean data, OnDialogClickListener listener) {
        // The listener is set before showing so the save button has it.
        ShareDialog3 dialog = new ShareDialog3(context, R.style.CenterFullDialogStyle, data);
        dialog.setListener(listener);
        dialog.showDialog();

        return dialog;
    }

    public interface OnDialogClickListener {
        void onData(Bitmap data, String type);
    }
}
