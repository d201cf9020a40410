/*
 * Fills each category row with the entry's name and picture from a HomeBean category list. The
 * caller supplies the row layout, which must contain views with the ids tv and iv. The image is
 * loaded through the adapter's context.
 */
package com.peltanix.cbemall.ui.fragment.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.ui.activity.bean.HomeBean;
import com.peltanix.commonly.utils.ViewUtils;

import java.util.List;

public class MainChild1FragmentAdapter1 extends BaseQuickAdapter<HomeBean.DataBean.CateBean, BaseViewHolder> {
    public MainChild1FragmentAdapter1(int layoutResId, List<HomeBean.DataBean.CateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.CateBean item) {
        helper.setText(R.id.tv,item.getName());
        ViewUtils.loadImage(mContext,item.getPic(),helper.getView(R.id.iv));
    }


}
