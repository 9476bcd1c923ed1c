/*
 * Response of a paged list request: code and message wrap ret, whose page carries counters and a
 * list of records, each nesting one user. The same record shape is read for two different lists,
 * so a record's id means something different in each, while user_id and the nested user always
 * identify a person. Nothing here computes or checks values: every field is set by its setter and
 * read back unchanged, and fields absent from a response stay at null or 0.
 */
package com.evnodex.banni.entity.activity_chat_room;

import java.util.List;

/**
 * 聊天室主持列表（chatroomMc/getListByCon）。
 */
public class AdminListDatas {

    /**
     * Status code from the server. Because the field is a primitive int, a response without it
     * reads as 0 rather than null.
     */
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
         * Page counters. A missing counter reads as 0, so a response without paging gives
         * current_page 0 and last_page 0.
         */
        private int current_page;
        private int last_page;
        private int total;
        /**
         * Records of this page in the order received. It is null when the response has no data, so
         * check it before iterating.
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
         * 一条记录：主持列表里是一位主持；上麦申请列表（{@link UpperWheatList}）里是一条申请，id 为申请 id。
         */
        public static class DataBean {

            /**
             * Record id, distinct from user_id. Code that acts on the person should read user_id
             * or user.id, not this field.
             */
            private int id;
            private int user_id;
            private int chatroom_id;
            private String created_at;
            /**
             * Nested user object. It is null when the record arrives without one, so guard before
             * reading the name or avatar.
             */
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

            public int getChatroom_id() {
                return chatroom_id;
            }

            public void setChatroom_id(int chatroom_id) {
                this.chatroom_id = chatroom_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * 这条记录的用户：主持，或上麦申请人。
             */
            public static class UserBean {

                /**
                 * Id of the nested user. Unset strings below are null, not empty.
                 */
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
