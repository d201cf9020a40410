package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Reply of center/is_sign and center/sign: today's sign-in state.
 */
public class SignBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * is_sign 1 when signed today; days in a row up to today; total days signed.
     */
    public static class DataBean {
        /**
         * Compare with 1; an unset value stays 0 and reads as not signed. Both endpoints fill the
         * same shape, so one reader serves both.
         */
        private int is_sign;
        private int days;
        private int total;

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
