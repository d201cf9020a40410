package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * The earnings records of one day.
 */
public class TJDayBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One earnings record: type 1 red bag (shown in yuan only), 2 shopping reward, 5 team management reward (no direct/indirect label); z 1 from a direct member, 2 from an indirect one; name and level are the member's.
     */
    public static class DataBean {

        private int type;
        private int z;
        private int level;
        private String name;
        private String addtime;
        private String descr;
        private String dds;
        private String money;
        private String money_unit;
        private String rmb;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getZ() {
            return z;
        }

        public void setZ(int z) {
            this.z = z;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getDds() {
            return dds;
        }

        public void setDds(String dds) {
            this.dds = dds;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney_unit() {
            return money_unit;
        }

        public void setMoney_unit(String money_unit) {
            this.money_unit = money_unit;
        }

        public String getRmb() {
            return rmb;
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }
    }
}
