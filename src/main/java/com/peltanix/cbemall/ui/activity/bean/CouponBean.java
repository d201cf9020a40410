package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response holding one page of coupons and the total page count (mycoupon and usecoupon). A
 * ListBean is Serializable because the coupon picker hands it back under "data".
 */
public class CouponBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable, because only single ListBean entries are handed back.
     */
    public static class DataBean {

        /**
         * Null until set. Treat null like an empty page.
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

        /**
         * Needs only this interface, because all of its fields are String or int.
         */
        public static class ListBean implements Serializable {

            private int id;
            /**
             * Amount taken off and the order amount it needs, as shown ("10.00", "100.00").
             */
            private String reduce;
            /**
             * Text for display. Sums should use w_reduce rather than reduce or condition.
             */
            private String condition;
            /**
             * The amount taken off as a plain number, for arithmetic.
             */
            private String w_reduce;
            /**
             * Kept as text and not parsed here.
             */
            private String due_time;
            /**
             * 1 usable, 2 used, 3 expired.
             */
            private int status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReduce() {
                return reduce;
            }

            public void setReduce(String reduce) {
                this.reduce = reduce;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public String getW_reduce() {
                return w_reduce;
            }

            public void setW_reduce(String w_reduce) {
                this.w_reduce = w_reduce;
            }

            public String getDue_time() {
                return due_time;
            }

            public void setDue_time(String due_time) {
                this.due_time = due_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
