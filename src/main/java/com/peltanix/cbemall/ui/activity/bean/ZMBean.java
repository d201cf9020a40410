/*
 * Wraps one DataBean of int, String and Object fields behind plain getters and setters, with no
 * checks or derived values. ren_time is typed Object, so whatever is stored comes back untyped,
 * and the caller must cast or inspect it. The split ren_time_y, ren_time_m and ren_time_d strings
 * are held separately. They are never computed from ren_time here.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

public class ZMBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both ints start at 0 until set.
         */
        private int ren,level;
        private String real_name,id_card,z;
        /**
         * Declared Object rather than String, so the setter accepts a value of any type and
         * getRen_time returns it unchanged.
         */
        private Object ren_time;
        /**
         * Three separate strings. Nothing here keeps them consistent with each other or with
         * ren_time.
         */
        private String ren_time_y,ren_time_m,ren_time_d;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public Object getRen_time() {
            return ren_time;
        }

        public void setRen_time(Object ren_time) {
            this.ren_time = ren_time;
        }

        public int getRen() {
            return ren;
        }

        public void setRen(int ren) {
            this.ren = ren;
        }

        public String getRen_time_y() {
            return ren_time_y;
        }

        public void setRen_time_y(String ren_time_y) {
            this.ren_time_y = ren_time_y;
        }

        public String getRen_time_m() {
            return ren_time_m;
        }

        public void setRen_time_m(String ren_time_m) {
            this.ren_time_m = ren_time_m;
        }

        public String getRen_time_d() {
            return ren_time_d;
        }

        public void setRen_time_d(String ren_time_d) {
            this.ren_time_d = ren_time_d;
        }

        public String getZ() {
            return z;
        }

        public void setZ(String z) {
            this.z = z;
        }
    }
}
