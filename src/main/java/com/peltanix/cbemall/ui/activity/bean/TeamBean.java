/*
 * Models one page of invited members: data holds the member rows, the page count and the member
 * total. Each row is Serializable, so a single member can be handed to the detail screen on its
 * own, apart from the page it came from.
 */
package com.peltanix.cbemall.ui.activity.bean;

import java.io.Serializable;
import java.util.List;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Reply of goods/myteam: one page of the members who registered with the user's invite code.
 */
public class TeamBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * page is the number of pages; total the number of members.
     */
    public static class DataBean {
        private List<ListBean> list;
        private int page;
        /**
         * Counts members across all pages, so it is usually larger than the size of any one page's
         * list.
         */
        private int total;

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

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One member; passed on to MyTeamItemDetailActivity as its data extra. num: the members this one has invited.
         */
        public static class ListBean implements Serializable {
            /**
             * Serialization writes every field of this class, so any field added here must itself
             * be Serializable or writing the member fails.
             */
            private int id;
            private String name;
            private String avatar;
            private String mobile;
            /**
             * level and ren are ints, reading 0 when never set.
             */
            private int level;
            private int ren;
            private String addtime;
            /**
             * An int, so 0 when never set; it is separate from total on DataBean, which counts the
             * user's own members.
             */
            private int num;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
