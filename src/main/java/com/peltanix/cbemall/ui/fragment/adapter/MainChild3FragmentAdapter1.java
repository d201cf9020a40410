/*
 * Fills each row from a HOTNBean list entry: its description goes into the title view and its
 * picture into iv. The image and the copy button are registered as child click targets.
 */
package com.peltanix.cbemall.ui.fragment.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.ui.activity.bean.HOTNBean;
import com.peltanix.commonly.utils.ViewUtils;

import java.util.List;

public class MainChild3FragmentAdapter1 extends BaseQuickAdapter<HOTNBean.DataBean.ListBean, BaseViewHolder> {
    public MainChild3FragmentAdapter1(List<HOTNBean.DataBean.ListBean> data) {
        super(R.layout.item_fragment_main_child3_item1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HOTNBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getDescr());
        ViewUtils.loadImage(mContext, item.getPic(), helper.getView(R.id.iv));
        // Clicks on iv and tv_copy go to the adapter's item-child click listener, which receives
        // the clicked view and can tell the two apart by id.
        helper.addOnClickListener(R.id.iv, R.id.tv_copy);
    }
}
