/*
 * Response of the mute list. Here ret is a plain array of records, not a paged object. Each record
 * holds its own id, the muted user's id, a creation time kept as text, and a nested user with name
 * and avatar. Values are stored as received, and nothing is validated.
 */
package com.evnodex.banni.entity.activity_chat_room;

import java.util.List;

/**
 * 聊天室禁言名单（mc/chatroom/getMuteList）；ret 是数组。
 */
public class ForbiddenWordsList {

    private int code;
    private String message;
    /**
     * Every mute record in one response. It is null when the response has no ret.
     */
    private List<RetBean> ret;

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

    public List<RetBean> getRet() {
        return ret;
    }

    public void setRet(List<RetBean> ret) {
        this.ret = ret;
    }

    /**
     * 一条禁言记录。
     */
    public static class RetBean {

        /**
         * Id of the mute record itself, not of the muted user; the user is identified by user_id.
         */
        private int id;
        /**
         * Muted user's id; 0 when missing.
         */
        private int user_id;
        /**
         * Creation time as the server's text. It is not parsed here.
         */
        private String created_at;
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
         * 被禁言的用户。
         */
        public static class UserBean {

            /**
             * Id of the nested user. It is null as a whole object if the record lacks it, so check
             * getUser first.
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
