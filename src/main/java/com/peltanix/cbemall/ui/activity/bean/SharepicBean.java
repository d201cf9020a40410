/*
 * Wraps one DataBean of four strings: share_tui, share_wen, share_su and share_he. They sit behind
 * getter/setter pairs. Nothing is validated or derived, so an unset outer data or any unset field
 * reads back as null.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

public class SharepicBean extends BaseBean{
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer SharepicBean instance.
     */
    public static class DataBean {

        private String share_tui;
        private String share_wen;
        private String share_su;
        private String share_he;

        public String getShare_tui() {
            return share_tui;
        }

        public void setShare_tui(String share_tui) {
            this.share_tui = share_tui;
        }

        public String getShare_wen() {
            return share_wen;
        }

        public void setShare_wen(String share_wen) {
            this.share_wen = share_wen;
        }

        public String getShare_su() {
            return share_su;
        }

        public void setShare_su(String share_su) {
            this.share_su = share_su;
        }

        public String getShare_he() {
            return share_he;
        }

        public void setShare_he(String share_he) {
            this.share_he = share_he;
        }
    }
}
