/*
 * Maps one page of a player's income list: paging numbers under ret plus a list of entries, each
 * with the amount earned, its creation time and the ordering user's public profile. The shape
 * matches the review paging in SkillZizhi, but the classes are separate, so neither can be passed
 * where the other is expected.
 */
package com.evnodex.banni.entity.activity_my;

import java.util.List;

/**
 * 陪玩收入记录（gameOrder/getListByCon，只解析 ret）。
 */
public class PlayerIncomeRecordBean {

    private int code;
    private String message;
    private RetBean ret;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    /**
     * 分页。
     */
    public static class RetBean {

        /**
         * These three paging ints default to 0 when absent, so a response lacking them looks like
         * page 0 of 0 with a total of 0.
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

        /**
         * Returns the stored list itself, not a copy; a caller that appends the next page into it
         * changes this bean too.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * 一笔已完成订单。
         */
        public static class DataBean {

            private int id;
            /**
             * Raw time text; not parsed here.
             */
            private String created_at;
            /**
             * A double; totalling entries such as 0.1 + 0.2 gives 0.30000000000000004, so round
             * before showing the sum.
             */
            private double user_b_value;
            /**
             * Null when the entry has no from_user object; check it before reading the nickname or
             * avatar.
             */
            private FromUserBean from_user;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public double getUser_b_value() {
                return user_b_value;
            }

            public void setUser_b_value(double user_b_value) {
                this.user_b_value = user_b_value;
            }

            public FromUserBean getFrom_user() {
                return from_user;
            }

            public void setFrom_user(FromUserBean from_user) {
                this.from_user = from_user;
            }

            /**
             * 下单的老板。
             */
            public static class FromUserBean {

                private int id;
                private String nick_name;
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

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }
    }
}
