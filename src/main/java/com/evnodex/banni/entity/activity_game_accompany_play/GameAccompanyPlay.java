/*
 * Models the accompany-play home page response as a nested tree: the envelope's RetBean holds a
 * list of games and one PlayersBean page of players. Each DataBean in that page describes one
 * player through a user profile, an image list and a PlayerGameBean, which names its game through
 * its own GameBean. All classes are static nested mutable holders with no logic, so data moves
 * only by setters filling fields and getters returning the same references. A walk from the
 * envelope down to a game name crosses ret, players, data, player_game and game, and any of these
 * may be null if never set.
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

import java.util.List;

/**
 * 陪玩首页（page/gamePlayer）。
 */
public class GameAccompanyPlay {

    private int code;
    private String message;
    /**
     * Null when never set, so getRet().getPlayers() would throw; check it first.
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
     * 游戏与陪玩。
     */
    public static class RetBean {

        /**
         * These game entries carry id, name and img, while the GameBean inside PlayerGameBean
         * carries only id and name; they are separate types.
         */
        private List<GamesBean> games;
        /**
         * A single page object rather than a list; it holds the paging numbers together with that
         * page's rows.
         */
        private PlayersBean players;

        public List<GamesBean> getGames() {
            return games;
        }

        public void setGames(List<GamesBean> games) {
            this.games = games;
        }

        public PlayersBean getPlayers() {
            return players;
        }

        public void setPlayers(PlayersBean players) {
            this.players = players;
        }

        /**
         * 游戏。
         */
        public static class GamesBean {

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
         * 陪玩分页。
         */
        public static class PlayersBean {

            /**
             * current_page and last_page both read 0 when absent, which makes them equal, so
             * comparing the two cannot tell missing data from a finished list.
             */
            private int current_page;
            private int last_page;
            /**
             * A plain int count that is separate from data's size; nothing keeps the two
             * consistent.
             */
            private int total;
            /**
             * getData returns the stored list itself, so appending to it changes this page object.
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
             * 一位陪玩；user_img_arr 至少有一张图。
             */
            public static class DataBean {

                private int id;
                private int user_id;
                private String sign;
                /**
                 * Nothing here checks the list's size; an empty or null list is stored and
                 * returned as given, so a caller reading get(0) needs its own guard.
                 */
                private List<String> user_img_arr;
                private UserBean user;
                /**
                 * Holds one skill for this player, unlike the detail holder, which also keeps a
                 * list of skills.
                 */
                private PlayerGameBean player_game;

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

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }

                public List<String> getUser_img_arr() {
                    return user_img_arr;
                }

                public void setUser_img_arr(List<String> user_img_arr) {
                    this.user_img_arr = user_img_arr;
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

                /**
                 * 用户资料。
                 */
                public static class UserBean {

                    private int id;
                    private String nick_name;
                    /**
                     * Age is text, not a number, so numeric comparison needs parsing first.
                     */
                    private String age;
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

                    public String getAge() {
                        return age;
                    }

                    public void setAge(String age) {
                        this.age = age;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }
                }

                /**
                 * 陪玩技能。
                 */
                public static class PlayerGameBean {

                    private int id;
                    /**
                     * Kept apart from the enclosing DataBean's id and user_id; nothing here checks
                     * that player_id equals that id.
                     */
                    private int player_id;
                    /**
                     * A double, so it keeps fractions like 12.5, while RechargeCard's b_value is
                     * an int; moving a value from here to there needs a cast that drops the
                     * fraction, turning 12.5 into 12.
                     */
                    private double b_value;
                    private GameBean game;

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
                         * Same fields as the other GameBean classes in this package but a distinct
                         * type, so one cannot be passed where another is declared.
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
}
