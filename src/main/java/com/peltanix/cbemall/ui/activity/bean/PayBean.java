package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Response of placing an order: the new order's id and the path of its pay page (appended to the
 * site base, e.g. "/api/goods/pay").
 */
public class PayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String here, while OrderDetailBean keeps orderid as an int. Integer.parseInt converts
         * it, but throws on empty or non-numeric text.
         */
        private String orderid;
        private String pay;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }
    }
}
