/*
 * Shows a bottom-anchored, screen-wide dialog holding a share card with a picture, a user avatar,
 * a name and a QR code made from the bean's code, and lets the user save or share a snapshot of
 * the card. init inflates dialog_share2, fills the views from bean, and wires cancel and save,
 * where the snapshot goes to OnDialogClickListener. It also wires two share buttons that snapshot
 * ll_view, back it with white via drawBg4Bitmap and send it through ShareUtil as WEIXIN_CIRCLE or
 * WEIXIN. The static show factory sets the listener before showDialog, and the first show()
 * triggers onCreate, which builds the displayed view.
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

public class ShareDialog2 extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * init dereferences this without a null check, so it must be set before init runs.
     */
    private ShareBean.DataBean bean;
    public ShareDialog2(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    /**
     * The view init builds here is dropped; onCreate calls init again for the one that is shown.
     */
    public ShareDialog2(Context context, int themeResId, ShareBean.DataBean data) {
        super(context, themeResId);
        mContext = context;
        this.bean = data;
        init();
    }

    /**
     * Each call inflates and fills a new view tree, starting both image loads and QR generation
     * again.
     */
    private View init(){
        View view = View.inflate(mContext, R.layout.dialog_share2, null);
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
                // Hands over the raw snapshot with no white fill and an empty type; the listener
                // must have been set, or this throws NullPointerException.
                listener.onData(convertViewToBitmap(view.findViewById(R.id.ll_view)),"");
            }
        });
        view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot is taken before dismiss, while the card is still on screen.
                share(drawBg4Bitmap(mContext.getResources().getColor(R.color.colorWhite),convertViewToBitmap(view.findViewById(R.id.ll_view))), SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(drawBg4Bitmap(mContext.getResources().getColor(R.color.colorWhite),convertViewToBitmap(view.findViewById(R.id.ll_view))), SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });

        return view;
    }

    /**
     * Copies the input onto a same-size bitmap pre-filled with color; e.g. a 400x600 snapshot
     * yields a new 400x600 bitmap, and the input is not changed.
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
     * Needs mContext to be an Activity because of the cast. The fixed text and the image go to
     * ShareUtil with the chosen platform, and the callbacks only log.
     */
    private void share(Bitmap bitmap, SHARE_MEDIA type){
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
        },type);
    }

    //生成logo二维码
    private void initCode(ImageView iv_code) {
        Bitmap QrBitmap;
        Bitmap logoBmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.tabmain_fragemnt4_icon1);
        // The QR content is bean.getCode(), at 62dp square converted to pixels; the logo is passed
        // to both createQRImage and addLogo.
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
        // Tapping outside dismisses the dialog.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // Runs only when not already showing; after show() the window spans the display width,
        // wraps its height and sits at the bottom.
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
     * Measures with UNSPECIFIED specs but does not lay out, then returns the view's drawing cache,
     * sized by the view's current bounds.
     */
    public Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public static ShareDialog2 show(Context context, ShareBean.DataBean data, OnDialogClickListener listener) {
        // The listener is attached before showDialog, so the save button can use it at once.
        ShareDialog2 dialog = new ShareDialog2(context, R.style.CenterFullDialogStyle, data);
        dialog.setListener(listener);
        dialog.showDialog();

        return dialog;
    }

    public interface OnDialogClickListener {
        /**
         * data is the ll_view snapshot; type is always empty from this dialog.
         */
        void onData(Bitmap data, String type);
    }
}
