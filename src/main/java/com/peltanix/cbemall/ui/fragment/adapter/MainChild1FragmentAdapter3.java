/*
 * Binds a goods entry to a row with a rounded image, name, price, unit and up to two tag labels.
 * It also registers tv_buy so that its clicks reach the adapter's item-child click listener. Every
 * field is rewritten on each bind, so a recycled row shows nothing from its previous item.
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

public class MainChild1FragmentAdapter3 extends BaseQuickAdapter<HomeGoodsBean.DataBean.ListBean, BaseViewHolder> {
    public MainChild1FragmentAdapter3(List<HomeGoodsBean.DataBean.ListBean> data) {
        super(R.layout.item_fragment_main_child1_item3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.DataBean.ListBean item) {
        ViewUtils.loadRoundCircleImage(mContext, item.getPic(), helper.getView(R.id.iv),4);
        helper.setText(R.id.tv, item.getName());
        helper.setText(R.id.tv_money, item.getPrice());
        helper.setText(R.id.tv_unit, item.getUnit());

        helper.addOnClickListener(R.id.tv_buy);
        TextView tv1 = helper.getView(R.id.tv_1);
        TextView tv2 = helper.getView(R.id.tv_2);
        // getTag must return a non-null list, or this line throws.
        int size = item.getTag().size();
        // Both tag views are hidden first, so a recycled row never keeps an earlier item's tag.
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        // Only the first two tags are ever shown. Tags A, B, C put A in tv_1 and B in tv_2 and
        // drop C, while an empty list leaves both views hidden. Formatting with %s turns a null
        // tag into the text "null".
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
