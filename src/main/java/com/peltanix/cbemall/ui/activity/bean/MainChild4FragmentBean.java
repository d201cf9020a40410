/*
 * Holds the earnings summary reply: the outer bean wraps one DataBean of nine String fields,
 * grouped as three totals followed by an amount and a set field for each of three types. The
 * fields are independent; nothing here sums the per-type amounts or checks them against the
 * totals.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Earnings summary of the signed-in user: total earned, earned today and balance, and per type (red bag, shopping reward, team reward) the balance that can be withdrawn and its hint text.
 */
public class MainChild4FragmentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every amount here is a String kept as received, so adding or comparing them needs
         * parsing first, and any field the reply left out reads as null.
         */
        private String total;
        private String day;
        private String money;
        /**
         * red_money, consumer_money and team_money pair by prefix with red_set, consumer_set and
         * team_set below; code showing one type reads both fields of the same prefix.
         */
        private String red_money;
        private String consumer_money;
        private String team_money;
        /**
         * These three hold text, and nothing in this class derives them from the amounts above.
         */
        private String red_set;
        private String consumer_set;
        private String team_set;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRed_money() {
            return red_money;
        }

        public void setRed_money(String red_money) {
            this.red_money = red_money;
        }

        public String getConsumer_money() {
            return consumer_money;
        }

        public void setConsumer_money(String consumer_money) {
            this.consumer_money = consumer_money;
        }

        public String getTeam_money() {
            return team_money;
        }

        public void setTeam_money(String team_money) {
            this.team_money = team_money;
        }

        public String getRed_set() {
            return red_set;
        }

        public void setRed_set(String red_set) {
            this.red_set = red_set;
        }

        public String getConsumer_set() {
            return consumer_set;
        }

        public void setConsumer_set(String consumer_set) {
            this.consumer_set = consumer_set;
        }

        public String getTeam_set() {
            return team_set;
        }

        public void setTeam_set(String team_set) {
            this.team_set = team_set;
        }
    }
}
