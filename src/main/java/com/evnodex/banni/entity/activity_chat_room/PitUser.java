/*
 * Holds one chat-room member's profile card as a three-level tree: an outer envelope with code and
 * message, a RetBean with the member's standing in the room, and a UserBean with the profile
 * fields. Each class is a plain mutable holder. Each getter returns exactly what the matching
 * setter last stored, with no checks and no copying.
 */
package com.evnodex.banni.entity.activity_chat_room;

/**
 * 聊天室里某个用户的资料卡（chatroom/selectUser）。
 */
public class PitUser {

    /**
     * Reads 0 when never set, so this class alone cannot tell a real 0 from a missing value.
     */
    private int code;
    private String message;
    /**
     * Null until setRet is called, so getRet().getUser() throws NullPointerException on an
     * envelope without a body.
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
     * 用户与其在房间里的状态。
     */
    public static class RetBean {

        private UserBean user;
        /** admin、mc 或 user */
        private String user_role_in_chatroom;
        /**
         * An int rather than a boolean, unlike the two flags below; when never set it reads 0.
         */
        private int is_followed;
        /**
         * An unset boolean reads false, so a member whose flag never arrived shows as not muted.
         */
        private boolean is_mute_in_chatroom;
        private boolean is_player;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getUser_role_in_chatroom() {
            return user_role_in_chatroom;
        }

        public void setUser_role_in_chatroom(String user_role_in_chatroom) {
            this.user_role_in_chatroom = user_role_in_chatroom;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public boolean isIs_mute_in_chatroom() {
            return is_mute_in_chatroom;
        }

        public void setIs_mute_in_chatroom(boolean is_mute_in_chatroom) {
            this.is_mute_in_chatroom = is_mute_in_chatroom;
        }

        public boolean isIs_player() {
            return is_player;
        }

        public void setIs_player(boolean is_player) {
            this.is_player = is_player;
        }

        /**
         * 用户资料。
         */
        public static class UserBean {

            /**
             * A separate type from the UserBean classes nested in the accompany-play holders, so
             * their instances cannot be swapped even where fields match.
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
