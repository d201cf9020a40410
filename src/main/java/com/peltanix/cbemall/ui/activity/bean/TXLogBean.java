/*
 * Models one page of withdrawals: data holds the rows and the total page count, and each row has a
 * text, an amount, the balance it came from, a time string and a status code.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * One page of the user's withdrawals and the total page count.
 */
public class TXLogBean extends BaseBean {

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
         * Total page count, 0 if never set.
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
         * One withdrawal: status 0 under review, 1 done, 2 failed; source names the balance it came from.
         */
        public static class ListBean {

            private String descr;
            /**
             * Amount kept as the string received; it is not parsed or rounded here.
             */
            private String money;
            private String source;
            /**
             * Time kept as text; nothing here parses it.
             */
            private String addtime;
            /**
             * An int reads 0 when never set, which is the same value as the under-review code, so
             * a row missing its status shows as under review.
             */
            private int status;

            public String getDescr() {
                return descr;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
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
