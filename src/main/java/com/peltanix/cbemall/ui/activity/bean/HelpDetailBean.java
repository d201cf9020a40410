/*
 * Carries a single help page: the outer bean wraps one DataBean whose id, title and content are
 * stored and returned exactly as set.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Reply of center/helpdetail: one help page.
 */
public class HelpDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * content is HTML.
     */
    public static class DataBean {
        private int id;
        private String title;
        /**
         * Stored as a raw string; nothing here escapes or strips it, so whatever renders it
         * receives the markup unchanged.
         */
        private String content;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
