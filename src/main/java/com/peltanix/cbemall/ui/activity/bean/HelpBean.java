package com.peltanix.cbemall.ui.activity.bean;

import java.util.List;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Reply of center/help: the help titles of one type (0 help centre, 1 manual).
 */
public class HelpBean extends BaseBean {
    /**
     * A bare list, not wrapped in a DataBean. Null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One help entry; its page comes from center/helpdetail by id.
     */
    public static class DataBean {
        private int id;
        private String title;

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
    }
}
