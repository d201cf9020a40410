/*
 * Shows a contact dialog with a service phone number and a call button that dials it and then
 * closes. The number is the phone passed to setListener. When that is empty, it is the server
 * field of the user data cached in SharedPreferences under "userData". init runs in the
 * constructor, before phone is stored, and again in onCreate. The onCreate build runs on the first
 * show, after the factory has set phone, and it is the one displayed.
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

import com.peltanix.cbemall.R;
import com.peltanix.cbemall.ui.activity.bean.UserBean;
import com.peltanix.commonly.utils.DisplayUtils;
import com.peltanix.commonly.utils.JsonUtils;
import com.peltanix.commonly.utils.SharedPreferencesUtils;
import com.peltanix.commonly.utils.ViewUtils;

public class LianXiDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;
    private String phone;

    public OnDialogClickListener getListener() {
        return listener;
    }

    /**
     * Stores the listener and phone together. phone must be set before the first show so that the
     * onCreate build picks it up.
     */
    public void setListener(OnDialogClickListener listener,String phone) {
        this.listener = listener;
        this.phone=phone;
    }

    public LianXiDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    private View init() {
        View view = View.inflate(this.mContext, R.layout.dialog_lx, null);
        view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This reads the cached user JSON at build time. Before one is cached (nobody logged in
        // yet) there is no stored service number, only the given phone.
        UserBean user = JsonUtils.parseByGson(SharedPreferencesUtils.get(mContext).getString("userData", ""), UserBean.class);
        // Guards only a null user. The empty DataBean fallback keeps the getServer calls below off
        // a null user.
        UserBean.DataBean data = user != null ? user.getData() : new UserBean.DataBean();
        TextView tv=view.findViewById(R.id.tv);
        // Fall back to the stored service number when no phone was given
        if(TextUtils.isEmpty(phone)){
            tv.setText(String.format("客服电话：%s",data.getServer()));
        }else {
            tv.setText(String.format("客服电话：%s",phone));
        }
        // The click reads the phone field at tap time and reuses the DataBean captured in this
        // build.
        view.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(phone)){
                    ViewUtils.call(mContext, data.getServer());
                }else {
                    ViewUtils.call(mContext, phone);
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // This build runs after setListener when the dialog comes from the show factory, so the
        // given phone is used here.
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Full display width, with the window centred below rather than at the bottom.
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public interface OnDialogClickListener {
        void onData(String Data,String EndData);
    }

    /**
     * Order matters: setListener stores phone before showDialog triggers onCreate, where the
     * displayed view is built.
     */
    public static LianXiDialog show(Context mContext,String phone, OnDialogClickListener listener) {
        LianXiDialog dialog = new LianXiDialog(mContext, R.style.BottomDialogStyle);
        dialog.setListener(listener,phone);
        dialog.showDialog();
        return dialog;
    }
}
