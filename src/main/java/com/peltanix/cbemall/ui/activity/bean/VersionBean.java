package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Response of the version check: the newest release of the app.
 */
public class VersionBean extends BaseBean {

    /**
     * Null until set; callers have to check it before reading version or path.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * version: the release's version code as a number string, compared with the installed one;
     * versioncode: the name shown to the user (e.g. "1.1"); path: the URL of the package file.
     */
    public static class DataBean {

        private String version;
        private String versioncode;
        private String path;

        /**
         * A number string, so it has to be parsed before any comparison, and a non-numeric value
         * fails to parse.
         */
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersioncode() {
            return versioncode;
        }

        public void setVersioncode(String versioncode) {
            this.versioncode = versioncode;
        }

        /**
         * The package URL as sent, e.g. the one UpdataAPP.updateAPP downloads.
         */
        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
