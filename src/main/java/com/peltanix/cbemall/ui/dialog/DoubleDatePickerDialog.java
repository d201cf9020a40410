/*
 * Shows a centred dialog with a month calendar and two tabs, start and end. The picked dates go
 * back as year-month-day strings through OnDialogClickListener. The active tab decides whether a
 * calendar tap goes to startData or endData, and every tab switch re-applies the calendar bounds.
 * The dialog opens on the start tab with the end text prefilled from the current date, while the
 * start text stays empty until a date is tapped. The static show factory sets the listener, then
 * calls showDialog, which sizes the window to 80% of the display width. As with the other dialogs,
 * init runs in the constructor and again in onCreate, and the onCreate build is the one shown.
 */
package com.peltanix.cbemall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.peltanix.cbemall.App;
import com.peltanix.cbemall.R;
import com.peltanix.commonly.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.Date;

public class DoubleDatePickerDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * Captured when the dialog object is created. It is the calendar's upper bound while the start
     * tab is active, and it supplies the initial end text.
     */
    CalendarDay endData = CalendarDay.from(new Date(System.currentTimeMillis()));
    /**
     * Initial lower bound for both tabs. onDateSelected overwrites startData and endData, so each
     * later tab switch uses the last picked dates as bounds.
     */
    CalendarDay startData = CalendarDay.from(2020, 5, 1);

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public DoubleDatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    private View init() {
        View view = View.inflate(this.mContext, R.layout.dialog_double_date_picker, null);
        View ll_start=view.findViewById(R.id.ll_start);
        View ll_end=view.findViewById(R.id.ll_end);
        TextView tv_start=view.findViewById(R.id.tv_start);
        TextView tv_end=view.findViewById(R.id.tv_end);
        MaterialCalendarView mcv=view.findViewById(R.id.mcv);

        // The start tab begins active, so the first calendar tap sets the start date.
        ll_start.setSelected(true);
        // The stored month is printed plus one, so a month value of 0 prints as "01".
        tv_end.setText(String.format("%s-%s-%s",twoDigits(endData.getYear()),twoDigits(endData.getMonth()+1),twoDigits(endData.getDay())));
        mcv.state().edit()
                .setMinimumDate(startData)
                .setMaximumDate(endData)
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        ll_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ll_start.isSelected()){
                    ll_start.setSelected(true);
                    ll_end.setSelected(false);
                    // Unmarks the end date on the calendar before the bounds are re-applied. The
                    // end text keeps its value.
                    mcv.setDateSelected(endData,false);
                    mcv.state().edit()
                            .setMinimumDate(startData)
                            .setMaximumDate(endData)
                            .setCalendarDisplayMode(CalendarMode.MONTHS)
                            .commit();
                }
            }
        });
        ll_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ll_end.isSelected()){
                    ll_end.setSelected(true);
                    ll_start.setSelected(false);
                    // Unmarks the start date on the calendar. The start text keeps its value.
                    mcv.setDateSelected(startData,false);
                    mcv.state().edit()
                            .setMinimumDate(startData)
                            .setMaximumDate(CalendarDay.from(new Date(System.currentTimeMillis())))
                            .setCalendarDisplayMode(CalendarMode.MONTHS)
                            .commit();
                }
            }
        });

        mcv.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Every callback is routed by the active tab, including one reporting a
                // deselection, because the selected flag is never read.
                if(ll_start.isSelected()){
                    startData=date;
                    tv_start.setText(String.format("%s-%s-%s",twoDigits(startData.getYear()),twoDigits(startData.getMonth()+1),twoDigits(startData.getDay())));
                }else {
                    endData=date;
                    tv_end.setText(String.format("%s-%s-%s",twoDigits(endData.getYear()),twoDigits(endData.getMonth()+1),twoDigits(endData.getDay())));
                }
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked. The end text is prefilled, so in practice only the
                // start can be missing. The two dates are not compared for order.
                if(TextUtils.isEmpty(tv_start.getText().toString())){
                    App.shortToast("请选择开始时间");
                    return;
                }
                if(TextUtils.isEmpty(tv_end.getText().toString())){
                    App.shortToast("请选择结束时间");
                    return;
                }
                // Both texts are passed trimmed. listener must already be set, as the show factory
                // does.
                listener.onData(tv_start.getText().toString().trim(),tv_end.getText().toString().trim());
                dismiss();
            }
        });
        return view;
    }

    // Pads a date field to two digits
    private String twoDigits(int i){
        // A new DecimalFormat is made per call. 5 gives "05", 12 gives "12", and 2020 keeps all
        // four digits as "2020".
        return new DecimalFormat("00").format(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // The second build happens here, and its views and listeners are the ones displayed.
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // The product is truncated to int, so a 1080-pixel-wide display gives 864.
            layoutParams.width = (int) (DisplayUtils.getDisplayWidth(mContext) * 0.8);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public interface OnDialogClickListener {
        void onData(String startData,String endData);
    }

    public static DoubleDatePickerDialog show(Context mContext, OnDialogClickListener listener) {
        // Uses the bottom dialog style, but showDialog centres the window.
        DoubleDatePickerDialog dialog = new DoubleDatePickerDialog(mContext, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
