/*
 * Carries two picture URLs as plain strings inside data, with only getters and setters.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Reply of business/pic: the two header pictures of the business school (图文 and 视频).
 */
public class PicBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String pic;
        /**
         * Either string stays null when never set, so code loading these pictures should check for
         * null first.
         */
        private String pic_video;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic_video() {
            return pic_video;
        }

        public void setPic_video(String pic_video) {
            this.pic_video = pic_video;
        }
    }
}
