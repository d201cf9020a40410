/*
 * Renders rows from plain maps. Each map must hold a String label under "tv" and an int drawable
 * resource id under "iv".
 */
package com.peltanix.cbemall.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.cbemall.R;

import java.util.List;
import java.util.Map;

public class MainChild4FragmentAdapter1 extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    public MainChild4FragmentAdapter1(int layoutResId, List<Map<String, Object>> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.tv,(String)item.get("tv"));
        // A map without "iv" makes the unboxing cast throw NullPointerException, and a non-Integer
        // value throws ClassCastException.
        helper.setImageResource(R.id.iv,(int)item.get("iv"));
    }
}
