/*
 * Bottom-sheet dialog that shows an amount and a unit and lets the user choose one of two payment
 * options, XYK or YSF. XYK is chosen at start and shows a card-number row. The confirm button
 * checks the choice and the field, then passes a type code and the field text to the listener. As
 * in the other dialogs, init runs in the constructor and again in onCreate, and only the onCreate
 * view is displayed. The static show sets the listener and calls showDialog, which spans the full
 * display width at the bottom.
 */
package com.peltanix.cbemall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.peltanix.cbemall.App;
import com.peltanix.cbemall.R;
import com.peltanix.commonly.utils.DisplayUtils;

public class PayDialog extends Dialog {
    private Context mContext;
    /**
     * Set only by the four-argument constructor; with the other constructor both texts are set
     * from null.
     */
    private String money;
    private String unit;
    private OnDialogClickListener listener;

    public PayDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    public PayDialog(Context context, String money, String unit, int themeResId) {
        super(context, themeResId);
        mContext = context;
        this.money = money;
        this.unit = unit;

        // This view is discarded; onCreate inflates the one actually shown, using the money and
        // unit already stored.
        init();
    }

    private View init() {
        View v = View.inflate(mContext, R.layout.dialog_pay, null);

        EditText etCode = v.findViewById(R.id.et_code);
        View llCode = v.findViewById(R.id.ll_code);
        View view_code = v.findViewById(R.id.view_code);

        TextView tv_money = v.findViewById(R.id.tv_money);
        TextView tv_unit = v.findViewById(R.id.tv_unit);
        tv_money.setText(money);
        tv_unit.setText(unit);

        llCode.setVisibility(View.GONE);
        view_code.setVisibility(View.GONE);
        TextView tvYSF = v.findViewById(R.id.tv_ysf);
        TextView tvXYK = v.findViewById(R.id.tv_xyk);
        // XYK starts selected, which matches the row being made visible again just below, so the
        // row hidden a few lines earlier ends up shown.
        tvXYK.setSelected(true);

        llCode.setVisibility(View.VISIBLE);
        view_code.setVisibility(View.VISIBLE);
        tvYSF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting YSF hides the card-number row, which confirm then no longer asks for.
                if (!tvYSF.isSelected()) {
                    tvYSF.setSelected(true);
                    tvXYK.setSelected(false);

                    llCode.setVisibility(View.GONE);
                    view_code.setVisibility(View.GONE);
                }
            }
        });
        tvXYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching back to XYK shows the row again; any text typed earlier is kept
                // because the field is never cleared.
                if (!tvXYK.isSelected()) {
                    tvXYK.setSelected(true);
                    tvYSF.setSelected(false);

                    llCode.setVisibility(View.VISIBLE);
                    view_code.setVisibility(View.VISIBLE);
                }
            }
        });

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
                // The type passed is "1" for XYK (the card, whose number is needed) and "2" for YSF.
                // The code is the raw text, not trimmed. Confirm requires setListener to have been called.
                if (tvYSF.isSelected() || !TextUtils.isEmpty(etCode.getText().toString())) {
                    listener.onData(tvXYK.isSelected() ? "1" : "2", etCode.getText().toString());
                    dismiss();
                }else {
                    App.shortToast("请输入卡号");
                }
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
            // Shown first so onCreate has set the content before the window attributes are
            // changed.
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Full display width, with height following the content, and pinned to the bottom by
            // the gravity below.
            params.width = DisplayUtils.getDisplayWidth(mContext);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static PayDialog show(Context context, String money, String unit, OnDialogClickListener listener) {
        // Uses BottomDialogStyle, unlike PactDialog's centred BottomDialogStyle2.
        PayDialog dialog = new PayDialog(context, money, unit, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        /**
         * type is "1" or "2" as chosen in the confirm handler, and code may be empty when type is
         * "2".
         */
        void onData(String type, String code);
    }

}
