/*
 * Holds a nested shape. The outer bean carries one DataBean, which pairs a single InfoBean of four
 * strings with a list of KuaiBean entries. Each KuaiBean holds an AcceptTime and an AcceptStation
 * string. Every type here is a plain getter/setter holder with no checks, so any level reads back
 * null when unset. Callers must test data, info and kuai before walking down.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

public class LogisticsBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an outer LogisticsBean. Both of its fields
     * start null.
     */
    public static class DataBean {

        private InfoBean info;
        /**
         * Stays null, not empty, when never set, so check it before iterating or calling size.
         */
        private List<KuaiBean> kuai;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<KuaiBean> getKuai() {
            return kuai;
        }

        public void setKuai(List<KuaiBean> kuai) {
            this.kuai = kuai;
        }

        /**
         * Four independent strings with no derived values. Each getter returns exactly what its
         * setter stored.
         */
        public static class InfoBean {

            private String kuai;
            private String kuai_com;
            private String kuai_dsn;
            private String kuai_mobile;

            public String getKuai_dsn() {
                return kuai_dsn;
            }

            public void setKuai_dsn(String kuai_dsn) {
                this.kuai_dsn = kuai_dsn;
            }

            public String getKuai() {
                return kuai;
            }

            public void setKuai(String kuai) {
                this.kuai = kuai;
            }

            public String getKuai_com() {
                return kuai_com;
            }

            public void setKuai_com(String kuai_com) {
                this.kuai_com = kuai_com;
            }

            public String getKuai_mobile() {
                return kuai_mobile;
            }

            public void setKuai_mobile(String kuai_mobile) {
                this.kuai_mobile = kuai_mobile;
            }
        }

        /**
         * One entry of the kuai list. Its two fields keep their capitalised names, and the
         * accessors are written to match them.
         */
        public static class KuaiBean {

            private String AcceptTime;
            private String AcceptStation;

            public String getAcceptTime() {
                return AcceptTime;
            }

            public void setAcceptTime(String AcceptTime) {
                this.AcceptTime = AcceptTime;
            }

            public String getAcceptStation() {
                return AcceptStation;
            }

            public void setAcceptStation(String AcceptStation) {
                this.AcceptStation = AcceptStation;
            }
        }
    }
}
