/*
 * Plain data holder for the order-confirmation reply: the outer bean keeps one DataBean, which in
 * turn keeps a coupon count, one AddressBean and one GoodsBean. No member computes or checks
 * anything; each getter hands back the field as stored and each setter replaces it, so an unset
 * object field reads as null and an unset int as 0. Every type below the outer bean implements
 * Serializable, so the DataBean graph can go through Java serialization as a whole.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.io.Serializable;

/**
 * Response of the order confirmation: usable coupon count, default address and the goods. The data
 * is Serializable because it is passed on to ConfirmOrderActivity.
 */
public class ConfirmOrderBean extends BaseBean {

    /**
     * Null until set; callers check it before reading the coupon count, address or goods.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared here or in the nested types, so Java derives one from each
     * class's shape; adding, removing or retyping a field makes data serialized before the change
     * fail to deserialize after it.
     */
    public static class DataBean implements Serializable {

        /**
         * The number of usable coupons.
         */
        private int total;
        /**
         * The default address; null when the user has none.
         */
        private AddressBean address;
        /**
         * Holds one goods entry only, not a list; null when the reply carried none.
         */
        private GoodsBean goods;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public static class AddressBean implements Serializable {

            /**
             * An int, so a missing value reads as 0 rather than null, and 0 can't be told apart
             * from a real id of 0.
             */
            private int id;
            private String name;
            private String mobile;
            private String address;
            private String detail;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }

        public static class GoodsBean implements Serializable {

            private int goods_id;
            private String pic;
            private String name;
            /**
             * Money and quantity fields here are kept as text, exactly as received; nothing in
             * this class parses them, so any sum or comparison must convert them first and handle
             * null or malformed strings.
             */
            private String price;
            private String unit;
            private String rmb;
            /**
             * special_id is a String while goods_id is an int, so the two keys are compared and
             * passed on in different forms.
             */
            private String special_id;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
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

            public String getRmb() {
                return rmb;
            }

            public void setRmb(String rmb) {
                this.rmb = rmb;
            }

            public String getSpecial_id() {
                return special_id;
            }

            public void setSpecial_id(String special_id) {
                this.special_id = special_id;
            }
        }
    }
}
