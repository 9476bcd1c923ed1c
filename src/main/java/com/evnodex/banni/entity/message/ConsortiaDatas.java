/*
 * Holds one guild-invitation message. ret gives the message id and title, guild_user the
 * invitation record, and guild_user.guild the guild, with its intro in guild_extra. Reaching the
 * intro takes four nested getters (getRet, getGuild_user, getGuild, getGuild_extra). Each returns
 * null when that object was never set, so every level needs a null check before the next call.
 */
package com.evnodex.banni.entity.message;

/**
 * 公会邀请消息详情（message/getById）。
 */
public class ConsortiaDatas {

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
     * 消息与邀请。
     */
    public static class RetBean {

        private int id;
        private String title;
        /**
         * Links the message to the invitation it concerns; it stays null when never set, and the
         * guild cannot be reached without it.
         */
        private GuildUserBean guild_user;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public GuildUserBean getGuild_user() {
            return guild_user;
        }

        public void setGuild_user(GuildUserBean guild_user) {
            this.guild_user = guild_user;
        }

        /**
         * 邀请记录：invite_status 0 待处理，1 同意，2 拒绝。
         */
        public static class GuildUserBean {

            private int id;
            /**
             * Held as an int here, while ShenQingDatas carries the same status as a String, so
             * comparing the two needs a conversion. An unset value reads 0, which the class
             * comment counts as pending.
             */
            private int invite_status;
            private GuildBean guild;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getInvite_status() {
                return invite_status;
            }

            public void setInvite_status(int invite_status) {
                this.invite_status = invite_status;
            }

            public GuildBean getGuild() {
                return guild;
            }

            public void setGuild(GuildBean guild) {
                this.guild = guild;
            }

            /**
             * 公会。
             */
            public static class GuildBean {

                private int id;
                private String name;
                /**
                 * The only path to the guild intro. It stays null when never set, so getIntro
                 * cannot be reached without checking it first.
                 */
                private GuildExtraBean guild_extra;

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

                public GuildExtraBean getGuild_extra() {
                    return guild_extra;
                }

                public void setGuild_extra(GuildExtraBean guild_extra) {
                    this.guild_extra = guild_extra;
                }

                /**
                 * 公会简介。
                 */
                public static class GuildExtraBean {

                    /**
                     * Null when never set; no default text is supplied here.
                     */
                    private String intro;

                    public String getIntro() {
                        return intro;
                    }

                    public void setIntro(String intro) {
                        this.intro = intro;
                    }
                }
            }
        }
    }
}
