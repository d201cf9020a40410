package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Reply of center/server (server: the service phone) and of center/wxpic (pic: the service WeChat picture).
 */
public class LianXiBean extends BaseBean {
    /**
     * One class serves both replies. A caller must read only the field of the request it made,
     * since the other stays null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each reply fills only its own field.
     */
    public static class DataBean {
        private String server;
        private String pic;

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
