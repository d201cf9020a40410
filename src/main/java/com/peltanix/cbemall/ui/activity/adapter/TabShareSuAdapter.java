package com.peltanix.cbemall.ui.activity.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.ui.activity.bean.ShareWenBean;
import com.peltanix.commonly.utils.ViewUtils;

import java.util.List;

/**
 * Material row of the 素材库 (名片, 宣传页, 易拉宝 share one shape, each with its own layout): the
 * picture, and a share view wired for child clicks.
 */
public class TabShareSuAdapter extends BaseQuickAdapter<ShareWenBean.DataBean.ListBean, BaseViewHolder> {
    public TabShareSuAdapter(int layoutResId, List<ShareWenBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareWenBean.DataBean.ListBean item) {
        ViewUtils.loadImage(mContext, item.getPic(), helper.getView(R.id.iv));
        // Registers tv_share with the adapter's child-click listener, which the screen uses to
        // find the tapped item by position.
        helper.addOnClickListener(R.id.tv_share);
    }
}
