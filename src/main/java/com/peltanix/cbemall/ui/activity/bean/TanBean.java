/*
 * Wraps one DataBean that mixes String fields with int fields, all read and written through plain
 * getters and setters with no checks. The ints default to 0 and the Strings to null until set.
 * Because of that, a caller cannot tell an unset int from a stored zero.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

public class TanBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String agree_xie;
        private int agree;
        /**
         * red and ren share one declaration but have separate accessors, and both start at 0.
         */
        private int red,ren;
        /**
         * Kept as a String rather than a number, so any arithmetic on it needs parsing by the
         * caller.
         */
        private String red_money;
        private int news;
        private String news_content;
        /**
         * Declared last but read through getSign, which sits near the top of the accessors. Field
         * order has no effect.
         */
        private int sign;

        public String getAgree_xie() {
            return agree_xie;
        }

        public void setAgree_xie(String agree_xie) {
            this.agree_xie = agree_xie;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public int getAgree() {
            return agree;
        }

        public void setAgree(int agree) {
            this.agree = agree;
        }

        public int getRen() {
            return ren;
        }

        public void setRen(int ren) {
            this.ren = ren;
        }

        public int getRed() {
            return red;
        }

        public void setRed(int red) {
            this.red = red;
        }

        public String getRed_money() {
            return red_money;
        }

        public void setRed_money(String red_money) {
            this.red_money = red_money;
        }

        public int getNews() {
            return news;
        }

        public void setNews(int news) {
            this.news = news;
        }

        public String getNews_content() {
            return news_content;
        }

        public void setNews_content(String news_content) {
            this.news_content = news_content;
        }
    }
}
