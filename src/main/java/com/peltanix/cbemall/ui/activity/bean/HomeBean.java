/*
 * Data holder for the home-page reply: the outer bean wraps one DataBean, which keeps five
 * independent lists, each of its own nested row type. The lists share no state and are not linked
 * to one another. Each getter returns the stored list itself and each setter replaces it, so any
 * list not set reads as null.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * Response of the home page: banners, bulletins, categories, special zones and featured goods.
 */
public class HomeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each of these five lists may be null when the reply omits it; callers check each one
         * separately.
         */
        private List<BannerBean> banner;
        private List<AdvertisingBean> advertising;
        private List<CateBean> cate;
        private List<SpecialBean> special;
        private List<JingBean> jing;

        /**
         * Returns the bean's own list, so sorting or removing entries through it changes what
         * every other holder of this DataBean sees.
         */
        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<AdvertisingBean> getAdvertising() {
            return advertising;
        }

        public void setAdvertising(List<AdvertisingBean> advertising) {
            this.advertising = advertising;
        }

        public List<CateBean> getCate() {
            return cate;
        }

        public void setCate(List<CateBean> cate) {
            this.cate = cate;
        }

        public List<SpecialBean> getSpecial() {
            return special;
        }

        public void setSpecial(List<SpecialBean> special) {
            this.special = special;
        }

        public List<JingBean> getJing() {
            return jing;
        }

        public void setJing(List<JingBean> jing) {
            this.jing = jing;
        }

        /**
         * Each banner row holds only a picture; nothing here ties a banner to a target id.
         */
        public static class BannerBean {

            private String pic;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }

        public static class AdvertisingBean {

            /**
             * The only field; an empty bulletin list and a row whose descr is null are both
             * possible and distinct.
             */
            private String descr;

            public String getDescr() {
                return descr;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }
        }

        /**
         * A category; {@code selected} is not sent by the server, the category tabs set it.
         */
        public static class CateBean {

            private int cid;
            private String name;
            private String pic;
            /**
             * A primitive boolean, so every category starts unselected (false); more than one
             * entry can hold true at once unless the code setting it clears the others.
             */
            private boolean selected;

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Changes only this object; it does not touch the other categories in the list.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        public static class SpecialBean {

            /**
             * sid identifies the special zone; as an int it reads 0 when absent.
             */
            private int sid;
            private String name;
            private String pic;

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }

        public static class JingBean {

            /**
             * goods_id is the only link from a featured picture to its goods; it reads 0 when
             * absent.
             */
            private int goods_id;
            private String pic;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
