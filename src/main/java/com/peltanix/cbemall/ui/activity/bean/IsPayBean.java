package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Response of the "can this order still be paid" check: data 1 when it can, with msg telling why
 * not otherwise.
 */
public class IsPayBean extends BaseBean {

    /**
     * Any value but 1 means the order cannot be paid, including 0 when the field is unset. In that
     * case msg gives the reason.
     */
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
