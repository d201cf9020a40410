/*
 * Shows a bottom sheet listing bank cards with single selection and hands the chosen card back
 * through OnDialogClickListener. The static show factory builds the dialog with the list, attaches
 * the listener and calls showDialog. showDialog shows the dialog and then stretches its window to
 * the display width at the bottom. The list is shared with the caller, so row taps flip isSelected
 * on the caller's own objects while intSelected tracks which index is on. init runs in the
 * constructor and again in onCreate, so the view and adapter are built twice, and only the
 * onCreate build is displayed.
 */
package com.peltanix.cbemall.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.ui.activity.AddCardsActivity;
import com.peltanix.cbemall.ui.activity.bean.BanksBean;
import com.peltanix.commonly.utils.DisplayUtils;

import java.util.List;

/**
 * 银行卡列表对话框
 *
 */

public class BankListDialog extends Dialog {

    private Context mContext;
    private List<BanksBean.DataBean.BankBean> data;
    private OnDialogClickListener listener;
    BaseQuickAdapter adapter;
    /**
     * Index of the selected bank: the entry the list comes marked with (the caller marks one), else
     * 0, so confirming without a tap sends the entry shown selected. An empty list fails on that get.
     */
    int intSelected=0;

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves data null and intSelected at 0.
     */
    public BankListDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    public BankListDialog(Context context, int themeResId,List<BanksBean.DataBean.BankBean> list) {
        super(context, themeResId);
        mContext = context;
        data=list;
        // Scans the whole list, so if several entries are marked the last one wins. For example,
        // marks at 1 and 3 give intSelected 3. A null list throws here.
        for (int j = 0; j < list.size(); j++) if (list.get(j).isSelected()) intSelected = j;
        init();
    }

    private View init() {
        // Inflated without a parent. The caller decides where the view goes: the constructor
        // discards it, and onCreate sets it as content.
        View view = View.inflate(this.mContext, R.layout.dialog_banklist, null);
        RecyclerView rv=view.findViewById(R.id.my_recycler);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter=new BaseQuickAdapter<BanksBean.DataBean.BankBean, BaseViewHolder>(R.layout.item_bank,data) {
            @Override
            protected void convert(BaseViewHolder helper, BanksBean.DataBean.BankBean item) {
                helper.setText(R.id.tv_title,item.getName());
                // Mask the card number in groups of four, leaving only the last group visible
                int i = item.getCode().length() % 4;
                StringBuilder stringBuilder =new StringBuilder();
                // i is the length of the trailing partial group. For a 19-digit code, 19 % 4 = 3,
                // so four "**** " blocks (19 / 4) are followed by the last 3 digits.
                if (i > 0) {
                    for (int j = 0; j < item.getCode().length() / 4; j++) stringBuilder.append("**** ");
                    helper.setText(R.id.tv_code, stringBuilder.append(item.getCode().substring((item.getCode().length() / 4) * 4)));
                } else {
                    // Here the length is an exact multiple of four, so one group fewer is masked
                    // and the whole last group shows. For example, 16 digits give three "**** "
                    // blocks and then the final 4. An empty code also lands here, and
                    // substring(-4) then throws.
                    for (int j = 0; j < item.getCode().length() / 4 - 1; j++) stringBuilder.append("**** ");
                    helper.setText(R.id.tv_code, stringBuilder.append(item.getCode().substring(item.getCode().length() - 4)).toString());
                }
                // The check mark follows the bean's own flag, so after notifyDataSetChanged each
                // row redraws from the data.
                helper.getView(R.id.tv_check).setSelected(item.isSelected());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: the old row is cleared before the new index is stored, then
                // the list is redrawn so the check mark follows.
                if(!data.get(position).isSelected()){
                    // Only the row at intSelected is cleared. Re-tapping the selected row fails
                    // the check above, so a row cannot be deselected.
                    data.get(intSelected).setSelected(false);
                    intSelected=position;
                    data.get(intSelected).setSelected(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends card_id as a string and a label of the bank plus the last four code
                // digits, so bank "X" with a code ending 6789 gives "X(6789)". A code under four
                // characters makes this substring throw.
                String ss=data.get(intSelected).getCode();
                // listener must already be set, as the show factory does before showing.
                listener.onData(data.get(intSelected).getCard_id()+"",String.format("%s(%s)",data.get(intSelected).getBank(),ss.substring(ss.length() - 4)));
                dismiss();
            }
        });
        view.findViewById(R.id.tv_addBank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the context to Activity, so the dialog must be built from an Activity
                // context. It closes right after starting the add-card screen, so this list is not
                // reloaded here.
                AddCardsActivity.start((Activity) mContext,null);
                dismiss();
            }
        });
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
        // A tap outside the sheet cancels it.
        setCanceledOnTouchOutside(true);
        // The second build happens here. It creates a new adapter, and that adapter replaces the
        // one from the constructor's build.
        setContentView(init());
    }

    public void showDialog() {
        // Calling this while the dialog is visible does nothing. The window is resized only after
        // show(), on a show that starts from hidden.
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
        void onData(String card_id,String code);
    }

    /**
     * The usual entry point. It builds with the list, sets the listener and shows, in that order,
     * so the confirm button always has a listener.
     */
    public static BankListDialog show(Context mContext, OnDialogClickListener listener,List<BanksBean.DataBean.BankBean> list) {
        BankListDialog dialog = new BankListDialog(mContext, R.style.BottomDialogStyle,list);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
