package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * Response of the search page: the hot words and this user's search history (newest first; empty
 * when not logged in).
 */
public class SearchHotBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<String> hot;
        /**
         * Newest first, so index 0 is the latest search. For a signed-out user this list is empty,
         * so showing no history is expected.
         */
        private List<String> history;

        public List<String> getHot() {
            return hot;
        }

        public void setHot(List<String> hot) {
            this.hot = hot;
        }

        public List<String> getHistory() {
            return history;
        }

        public void setHistory(List<String> history) {
            this.history = history;
        }
    }
}
