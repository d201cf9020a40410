/*
 * Holds a parsed detail response whose payload sits in a nested DataBean, so a caller reads
 * getData() and then its title and content; each field is a plain getter and setter pair, and
 * nothing is checked or converted.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Response of a course or study detail: its title and its HTML body.
 */
public class WebDetailBean extends BaseBean {

    /**
     * Null until set, so a caller must check it before reading the title or content.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String content;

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
