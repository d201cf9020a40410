package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

import java.util.List;

/**
 * Response of the goods detail: pictures, price, tags, the HTML description, whether the user keeps it
 * as a favourite, the seller's phone and the link the share poster's QR code holds.
 */
public class ShopDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One goods; also what the share poster (ShareDialog) draws.
     */
    public static class DataBean {

        private int goods_id;
        private String name;
        /**
         * The main picture (the poster's), first of {@code image} too.
         */
        private String pic;
        /**
         * The banner pictures' URLs.
         */
        private List<String> image;
        private String price;
        private String unit;
        /**
         * Labels such as "包税"; the screen shows the first two.
         */
        private List<String> tag;
        /**
         * The description as HTML.
         */
        private String content;
        /**
         * 1 when the logged-in user keeps it as a favourite, else 0.
         */
        private int collection;
        /**
         * The seller's service phone.
         */
        private String server;
        /**
         * The goods' page, encoded in the share poster's QR code.
         */
        private String link;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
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

        /**
         * The banner list. pic is repeated as its first entry, so showing both pic and image shows
         * that picture twice.
         */
        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        /**
         * Text, not a number, so parse it before comparing. As text, "9.9" sorts after "10.0".
         */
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

        /**
         * Check size() before taking the first two tags: get(1) on a list with one tag throws
         * IndexOutOfBoundsException.
         */
        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Compare with 1. An unset value stays 0 and reads as not kept.
         */
        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        /**
         * Separate from pic: the QR code holds this link, while the poster's image is pic.
         */
        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
