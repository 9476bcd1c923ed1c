/*
 * Carries one page of follow records whose followed object is a user profile. It has the same
 * wrapper shape as FollowPlayersDatas but its own DataBean and FObjBean classes, so records of one
 * cannot be put into a list of the other. PageIndexDatas reuses this DataBean for its follow_users
 * list, so a change to these fields also changes how that list reads.
 */
package com.evnodex.banni.entity.page;

import java.util.List;

/**
 * 我关注的用户（follow 行，f_table 0）。
 */
public class FollowUsersDatas {

    /**
     * The page counts are unchecked ints, 0 until set, and data stays null until setData runs.
     */
    private int current_page;
    private int last_page;
    private int total;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一条关注记录。
     */
    public static class DataBean {

        /**
         * f_id and f_obj.id are separate ints, and nothing here makes them agree.
         */
        private int id;
        private int user_id;
        private int f_id;
        private FObjBean f_obj;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getF_id() {
            return f_id;
        }

        public void setF_id(int f_id) {
            this.f_id = f_id;
        }

        public FObjBean getF_obj() {
            return f_obj;
        }

        public void setF_obj(FObjBean f_obj) {
            this.f_obj = f_obj;
        }

        /**
         * 被关注的用户。
         */
        public static class FObjBean {

            /**
             * level is an int and sign a String; an unset level reads 0, which cannot be told
             * apart from a level of 0 that was set.
             */
            private int id;
            private String nick_name;
            private String sign;
            private int level;
            private String avatar;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
