/*
 * Models paged monthly statistics: data holds a list of month rows and the page count, and each
 * row keeps its month, order total, order count and earnings as strings.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * One page of monthly statistics (newest month first) and the total page count.
 */
public class TJMonthBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * The total page count; 0 when never set.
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
         * time is the month (yyyy-MM); total_money and num are the team's paid orders of it, run what the user earned.
         */
        public static class ListBean {

            /**
             * Month text in yyyy-MM form, which sorts in time order as a plain string because the
             * year comes first.
             */
            private String time;
            /**
             * Money and counts stay strings, so sorting or summing rows needs them parsed first;
             * compared as text, "10" comes before "9".
             */
            private String total_money;
            private String num;
            private String run;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getRun() {
                return run;
            }

            public void setRun(String run) {
                this.run = run;
            }
        }
    }
}
