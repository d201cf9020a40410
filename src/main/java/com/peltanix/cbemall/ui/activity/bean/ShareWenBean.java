/*
 * Models one page of share items: data holds the items and the total page count, and each item is
 * an sid, a text and a picture URL. The same shape serves both the article list and the material
 * list.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * Reply of business/wen and business/su: one page of share items (articles or materials) and the total
 * page count.
 */
public class ShareWenBean extends BaseBean {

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
         * Total pages, not the current one, and 0 when never set; a loader has reached the last
         * page once the page it asked for equals this number, e.g. page 3 of 3.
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

        public static class ListBean {

            /**
             * Item id; an int, so 0 when never set.
             */
            private int sid;
            private String descr;
            /**
             * Picture address as a string, null if never set.
             */
            private String pic;

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public String getDescr() {
                return descr;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
