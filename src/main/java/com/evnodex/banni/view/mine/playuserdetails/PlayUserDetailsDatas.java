/*
 * Holds the profile reply for a user who may also be a player: the envelope, then a ret with the
 * user's details, follow and fan counts, relation flags, and optional player data listing skills
 * with their game and rank. The flags come in two kinds: is_followed is an int, while is_player
 * and the two block flags are booleans, so they are read differently. Nothing is computed, and
 * every getter hands back the same value or reference it holds. Nested objects such as user,
 * player, exp_level, game and game_player_level stay null until set, so each step of a chain needs
 * its own check.
 */
package com.evnodex.banni.view.mine.playuserdetails;

import java.util.List;

/**
 * 用户/陪玩主页资料（user/getById）。
 */
public class PlayUserDetailsDatas {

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
     * 用户资料、关注计数与关系；is_followed 1 为我已关注。
     */
    public static class RetBean {

        /**
         * Null until set; every profile field read through it then needs a null check first.
         */
        private UserBean user;
        /**
         * follow_num and fans_num are ints that default to 0, so an unset count shows as zero
         * instead of failing.
         */
        private int follow_num;
        private int fans_num;
        /**
         * An int, unlike the boolean flags below, so it is compared with 1 instead of being tested
         * directly; an unset value reads as 0.
         */
        private int is_followed;
        /**
         * Stored independently of player, so is_player can be true while player is null, or the
         * reverse; both fields need checking.
         */
        private boolean is_player;
        /** 我拉黑了对方 */
        private boolean is_self_unlike;
        /** 对方拉黑了我 */
        private boolean is_obj_unlike;
        private PlayerBean player;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        /**
         * Boolean getters follow the JavaBeans form of is plus the capitalised field name, which
         * produces the doubled isIs_ prefix here and on the two block flags.
         */
        public boolean isIs_player() {
            return is_player;
        }

        public void setIs_player(boolean is_player) {
            this.is_player = is_player;
        }

        public boolean isIs_self_unlike() {
            return is_self_unlike;
        }

        public void setIs_self_unlike(boolean is_self_unlike) {
            this.is_self_unlike = is_self_unlike;
        }

        public boolean isIs_obj_unlike() {
            return is_obj_unlike;
        }

        public void setIs_obj_unlike(boolean is_obj_unlike) {
            this.is_obj_unlike = is_obj_unlike;
        }

        public PlayerBean getPlayer() {
            return player;
        }

        public void setPlayer(PlayerBean player) {
            this.player = player;
        }

        /**
         * 用户资料。
         */
        public static class UserBean {

            private int id;
            /**
             * A String, unlike the int code on the outer reply; the two fields are unrelated
             * despite sharing a name.
             */
            private String code;
            private String avatar;
            /**
             * avatar and bg_img are separate strings, and either can be null on its own.
             */
            private String bg_img;
            private String nick_name;
            /**
             * Stays raw text; no age or date is derived in this class.
             */
            private String birthday;
            private String audio;
            /**
             * Set independently of audio, so a duration can be present while the audio string is
             * null.
             */
            private int audio_duration;
            /**
             * height and weight are ints that read 0 when unset, so 0 cannot tell an unset value
             * from a sent zero.
             */
            private int height;
            private int weight;
            /**
             * city and sign are free text, stored without trimming or checks.
             */
            private String city;
            private String sign;
            /**
             * Holds only level, name and img, and is a different type from the ExpLevelBean in the
             * level page bean, which also carries band edges.
             */
            private ExpLevelBean exp_level;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBg_img() {
                return bg_img;
            }

            public void setBg_img(String bg_img) {
                this.bg_img = bg_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getAudio() {
                return audio;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public int getAudio_duration() {
                return audio_duration;
            }

            public void setAudio_duration(int audio_duration) {
                this.audio_duration = audio_duration;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public ExpLevelBean getExp_level() {
                return exp_level;
            }

            public void setExp_level(ExpLevelBean exp_level) {
                this.exp_level = exp_level;
            }

            /**
             * 经验等级。
             */
            public static class ExpLevelBean {

                /**
                 * Reads 0 when exp_level is set but its level never was.
                 */
                private int level;
                private String name;
                private String img;

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }

        /**
         * 陪玩资料（is_player 时存在）。
         */
        public static class PlayerBean {

            private int id;
            /**
             * Not checked against user.getId() in the outer bean; the two are stored
             * independently.
             */
            private int user_id;
            /**
             * Null until set; an empty list and null are separate cases for callers.
             */
            private List<PlayerGamesBean> player_games;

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

            public List<PlayerGamesBean> getPlayer_games() {
                return player_games;
            }

            public void setPlayer_games(List<PlayerGamesBean> player_games) {
                this.player_games = player_games;
            }

            /**
             * 一项技能。
             */
            public static class PlayerGamesBean {

                private int id;
                /**
                 * player_id and game_id are plain ints kept apart from the nested game object, so
                 * they can still be read when game is null.
                 */
                private int player_id;
                private int game_id;
                /**
                 * A double stored as sent; this class applies no rounding or scaling to it.
                 */
                private double b_value;
                /**
                 * An int that defaults to 0 and is not interpreted here.
                 */
                private int order_num;
                private GameBean game;
                /**
                 * Null when the skill has no rank set, and the getter returns that null unchanged.
                 */
                private GamePlayerLevelBean game_player_level;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getPlayer_id() {
                    return player_id;
                }

                public void setPlayer_id(int player_id) {
                    this.player_id = player_id;
                }

                public int getGame_id() {
                    return game_id;
                }

                public void setGame_id(int game_id) {
                    this.game_id = game_id;
                }

                public double getB_value() {
                    return b_value;
                }

                public void setB_value(double b_value) {
                    this.b_value = b_value;
                }

                public int getOrder_num() {
                    return order_num;
                }

                public void setOrder_num(int order_num) {
                    this.order_num = order_num;
                }

                public GameBean getGame() {
                    return game;
                }

                public void setGame(GameBean game) {
                    this.game = game;
                }

                public GamePlayerLevelBean getGame_player_level() {
                    return game_player_level;
                }

                public void setGame_player_level(GamePlayerLevelBean game_player_level) {
                    this.game_player_level = game_player_level;
                }

                /**
                 * 游戏。
                 */
                public static class GameBean {

                    /**
                     * The game's id, name and img are each left at 0 or null when unset.
                     */
                    private int id;
                    private String name;
                    private String img;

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

                    public String getImg() {
                        return img;
                    }

                    public void setImg(String img) {
                        this.img = img;
                    }
                }

                /**
                 * 段位。
                 */
                public static class GamePlayerLevelBean {

                    /**
                     * Holds only id and name; unlike GameBean, a rank has no image field.
                     */
                    private int id;
                    private String name;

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
                }
            }
        }
    }
}
