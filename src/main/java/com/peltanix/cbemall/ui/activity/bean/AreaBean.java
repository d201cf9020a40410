package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * Response of the zone list: every zone (special) with its id, name and picture.
 */
public class AreaBean extends BaseBean {

    /**
     * Null when the reply has no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A zone; {@code selected} is not sent by the server, the zone strip sets it.
     */
    public static class DataBean {

        private int sid;
        private String name;
        private String pic;
        /**
         * Absent from the JSON, so every zone starts unselected after a fetch until the strip sets
         * one.
         */
        private boolean selected;

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
