/*
 * Carries a single String in data through a plain getter and setter. It stays null until set.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

public class TelCodeBean extends BaseBean {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
