/*
 * Carries one reply page of courses: the outer bean wraps a DataBean whose list holds ListBean
 * rows and whose page field is a plain int. Getters return the stored references unchanged, so the
 * list returned is the bean's own and edits to it show through.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * Reply of business/course: one page of courses and the total page count.
 */
public class CourseListBean extends BaseBean {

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
         * An int, so a reply without this value leaves it at 0.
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
             * bid is the course key held by each row; as an int it reads 0 if absent.
             */
            private int bid;
            private String title;
            private String descr;
            private String pic;

            public int getBid() {
                return bid;
            }

            public void setBid(int bid) {
                this.bid = bid;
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

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
