package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * The earnings records of one day.
 */
public class TJDayBean extends BaseBean {

    /**
     * Each element has exactly the fields of MoneyLogBean.DataBean.ListBean, so changing that
     * class changes these records too.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One earnings record, as in the earnings list.
     */
    public static class DataBean extends MoneyLogBean.DataBean.ListBean {
    }
}
