/*
 * Holds a reply that lists delivery addresses: BaseBean supplies the shared code and msg, and data
 * is a list of DataBean, one per address. Each entry carries the receiver, phone, the joined and
 * split location, the street detail and a default flag.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response holding the user's delivery addresses. A DataBean is Serializable because it is passed
 * to AddAddressActivity for editing and handed back to ConfirmOrderActivity under "data".
 */
public class AddressListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable requires every field to be serializable as well; all fields here are Strings or
     * ints, so any added field must keep that true.
     */
    public static class DataBean implements Serializable {

        /**
         * Stays 0 until set, since it is a primitive int.
         */
        private int address_id;
        private String name;
        private String mobile;
        /**
         * Province, city and area joined, e.g. "广东省深圳市南山区".
         */
        private String address;
        /**
         * Street and house number.
         */
        private String detail;
        /**
         * province, city and area hold the three parts separately, alongside the joined address
         * above.
         */
        private String province;
        private String city;
        private String area;
        /**
         * 1 the default address, 0 otherwise.
         */
        private int is_default;

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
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

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * Returns the raw int rather than a boolean, so a check for the default address compares
         * it with 1.
         */
        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }
}
