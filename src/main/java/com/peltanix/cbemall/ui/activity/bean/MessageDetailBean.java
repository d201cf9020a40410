/*
 * Carries one whole message: the outer bean wraps a DataBean with id, title, content and addtime,
 * each stored and returned as set. addtime stays a String, so any date handling parses it
 * elsewhere.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Reply of api/message: one message in full, marked read by the request.
 */
public class MessageDetailBean extends BaseBean {
    /**
     * Null until set; readers check it before reaching the fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * content is plain text.
     */
    public static class DataBean {
        private int id;
        private String title;
        /**
         * Kept as a raw string; nothing here trims, escapes or formats it.
         */
        private String content;
        private String addtime;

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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
