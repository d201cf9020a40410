/*
 * Renders rows from maps that hold a String label under "tv" and an int drawable resource id under
 * "iv". It shows the iv_xin view only on the row at adapter position 0.
 */
package com.peltanix.cbemall.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.cbemall.R;

import java.util.List;
import java.util.Map;

public class MainChild5FragmentAdapter1 extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    public MainChild5FragmentAdapter1(int layoutResId, List<Map<String, Object>> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.tv,(String)item.get("tv"));
        helper.setImageResource(R.id.iv,(int)item.get("iv"));
        // Visibility is set on every bind, so a recycled view that moves away from position 0
        // loses the marker.
        helper.setVisible(R.id.iv_xin,helper.getAdapterPosition() == 0);
    }
}
