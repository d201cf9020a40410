package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Response of the user centre: the signed-in user's profile, the referrer's profile and the
 * service phone. The same JSON is cached under "userData".
 */
public class UserBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * level: 0 普通用户, 1 合伙人, 2..6 合伙人V1..V5; ren: 0 未认证, 1 已认证, 2 认证失败, 3 审核中;
     * bind: 0 when no Alipay account is bound. The p_ fields describe the referrer (p_level is
     * empty when there is none).
     */
    public static class DataBean {

        private String name;
        private String mobile;
        private String avatar;
        /**
         * The V number is level minus 1: level 2 is 合伙人V1 and level 6 is 合伙人V5. An unset level
         * stays 0, 普通用户.
         */
        private int level;
        private int ren;
        /**
         * Only 0 means unbound; any other value counts as bound.
         */
        private int bind;
        private String server;
        private String p_name;
        private String p_avatar;
        /**
         * A String, unlike level, because it is empty when there is no referrer. Check for empty
         * before parsing, since Integer.parseInt("") throws NumberFormatException.
         */
        private String p_level;
        private String p_mobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getRen() {
            return ren;
        }

        public void setRen(int ren) {
            this.ren = ren;
        }

        public int getBind() {
            return bind;
        }

        public void setBind(int bind) {
            this.bind = bind;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public String getP_avatar() {
            return p_avatar;
        }

        public void setP_avatar(String p_avatar) {
            this.p_avatar = p_avatar;
        }

        public String getP_level() {
            return p_level;
        }

        public void setP_level(String p_level) {
            this.p_level = p_level;
        }

        public String getP_mobile() {
            return p_mobile;
        }

        public void setP_mobile(String p_mobile) {
            this.p_mobile = p_mobile;
        }
    }
}
