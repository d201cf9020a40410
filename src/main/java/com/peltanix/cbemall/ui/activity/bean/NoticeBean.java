/*
 * Holds one page of notices: data wraps a list of notices and a page count, and each notice
 * carries an id, a text and a time string. The classes add only getters and setters on top of
 * BaseBean.
 */
package com.peltanix.cbemall.ui.activity.bean;

import java.util.List;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Reply of center/notice: one page of official notices and the page count.
 */
public class NoticeBean extends BaseBean {
    /**
     * Stays null until setData is called, so a reply without data leaves getData() returning null,
     * and callers must check it before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * page is the number of pages.
     */
    public static class DataBean {
        private List<ListBean> list;
        /**
         * An int, so it reads 0 when never set rather than showing as missing.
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
         * One notice.
         */
        public static class ListBean {
            private int id;
            private String descr;
            /**
             * Kept as the text received; nothing here parses it into a date.
             */
            private String addtime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDescr() {
                return descr;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }
}
