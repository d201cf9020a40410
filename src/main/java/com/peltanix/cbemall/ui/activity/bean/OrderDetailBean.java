package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Response of an order's detail (also parsed for the reply of confirming receipt).
 */
public class OrderDetailBean extends BaseBean {

    /**
     * The confirm-receipt reply fills this too, so any field it leaves out keeps the Java default:
     * null for strings, 0 for ints.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One order with its goods and delivery address.
     */
    public static class DataBean {

        /**
         * The order's id (what the order list, receipt, pay check and logistics send as "orderid").
         */
        private int orderid;
        /**
         * The order number shown to the user.
         */
        private String dsn;
        /**
         * 0 unpaid, 1 paid (waiting to be shipped), 2 shipped (waiting for receipt), 3 received.
         */
        private int status;
        /**
         * Pay deadline of an unpaid order, in epoch seconds.
         */
        private int time;
        /**
         * When the order was placed, as shown ("yyyy-MM-dd HH:mm:ss").
         */
        private String addtime;
        /**
         * Receiver.
         */
        private String name;
        private String mobile;
        /**
         * Full delivery address.
         */
        private String address;
        /**
         * Identifies the goods, separately from orderid, which identifies the order.
         */
        private int goods_id;
        private String goods_name;
        private String pic;
        /**
         * Unit price.
         */
        private String price;
        private String unit;
        /**
         * Quantity. For example, price "99.00" with num 2 and coupon_w_money "10" gives total
         * "188.00".
         */
        private int num;
        /**
         * Line total less the coupon: what is to be paid.
         */
        private String total;
        /**
         * The coupon's amount taken off, "0" without a coupon.
         */
        private String coupon_w_money;
        private String remark;
        /**
         * The seller's service phone.
         */
        private String server;
        /**
         * Path of the pay page, appended to the site base.
         */
        private String pay;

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

        /**
         * An unset status stays 0 and so reads as unpaid.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Seconds, not milliseconds. With time 1700000900 and now at 1700000000 s, 900 s (15
         * minutes) are left to pay. As an int it holds values only up to 2147483647.
         */
        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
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

        /**
         * Amounts are strings, so parse them before adding or comparing. As text, "10" and "10.00"
         * differ.
         */
        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getCoupon_w_money() {
            return coupon_w_money;
        }

        public void setCoupon_w_money(String coupon_w_money) {
            this.coupon_w_money = coupon_w_money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }
    }
}
