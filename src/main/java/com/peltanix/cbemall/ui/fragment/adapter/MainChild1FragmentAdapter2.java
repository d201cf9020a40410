/*
 * Shows each HomeBean entry as an image only, using the fixed item_fragment_main_child1_item2
 * layout. No other data from the entry is displayed, and the row registers no child click targets.
 */
package com.peltanix.cbemall.ui.fragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.ui.activity.bean.HomeBean;
import com.peltanix.commonly.utils.ViewUtils;

import java.util.List;

public class MainChild1FragmentAdapter2 extends BaseQuickAdapter<HomeBean.DataBean.JingBean, BaseViewHolder> {
    public MainChild1FragmentAdapter2(List<HomeBean.DataBean.JingBean> data) {
        super(R.layout.item_fragment_main_child1_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.JingBean item) {
        ViewUtils.loadImage(mContext, item.getPic(), helper.getView(R.id.iv));
    }
}
