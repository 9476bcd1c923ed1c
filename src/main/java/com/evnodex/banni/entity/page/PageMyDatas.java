/*
 * Holds the response for the "my" page as plain mutable beans with no logic: an outer envelope of
 * code, message and ret, where ret carries the current user's short profile, two count strings and
 * two role flags. Every class here has only the implicit no-argument constructor and paired
 * getters and setters that assign without checks. Readers therefore get exactly what was set,
 * including null or default values for anything that was never set.
 */
package com.evnodex.banni.entity.page;

/**
 * “我的”页（page/my）。
 */
public class PageMyDatas {

    private int code;
    private String message;
    /**
     * Null until set, so a response without ret leaves it null and callers check it before reading
     * the profile, counts or flags.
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
     * 我的资料与计数；计数为文本，直接 setText。
     */
    public static class RetBean {

        private UserBean user;
        private String follow_num;
        private String fans_num;
        /**
         * Both flags are primitive boolean, so a flag that is never set reads as false rather than
         * null; a user who is neither player nor admin looks the same as one whose flags were
         * never sent.
         */
        private boolean is_player;
        private boolean is_admin;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(String follow_num) {
            this.follow_num = follow_num;
        }

        public String getFans_num() {
            return fans_num;
        }

        public void setFans_num(String fans_num) {
            this.fans_num = fans_num;
        }

        public boolean isIs_player() {
            return is_player;
        }

        public void setIs_player(boolean is_player) {
            this.is_player = is_player;
        }

        public boolean isIs_admin() {
            return is_admin;
        }

        public void setIs_admin(boolean is_admin) {
            this.is_admin = is_admin;
        }

        /**
         * 当前用户。
         */
        public static class UserBean {

            /**
             * Only four profile fields appear here. This UserBean is a separate class from the
             * login profile type and has no credentials or decoration fields, so one cannot be
             * assigned where the other is expected.
             */
            private int id;
            private String avatar;
            private String nick_name;
            private String code;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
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
