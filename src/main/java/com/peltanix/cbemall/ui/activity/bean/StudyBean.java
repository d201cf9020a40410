/*
 * Unlike the paged replies, data here is a bare list of items, each an sid, a title and a picture
 * URL, with no page count.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * Reply of business/study: every study item of one type (0 图文, 1 视频).
 */
public class StudyBean extends BaseBean {

    /**
     * The list sits straight under data, not inside a DataBean, so there is no page field to read;
     * it is null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int sid;
        private String title;
        private String pic;

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
