/*
 * Maps one player's skill page: the player and their profile, the game skill with its level and
 * images, one page of reviews, and whether the viewer follows the player. Everything hangs under
 * ret, and each nested object is a separate reference that is null when its key is missing. Chains
 * like getRet().getPlayer().getUser().getNick_name() therefore need a null check at each step. Two
 * distinct nested classes are both named UserBean, one under PlayerBean and one under the review
 * DataBean, so code that uses both must qualify the names.
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

import java.util.List;

/**
 * 陪玩技能资质与评价（page/playerWithGame）。
 */
public class SkillZizhi {

    private int code;
    private String message;
    /**
     * Null if the response lacks ret; every other read in this class goes through it.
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
     * 陪玩、技能、评价与关注状态。
     */
    public static class RetBean {

        /**
         * An int, not a boolean; a missing key reads as 0, the same as an explicit 0 in the
         * response, so the two cases cannot be told apart.
         */
        private int is_followed;
        private PlayerBean player;
        private PlayerGameBean player_game;
        private CommentsBean comments;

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

        public PlayerGameBean getPlayer_game() {
            return player_game;
        }

        public void setPlayer_game(PlayerGameBean player_game) {
            this.player_game = player_game;
        }

        public CommentsBean getComments() {
            return comments;
        }

        public void setComments(CommentsBean comments) {
            this.comments = comments;
        }

        /**
         * 陪玩。
         */
        public static class PlayerBean {

            private int id;
            /**
             * A double here, while each review's score is a float. A review score of 4.7f widens
             * to 4.699999809265137 as a double, so don't compare the two types directly.
             */
            private double score;
            private int order_num;
            /**
             * Null when the player object has no user key; PlayerBean's own id and this UserBean's
             * id are separate fields and need not be equal.
             */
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

                private int id;
                private String avatar;
                private String nick_name;
                private String city;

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

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }
            }
        }

        /**
         * 技能。
         */
        public static class PlayerGameBean {

            private int id;
            /**
             * Strings in response order; the field is null when the key is missing and empty when
             * the array is empty, so check both before showing images.
             */
            private List<String> play_img_arr;
            private GameBean game;
            /**
             * A single nested object here, unlike the filter response where levels arrive as a
             * flat list; null when absent.
             */
            private GamePlayerLevelBean game_player_level;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<String> getPlay_img_arr() {
                return play_img_arr;
            }

            public void setPlay_img_arr(List<String> play_img_arr) {
                this.play_img_arr = play_img_arr;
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

                private int id;
                private String name;
                /**
                 * A double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
                 * Round before display.
                 */
                private double base_b_value;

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

                public double getBase_b_value() {
                    return base_b_value;
                }

                public void setBase_b_value(double base_b_value) {
                    this.base_b_value = base_b_value;
                }
            }

            /**
             * 段位。
             */
            public static class GamePlayerLevelBean {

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
         * 评价分页。
         */
        public static class CommentsBean {

            /**
             * Together with last_page and total this describes one page of reviews. total is its
             * own field and is not computed from data, so it can differ from data.size(), for
             * example total 45 while data holds 10.
             */
            private int current_page;
            /**
             * Read as sent; if the key is missing it stays 0, and a loop such as while
             * (current_page < last_page) then never runs.
             */
            private int last_page;
            private int total;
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

            /**
             * Returns the stored list itself, not a copy, so a caller that appends to it changes
             * this bean too.
             */
            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * 一条评价；score 为评分。
             */
            public static class DataBean {

                private int id;
                /**
                 * A float; it reads 0.0 when the key is absent.
                 */
                private float score;
                private String content;
                /**
                 * Raw text from the response; nothing here parses or reformats it.
                 */
                private String created_at;
                /**
                 * The reviewer, null if missing; this UserBean has no city field, unlike the
                 * player's UserBean.
                 */
                private UserBean user;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public float getScore() {
                    return score;
                }

                public void setScore(float score) {
                    this.score = score;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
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
                 * 评价人。
                 */
                public static class UserBean {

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
