/*
 * Carries one page of follow records: the reply envelope, then a ret with paging counters and a
 * list, and for each record the follower and the person followed. Each record holds both raw ids
 * (user_id, f_id) and the matching nested objects, so an id is available even when its object is
 * null. Every class is a mutable holder with no logic. Getters hand back the stored references, so
 * editing the list returned by getData() changes the bean itself.
 */
package com.evnodex.banni.view.mine.followersandfans;

import java.util.List;

/**
 * 关注/粉丝列表（follow/getListByCon）。
 */
public class FollowersAndFansBean {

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
         * The three paging counters are independent ints; nothing here checks that current_page
         * stays within last_page or that total matches the list size.
         */
        private int current_page;
        private int last_page;
        private int total;
        /**
         * Null until set; an empty list and a null one are different states, and callers must
         * handle both before iterating.
         */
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
         * 一条关注记录：user 关注了 f_obj；三个状态都以当前查看者为准（1 是）。
         */
        public static class DataBean {

            private int id;
            private int user_id;
            /**
             * Pairs with f_obj the way user_id pairs with user; the bean does not check that f_id
             * equals f_obj.getId().
             */
            private int f_id;
            /**
             * Stored as sent; no value of f_table is interpreted in this class.
             */
            private int f_table;
            /**
             * The three relation flags are ints, not booleans, and default to 0 when unset, so an
             * absent flag reads the same as a sent 0.
             */
            private int is_f_obj_follow;
            private int focus_status;
            private int fans_status;
            /**
             * FObjBean and UserBean have the same four fields but are separate types, so a helper
             * written for one will not accept the other; keep them in step when adding a field.
             */
            private FObjBean f_obj;
            private UserBean user;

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

            public int getF_table() {
                return f_table;
            }

            public void setF_table(int f_table) {
                this.f_table = f_table;
            }

            public int getIs_f_obj_follow() {
                return is_f_obj_follow;
            }

            public void setIs_f_obj_follow(int is_f_obj_follow) {
                this.is_f_obj_follow = is_f_obj_follow;
            }

            public int getFocus_status() {
                return focus_status;
            }

            public void setFocus_status(int focus_status) {
                this.focus_status = focus_status;
            }

            public int getFans_status() {
                return fans_status;
            }

            public void setFans_status(int fans_status) {
                this.fans_status = fans_status;
            }

            public FObjBean getF_obj() {
                return f_obj;
            }

            public void setF_obj(FObjBean f_obj) {
                this.f_obj = f_obj;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * 被关注的人。
             */
            public static class FObjBean {

                private int id;
                /**
                 * nick_name, avatar and sign are plain strings that stay null when never set.
                 */
                private String nick_name;
                private String avatar;
                private String sign;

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

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }
            }

            /**
             * 关注者。
             */
            public static class UserBean {

                /**
                 * Nested under DataBean, so this is a different type from the UserBean classes in
                 * the level and profile beans despite the shared simple name.
                 */
                private int id;
                private String nick_name;
                private String avatar;
                private String sign;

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

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }
            }
        }
    }
}
