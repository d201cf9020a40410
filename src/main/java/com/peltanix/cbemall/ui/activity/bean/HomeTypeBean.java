/*
 * Holds a list of HomeBean.DataBean.CateBean entries behind a plain getter and setter. Nothing is
 * copied or checked, and the list stays null until it is set.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.ArrayList;

public class HomeTypeBean extends BaseBean{
    ArrayList<HomeBean.DataBean.CateBean> data;

    public ArrayList<HomeBean.DataBean.CateBean> getData() {
        return data;
    }

    public void setData(ArrayList<HomeBean.DataBean.CateBean> data) {
        this.data = data;
    }
}
