/*
 * Wraps a platform AlertDialog that is built again on each show. Cancel becomes the negative
 * button, the first entry of others the positive and the second the neutral; only those two
 * entries of others become buttons. isShowing and dismiss act on the most recently built dialog.
 */
package com.peltanix.commonly.view.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A centred alert with a title, a message, a cancel button and further buttons. The listener gets
 * this AlertView and the button's position: -1 for cancel, 0.. for the others in order.
 */
public class AlertView {

    private final Context context;
    private final String title;
    private final String msg;
    private final String cancel;
    private final String[] others;
    private final OnItemClickListener listener;
    private AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] others, Context context,
                     OnItemClickListener listener) {
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        // A null others array becomes empty, so show needs no null check and adds no extra
        // buttons.
        this.others = others == null ? new String[0] : others;
        this.listener = listener;
    }

    public void show() {
        // Calling show while the dialog is up does nothing, so no second dialog is stacked.
        if (isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        // Without a cancel text there is no negative button. Closing the dialog another way, such
        // as with back, reports nothing to the listener.
        if (cancel != null) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    onItemClick(-1);
                }
            });
        }
        if (others.length > 0) {
            builder.setPositiveButton(others[0], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    onItemClick(0);
                }
            });
        }
        if (others.length > 1) {
            builder.setNeutralButton(others[1], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    onItemClick(1);
                }
            });
        }
        // Each show after the old dialog has closed replaces the reference with a new dialog.
        dialog = builder.create();
        dialog.show();
    }

    private void onItemClick(int position) {
        // With a null listener, button presses only close the dialog.
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
