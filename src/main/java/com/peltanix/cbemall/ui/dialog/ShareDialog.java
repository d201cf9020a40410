/*
 * Shows a bottom-anchored, screen-wide dialog with a product card (image, price with unit, name,
 * and a QR code built from the product link), and lets the user save or share a snapshot of that
 * card. init inflates dialog_share and wires four buttons. Cancel dismisses the dialog, and save
 * hands a snapshot of ll_view to the OnDialogClickListener. The two share buttons snapshot
 * ll_view, back it with white via drawBg4Bitmap, send it through ShareUtil as WEIXIN_CIRCLE or
 * WEIXIN, then dismiss. The static show factory sets the listener before showDialog, whose first
 * show() runs onCreate to build the displayed view.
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
import com.peltanix.cbemall.ui.activity.bean.ShopDetailsBean;
import com.peltanix.cbemall.zxing.util.ZxingUtils;
import com.peltanix.commonly.umeng.share.ShareUtil;
import com.peltanix.commonly.utils.DisplayUtils;
import com.peltanix.commonly.utils.LogUtils;
import com.peltanix.commonly.utils.ViewUtils;

public class ShareDialog extends Dialog {

    private Context mContext;
    /**
     * Receives the save snapshot; the save handler calls it without a null check, so it must be
     * set before that button is pressed.
     */
    private OnDialogClickListener listener;
    /**
     * Product shown on the card; stays null with the two-argument constructor, and then init
     * leaves the views unfilled and builds no QR code.
     */
    private ShopDetailsBean.DataBean data;
    /**
     * The view init returns here is not kept; onCreate calls init again to build the view that is
     * shown.
     */
    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    public ShareDialog(Context context, int themeResId, ShopDetailsBean.DataBean data) {
        super(context, themeResId);
        mContext = context;
        this.data = data;
        init();
    }

    /**
     * Each call inflates a fresh view tree, attaches new listeners and, when data is set, starts
     * image loading and QR generation again.
     */
    private View init(){
        View view = View.inflate(mContext, R.layout.dialog_share, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv_money = view.findViewById(R.id.tv_money);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_code = view.findViewById(R.id.iv_code);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw snapshot, without the white fill the share buttons add, and an
                // empty type string.
                listener.onData(getBitmapView(view.findViewById(R.id.ll_view)),"");
            }
        });
        view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot is taken while the dialog is still on screen; dismiss runs only
                // after share has been handed the bitmap.
                share(drawBg4Bitmap(mContext.getResources().getColor(R.color.colorWhite),getBitmapView(view.findViewById(R.id.ll_view))), SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(drawBg4Bitmap(mContext.getResources().getColor(R.color.colorWhite),getBitmapView(view.findViewById(R.id.ll_view))), SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        // initCode dereferences data, so it is skipped along with the labels when there is no
        // product.
        if(data != null) {
            ViewUtils.loadImage(mContext, data.getPic(), iv);
            // Price and unit are joined with no separator, e.g. price 99 and unit "/box" give
            // "99/box".
            tv_money.setText(String.format("%s%s", data.getPrice(), data.getUnit()));
            tv_title.setText(String.format("%s", data.getName()));
            initCode(iv_code);
        }
        return view;
    }

    /**
     * Returns a new bitmap with the size and config of the input, filled with color and then
     * overlaid with the input; e.g. a 300x500 snapshot yields a new 300x500 image whose
     * transparent pixels show color, and the input is left untouched.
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
     * mContext is cast to Activity, so the dialog must be built with an Activity context or this
     * throws ClassCastException; the callbacks only log start, error and cancel, and a result is
     * ignored.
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
        // The same logo bitmap goes to both createQRImage and addLogo; the size is 62dp, converted
        // to pixels, on each side.
        QrBitmap = ZxingUtils.createQRImage(data.getLink(), DisplayUtils.dp2px(mContext, 62), DisplayUtils.dp2px(mContext, 62), logoBmp, "");
        iv_code.setImageBitmap(ZxingUtils.addLogo(QrBitmap, logoBmp));
    }

    /**
     * 获取屏幕 宽度
     */
    public int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Measures with UNSPECIFIED specs but runs no layout pass, so the drawing cache it builds and
     * returns takes its size from the view's existing bounds.
     */
    public Bitmap getBitmapView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Lays out once to give the view bounds, then measures to exactly width and at most height and
     * lays out again at the measured size; e.g. 1080 and 2000 give a 1080-wide view whose height
     * is its content height capped at 2000.
     */
    private void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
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
        // This init call builds the view that is actually displayed.
        setContentView(init());
    }

    public void showDialog() {
        // The guard stops repeated calls from re-showing; after show() the window is set to full
        // display width, wrap-content height and bottom gravity.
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
     * The listener is set before showDialog, so save works as soon as the dialog appears; the
     * returned dialog is already showing.
     */
    public static ShareDialog show(Context context, ShopDetailsBean.DataBean data, OnDialogClickListener listener) {
        ShareDialog dialog = new ShareDialog(context, R.style.CenterFullDialogStyle, data);
        dialog.setListener(listener);
        dialog.showDialog();

        return dialog;
    }

    public interface OnDialogClickListener {
        void onData(Bitmap data, String type);
    }
}
