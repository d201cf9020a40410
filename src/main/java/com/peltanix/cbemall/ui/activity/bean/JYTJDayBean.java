/*
 * Carries one page of the team's paid orders for a single day: the outer bean wraps a DataBean
 * whose list holds ListBean rows and whose page is an int count. Each row mixes buyer fields
 * (uname, level) with order fields (status, goods_name, dsn, amounts, add_time). No member
 * validates or converts anything; getters and setters only store and return fields.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * One page of the team's paid orders of one day and the total page count.
 */
public class JYTJDayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; code iterating it must check for null first.
         */
        private List<ListBean> list;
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
         * One order: status 1 to ship, 2 shipped, 3 done; uname and level are the buyer's.
         */
        public static class ListBean {

            private int level;
            /**
             * An int holds any value, not just the three listed codes, and an absent status reads
             * as 0, so display code needs a fallback for codes outside that set.
             */
            private int status;
            private String uname;
            private String goods_name;
            /**
             * Kept exactly as the reply gives it; nothing here parses or formats it.
             */
            private String dsn;
            /**
             * price, unit and rmb are all text; any sum over a day's orders must parse each one
             * and handle null.
             */
            private String price;
            private String unit;
            private String rmb;
            private String add_time;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getDsn() {
                return dsn;
            }

            public void setDsn(String dsn) {
                this.dsn = dsn;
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

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}
