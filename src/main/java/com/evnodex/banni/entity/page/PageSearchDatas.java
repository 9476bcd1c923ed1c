/*
 * Models a search response that returns two independent result pages in one ret: matching users
 * and matching chat rooms. Each page has its own current_page, last_page and total counters and
 * its own element type, so within one response the two lists can differ in length and in page
 * position. The user page and its elements both sit under UserBean, which here is a page wrapper
 * and not a single user. Every class is plain fields with getters and setters; nothing is
 * validated, merged or derived.
 */
package com.evnodex.banni.entity.page;

import java.util.List;

/**
 * 搜索结果（page/search）。
 */
public class PageSearchDatas {

    private int code;
    private String message;
    /**
     * Null until set; both result pages hang off it, so a missing ret means neither list can be
     * read.
     */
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
     * 用户与聊天室两个分页。
     */
    public static class RetBean {

        /**
         * Holds the user result page; a single user record is the nested DataBean. It is null
         * until set and independent of chatrooms, so either page can be present without the other.
         */
        private UserBean user;
        private ChatroomsBean chatrooms;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public ChatroomsBean getChatrooms() {
            return chatrooms;
        }

        public void setChatrooms(ChatroomsBean chatrooms) {
            this.chatrooms = chatrooms;
        }

        /**
         * 用户分页。
         */
        public static class UserBean {

            private int current_page;
            private int last_page;
            private int total;
            /**
             * Stored by reference with no empty default, so a search with no user hits can leave
             * this null or empty, and callers check for both.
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
             * 一个用户。
             */
            public static class DataBean {

                private int id;
                private String nick_name;
                private String avatar;
                /**
                 * A primitive int, so a gender that is never set reads as 0; this class defines no
                 * meaning for its values.
                 */
                private int gender;
                private String code;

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

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }

        /**
         * 聊天室分页。
         */
        public static class ChatroomsBean {

            private int current_page;
            private int last_page;
            private int total;
            /**
             * The element type is DataBeanX, which is unrelated to the user page's DataBean and
             * has different fields, so a list of one cannot hold the other.
             */
            private List<DataBeanX> data;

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

            public List<DataBeanX> getData() {
                return data;
            }

            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            /**
             * 一个聊天室。
             */
            public static class DataBeanX {

                private int id;
                private String name;
                private String logo;
                /**
                 * code is a String while id is an int, so matching a room by its displayed code
                 * needs equals rather than ==.
                 */
                private String code;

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

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }
    }
}
