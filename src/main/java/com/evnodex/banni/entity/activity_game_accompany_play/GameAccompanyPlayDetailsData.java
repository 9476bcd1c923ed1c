/*
 * Models the accompany-play detail response: an envelope whose RetBean pairs an is_followed int
 * with one PlayerBean. The PlayerBean holds a video link, an image list, two order counts, a
 * UserBean profile with its ExpLevelBean, the current PlayerGameBean, and a player_games list of
 * PlayerGamesBean entries. PlayerGameBean and PlayerGamesBean have the same fields, and each nests
 * its own GameBean, but they are four unrelated types. So the current skill cannot be put into the
 * list without copying its fields into a new object. Every getter returns the stored reference
 * unchanged.
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

import java.util.List;

/**
 * 陪玩详情（page/playerWithoutGame）。
 */
public class GameAccompanyPlayDetailsData {

    private int code;
    private String message;
    /**
     * Null until set, so any walk down to the player must check it first.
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
     * 陪玩及我是否关注（is_followed 1 已关注）。
     */
    public static class RetBean {

        /**
         * An int, so when never set it reads 0; compared against 1, that missing value counts as
         * not followed.
         */
        private int is_followed;
        private PlayerBean player;

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public PlayerBean getPlayer() {
            return player;
        }

        public void setPlayer(PlayerBean player) {
            this.player = player;
        }

        /**
         * 陪玩；video 为空时显示图片轮播。
         */
        public static class PlayerBean {

            private int id;
            private int user_id;
            /**
             * When never set it reads null, which differs from an empty string, so a presence test
             * has to handle both.
             */
            private String video;
            /**
             * Stored and returned as the same list object; nothing here checks whether it is
             * empty.
             */
            private List<String> user_img_arr;
            /**
             * order_num and op_order_num are separate counts, and no rule in this class links
             * them; both default to 0.
             */
            private int order_num;
            private int op_order_num;
            private UserBean user;
            /**
             * The current skill is held apart from player_games; nothing checks that its id also
             * appears in that list.
             */
            private PlayerGameBean player_game;
            /**
             * The entries are PlayerGamesBean, not PlayerGameBean, so code written for the current
             * skill needs a separate path, or a field copy, for list items.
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

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public List<String> getUser_img_arr() {
                return user_img_arr;
            }

            public void setUser_img_arr(List<String> user_img_arr) {
                this.user_img_arr = user_img_arr;
            }

            public int getOrder_num() {
                return order_num;
            }

            public void setOrder_num(int order_num) {
                this.order_num = order_num;
            }

            public int getOp_order_num() {
                return op_order_num;
            }

            public void setOp_order_num(int op_order_num) {
                this.op_order_num = op_order_num;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public PlayerGameBean getPlayer_game() {
                return player_game;
            }

            public void setPlayer_game(PlayerGameBean player_game) {
                this.player_game = player_game;
            }

            public List<PlayerGamesBean> getPlayer_games() {
                return player_games;
            }

            public void setPlayer_games(List<PlayerGamesBean> player_games) {
                this.player_games = player_games;
            }

            /**
             * 用户资料。
             */
            public static class UserBean {

                private int id;
                private String avatar;
                private String nick_name;
                private String sign;
                /**
                 * Null if never set, so reading getExp_level().getImg() needs a null check first.
                 */
                private ExpLevelBean exp_level;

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
                     * A numeric level stored beside its text name and image; the class does not
                     * derive any one of them from another.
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
             * 当前技能。
             */
            public static class PlayerGameBean {

                private int id;
                /**
                 * A double, matching the PlayerGamesBean field, so copying the amount between the
                 * two needs no conversion.
                 */
                private double b_value;
                private GameBean game;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public double getB_value() {
                    return b_value;
                }

                public void setB_value(double b_value) {
                    this.b_value = b_value;
                }

                public GameBean getGame() {
                    return game;
                }

                public void setGame(GameBean game) {
                    this.game = game;
                }

                /**
                 * 游戏。
                 */
                public static class GameBean {

                    /**
                     * Same two fields as the GameBean under PlayerGamesBean but a different class;
                     * equals is not overridden, so it compares identity, and matching games across
                     * the two means comparing ids.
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

            /**
             * 陪玩的一项技能。
             */
            public static class PlayerGamesBean {

                /**
                 * Mirrors PlayerGameBean field for field; neither class overrides equals, so
                 * matching the current skill to a list entry has to go through id.
                 */
                private int id;
                private double b_value;
                private GameBean game;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public double getB_value() {
                    return b_value;
                }

                public void setB_value(double b_value) {
                    this.b_value = b_value;
                }

                public GameBean getGame() {
                    return game;
                }

                public void setGame(GameBean game) {
                    this.game = game;
                }

                /**
                 * 游戏。
                 */
                public static class GameBean {

                    /**
                     * The third GameBean of this shape in the file; like the others, it keeps
                     * Object's identity-based equals.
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
