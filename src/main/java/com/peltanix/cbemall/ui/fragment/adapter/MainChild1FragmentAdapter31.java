/*
 * Binds a goods entry like the buy-enabled adapter does, but with the
 * item_fragment_main_child1_item31 layout and no buy action. tv_buy is hidden and no child click
 * target is registered, so no child click from these rows reaches the adapter.
 */
package com.peltanix.cbemall.ui.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.cbemall.R;
import com.peltanix.cbemall.ui.activity.bean.HomeGoodsBean;
import com.peltanix.commonly.utils.ViewUtils;

import java.util.List;

public class MainChild1FragmentAdapter31 extends BaseQuickAdapter<HomeGoodsBean.DataBean.ListBean, BaseViewHolder> {
    public MainChild1FragmentAdapter31(List<HomeGoodsBean.DataBean.ListBean> data) {
        super(R.layout.item_fragment_main_child1_item31, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.DataBean.ListBean item) {
        ViewUtils.loadRoundCircleImage(mContext, item.getPic(), helper.getView(R.id.iv),4);
        helper.setText(R.id.tv, item.getName());
        helper.setText(R.id.tv_money, item.getPrice());
        helper.setText(R.id.tv_unit, item.getUnit());

        // tv_buy is set to GONE on every bind, so no row of this adapter shows it even though the
        // layout contains it.
        helper.getView(R.id.tv_buy).setVisibility(View.GONE);
        TextView tv1 = helper.getView(R.id.tv_1);
        TextView tv2 = helper.getView(R.id.tv_2);
        // getTag must return a non-null list, or this line throws.
        int size = item.getTag().size();
        // Both tag views are hidden first, so a recycled row never keeps an earlier item's tag.
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        // Only the first two tags appear. Tags A, B, C fill tv_1 with A and tv_2 with B and drop
        // C, while an empty list leaves both hidden. A null tag formats as "null".
        switch (size) {
            case 0:
                break;
            case 1:
                tv1.setText(String.format("%s", item.getTag().get(0)));
                tv1.setVisibility(View.VISIBLE);
                break;
            default:
                tv1.setText(String.format("%s", item.getTag().get(0)));
                tv1.setVisibility(View.VISIBLE);
                tv2.setText(String.format("%s", item.getTag().get(1)));
                tv2.setVisibility(View.VISIBLE);
                break;
        }
    }
}
