package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * Daily statistics of one month.
 */
public class TJGetDayBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * time is the day (yyyy-MM-dd); total_money and num are the team's paid orders of it, run what the user earned.
     */
    public static class DataBean {

        /**
         * All four fields are strings, counts included. Parse num as an integer and the amounts as
         * decimals before summing the month. A month gives at most 31 entries.
         */
        private String time;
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
