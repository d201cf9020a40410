/*
 * Shows a full-width bottom sheet with three choices and reports the pick to one listener. Create
 * it through the static show, or construct it and call setListener before showDialog. The content
 * view is built in onCreate, which runs on the first show(). showDialog then stretches the window
 * to the display width and pins it to the bottom. Every choice dismisses the dialog first, and
 * only camera and album reach the listener, so cancel and a tap outside look the same to the
 * caller.
 */
package com.peltanix.cbemall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.peltanix.cbemall.R;
import com.peltanix.commonly.utils.DisplayUtils;

/**
 * Bottom sheet for picking a picture: 拍照 (camera), 从相册选择 (album) or 取消. Each choice closes
 * the dialog and tells the listener.
 */
public class CameraDialog extends Dialog {

    /**
     * Kept because both inflating the layout in init and measuring the display width in showDialog
     * need it.
     */
    private Context mContext;
    private OnDialogClickListener listener;

    public CameraDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates the sheet and wires its three rows; it is called once from onCreate.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_camera, null);
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener can open a camera or gallery
                // screen without this sheet still showing.
                dismiss();
                if (listener != null) {
                    listener.camera();
                }
            }
        });
        view.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.album();
                }
            }
        });
        // Cancel only closes the sheet; the listener hears nothing, as it does when the user taps
        // outside.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the sheet closes it like cancel does.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * The window is sized after show(), once onCreate has set the content view, and the width
     * comes from DisplayUtils.
     */
    public void showDialog() {
        // The guard stops a second call from showing the sheet again and reapplying the window
        // settings while it is open.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public interface OnDialogClickListener {
        void camera();

        void album();
    }

    /**
     * Builds the sheet with the bottom style, sets the listener and shows it in one call; the
     * dialog is returned so the caller can dismiss it later.
     */
    public static CameraDialog show(Context mContext, OnDialogClickListener listener) {
        CameraDialog dialog = new CameraDialog(mContext, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
