/*
 * Dialog that renders HTML content in a WebView, with a cancel button that only dismisses and a
 * next button that notifies the listener and then dismisses. The static show helpers build the
 * dialog, attach the listener and call showDialog. showDialog sizes the window to 80% of the
 * display's width and height and centres it. The layout is inflated once in the constructor and
 * again in onCreate; only the onCreate copy becomes the content, and it reads news_content, which
 * the constructor set beforehand.
 */
package com.peltanix.cbemall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.peltanix.cbemall.R;
import com.peltanix.cbemall.utils.WebViewUtils;
import com.peltanix.commonly.utils.DisplayUtils;

public class PactDialog extends Dialog {
    private Context mContext;

    private OnDialogClickListener listener;

    /**
     * Passed to WebViewUtils.setH5Data; it stays null when the two-argument constructor is used.
     */
    String news_content;

    public PactDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // The view returned here is dropped; the one displayed comes from the second init call in
        // onCreate.
        init();
    }

    public PactDialog(Context context, int themeResId, String news_content) {
        super(context, themeResId);
        mContext = context;
        this.news_content = news_content;
        init();
    }

    private View init() {
        View v = View.inflate(mContext, R.layout.dialog_pact, null);

        WebView content = v.findViewById(R.id.news_content);
        WebViewUtils.init(content);
        WebViewUtils.setH5Data(content, news_content);

        //忽略
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        v.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must have been called before next is tapped, since the listener is
                // used without a check.
                listener.onClick();
                dismiss();
            }
        });

        return v;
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
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            // show() comes first so onCreate has set the content before the window size is
            // changed. For example, a 1080 by 1920 display gives an 864 by 1536 window.
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (DisplayUtils.getDisplayWidth(mContext) * 0.8);
            params.height = (int) (DisplayUtils.getDisplayHeight(mContext) * 0.8);
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static PactDialog show(Context context, OnDialogClickListener listener) {
        // Uses BottomDialogStyle2, and the content is null here.
        PactDialog dialog = new PactDialog(context, R.style.BottomDialogStyle2);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public static PactDialog show(Context context, OnDialogClickListener listener, String news_content) {
        PactDialog dialog = new PactDialog(context, R.style.BottomDialogStyle2, news_content);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }


    public interface OnDialogClickListener {
        void onClick();
    }
}
