/*
 * Models one page of players filtered under a game: the envelope's RetBean holds paging numbers
 * and a list of DataBean rows. Each row is one player skill with its b_value, game id and level,
 * and links to a PlayerBean with score, order count and a UserBean profile. The classes only hold
 * data, and each getter returns what its setter stored. Nested objects stay null until set, so a
 * walk from the envelope to a nick name crosses ret, data, player and user in turn.
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

import java.util.List;

/**
 * 某游戏下筛选后的陪玩（playerGame/getListByCon）。
 */
public class GameClassificationUser {

    private int code;
    private String message;
    /**
     * Null until set, so check getRet() before reading the page.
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
     * 分页。
     */
    public static class RetBean {

        /**
         * current_page and last_page both default to 0 when absent, which makes them equal, so
         * comparing them alone looks the same as reaching the end of the list.
         */
        private int current_page;
        private int last_page;
        /**
         * Separate from data's size; nothing keeps the two in step.
         */
        private int total;
        /**
         * Returned as the same list object, so merging later pages into it also changes this
         * RetBean.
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
         * 一项陪玩技能。
         */
        public static class DataBean {

            /**
             * Each row holds id, player_id and game_id, and player.id sits below; no code here
             * checks that player_id equals player.id.
             */
            private int id;
            private int player_id;
            private int game_id;
            /**
             * A double, as in the accompany-play home and detail holders, so values like 12.5 keep
             * their fraction.
             */
            private double b_value;
            /**
             * Null if never set, so showing the level name needs a check on this object first.
             */
            private GamePlayerLevelBean game_player_level;
            private PlayerBean player;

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

            public GamePlayerLevelBean getGame_player_level() {
                return game_player_level;
            }

            public void setGame_player_level(GamePlayerLevelBean game_player_level) {
                this.game_player_level = game_player_level;
            }

            public PlayerBean getPlayer() {
                return player;
            }

            public void setPlayer(PlayerBean player) {
                this.player = player;
            }

            /**
             * 段位。
             */
            public static class GamePlayerLevelBean {

                /**
                 * Same shape as the level options in GameClassificationTopDatas but an unrelated
                 * type, so matching a chosen level against this one means comparing ids.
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

            /**
             * 陪玩。
             */
            public static class PlayerBean {

                private int id;
                /**
                 * A double, so String.valueOf turns 4.0 into "4.0"; showing it without the decimal
                 * needs explicit formatting.
                 */
                private double score;
                /**
                 * Defaults to 0 when absent, which looks the same as a player with no orders.
                 */
                private int order_num;
                private UserBean user;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public int getOrder_num() {
                    return order_num;
                }

                public void setOrder_num(int order_num) {
                    this.order_num = order_num;
                }

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                /**
                 * 用户资料。
                 */
                public static class UserBean {

                    /**
                     * The fields overlap with the other UserBean types shown, but this is a
                     * separate class, so profile code written for one cannot take another.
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
}
