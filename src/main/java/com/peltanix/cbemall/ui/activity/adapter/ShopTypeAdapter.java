package com.peltanix.cbemall.ui.activity.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.ui.activity.bean.HomeBean;

import java.util.List;

/**
 * The category column of the shop screen: each category's name; the selected one is highlighted
 * (the row's selector follows {@code isSelected()}).
 */
public class ShopTypeAdapter extends BaseQuickAdapter<HomeBean.DataBean.CateBean, BaseViewHolder> {
    public ShopTypeAdapter(int layoutResId, List<HomeBean.DataBean.CateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.CateBean item) {
        helper.setText(R.id.tv, item.getName());
        TextView tv = helper.getView(R.id.tv);
        // Set on every bind, true or false, so a recycled row never keeps an earlier highlight.
        // Only the text is marked here, not the row.
        tv.setSelected(item.isSelected());
    }
}
