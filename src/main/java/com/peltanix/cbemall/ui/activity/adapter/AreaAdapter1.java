package com.peltanix.cbemall.ui.activity.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.ui.activity.bean.AreaBean;
import com.peltanix.commonly.utils.ViewUtils;

import java.util.List;

/**
 * The zone strip of the zone screen: each zone's picture and name; the selected one is highlighted
 * (the row's selector follows {@code isSelected()}).
 */
public class AreaAdapter1 extends BaseQuickAdapter<AreaBean.DataBean, BaseViewHolder> {
    public AreaAdapter1(int layoutResId, List<AreaBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean.DataBean item) {
        helper.setText(R.id.tv, item.getName());
        ViewUtils.loadRoundCircleImage(mContext, item.getPic(), helper.getView(R.id.iv), 4);
        TextView tv = helper.getView(R.id.tv);
        // Set on every bind, true or false, because rows are recycled and a reused row would
        // otherwise keep an old highlight.
        tv.setSelected(item.isSelected());
        // The row ll takes the same state as its text. To move the highlight, the strip must
        // change the beans' selected flag and refresh the adapter.
        helper.getView(R.id.ll).setSelected(item.isSelected());
    }
}
