/*
 * Holds the about reply: BaseBean supplies the shared reply fields such as code and msg, and data
 * wraps a single content string, read as getData().getContent().
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Reply of api/about: the about text (HTML).
 */
public class AboutBean extends BaseBean {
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
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
