/*
 * Carries one page of the user's messages: the outer bean wraps a DataBean with a list of ListBean
 * rows and an int page value. Rows keep id, title, descr, addtime and read state; nothing in these
 * classes marks a message read or counts unread ones, so callers work that out from is_read.
 */
package com.peltanix.cbemall.ui.activity.bean;

import java.util.List;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Reply of api/messages: one page of the user's messages and the page count.
 */
public class MessageBean extends BaseBean {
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
         * An int, so a reply without it leaves it at 0.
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
         * One message; is_read 0 unread, 1 read.
         */
        public static class ListBean {
            /**
             * An int key; 0 when the reply carried none.
             */
            private int id;
            private String title;
            private String descr;
            private String addtime;
            /**
             * An int flag; an absent value also reads as 0, the same as an unread message, so the
             * two can't be told apart here.
             */
            private int is_read;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }
        }
    }
}
