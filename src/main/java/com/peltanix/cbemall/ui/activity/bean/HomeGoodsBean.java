/*
 * Carries one reply page of goods: the outer bean wraps a DataBean with a list of ListBean rows
 * and an int page count, and each row holds one goods entry with its tags. Getters and setters
 * pass references through unchanged, so the returned lists are the bean's own.
 */
package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * Response holding one page of goods and the total page count.
 */
public class HomeGoodsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * The total page count, not the current page.
         */
        private int page;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public static class ListBean {

            /**
             * An int key, so a missing value reads as 0.
             */
            private int goods_id;
            private String pic;
            private String name;
            /**
             * price and unit are kept as text as received; any arithmetic on price must parse it
             * first and cope with null.
             */
            private String price;
            private String unit;
            /**
             * Each goods entry may carry any number of tags, including none; the list is null when
             * never set, which differs from an empty list.
             */
            private List<String> tag;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public List<String> getTag() {
                return tag;
            }

            public void setTag(List<String> tag) {
                this.tag = tag;
            }
        }
    }
}
