/*
 * Models one page of a user's orders of one status. data holds the order rows and the page count,
 * and each row carries what a list item shows plus the orderid that opens that order's detail.
 * Amounts stay strings, so no rounding happens here; only the id, quantity and status are ints.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * Response holding one page of the user's orders of one status, and the page count.
 */
public class OrderListBean extends BaseBean {

    /**
     * Null until setData is called, so a reply without data leaves getData() returning null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setList is called; the getter hands back this same list object, so changes
         * made through it show in this bean.
         */
        private List<ListBean> list;
        /**
         * The total page count, not the current page.
         */
        private int page;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public static class ListBean {

            /**
             * The order's id, which OrderDetailActivity is opened with.
             */
            private int orderid;
            /**
             * The order number shown to the user.
             */
            private String dsn;
            private String pic;
            private String name;
            /**
             * Price, unit and total are strings as received, so any arithmetic on them, such as
             * comparing two totals, needs them parsed into numbers first.
             */
            private String price;
            private String unit;
            /**
             * Quantity as an int; reads 0 if never set.
             */
            private int num;
            private String total;
            /**
             * 0 待付款, 1 待发货, 2 待收货, 3 已完成.
             */
            private int status;

            /**
             * The value to pass when opening the order's detail; as an int it reads 0 when never
             * set.
             */
            public int getOrderid() {
                return orderid;
            }

            public void setOrderid(int orderid) {
                this.orderid = orderid;
            }

            public String getDsn() {
                return dsn;
            }

            public void setDsn(String dsn) {
                this.dsn = dsn;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            /**
             * Reads 0 when never set, which is the same value as the first status listed on the
             * field, so an unset row looks like an order in that first status.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
