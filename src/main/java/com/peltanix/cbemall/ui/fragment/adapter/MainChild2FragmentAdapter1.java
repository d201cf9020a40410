/*
 * Shows one course entry per row, with its title, its description text and its picture, using the
 * fixed item_fragment_main_child2_item1 layout. Binding only sets text and loads the image, and no
 * child views are registered as click targets, so the rows carry no per-view actions of their own.
 */
package com.peltanix.cbemall.ui.fragment.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.ui.activity.bean.CourseListBean;
import com.peltanix.commonly.utils.ViewUtils;

import java.util.List;

public class MainChild2FragmentAdapter1 extends BaseQuickAdapter<CourseListBean.DataBean.ListBean, BaseViewHolder> {
    public MainChild2FragmentAdapter1(List<CourseListBean.DataBean.ListBean> data) {
        super(R.layout.item_fragment_main_child2_item1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getDescr());
        ViewUtils.loadImage(mContext, item.getPic(), helper.getView(R.id.iv));
    }
}
