/*
 * Carries one page of follow records whose followed object is a player, nested four levels deep:
 * the page wrapper holds DataBean records, each record points through f_obj to an FObjBean, that
 * object holds a UserBean and a PlayerGameBean, and the skill holds a GameBean. Every class is a
 * plain mutable holder whose getters return the stored reference and whose setters replace it. A
 * caller walking from a record down to a game name must null-check each hop, because every object
 * field stays null until set.
 */
package com.evnodex.banni.entity.page;

import java.util.List;

/**
 * 我关注的陪玩（follow 行，f_table 1）。
 */
public class FollowPlayersDatas {

    /**
     * The three page counts are separate ints with no check between them: nothing keeps
     * current_page within 1..last_page or ties total to the size of data, and an unset count reads
     * 0.
     */
    private int current_page;
    private int last_page;
    private int total;
    /**
     * Null until set; getData hands back this same list, so adding or removing items through it
     * changes what this object holds.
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
     * 一条关注记录。
     */
    public static class DataBean {

        /**
         * id, user_id and f_id are independent ints; nothing here checks that f_id matches
         * f_obj.id, so code that keys on one must not assume the other agrees.
         */
        private int id;
        private int user_id;
        private int f_id;
        private FObjBean f_obj;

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

        public int getF_id() {
            return f_id;
        }

        public void setF_id(int f_id) {
            this.f_id = f_id;
        }

        public FObjBean getF_obj() {
            return f_obj;
        }

        public void setF_obj(FObjBean f_obj) {
            this.f_obj = f_obj;
        }

        /**
         * 被关注的陪玩。
         */
        public static class FObjBean {

            /**
             * This object has both id and user_id, and its nested user has its own id; they are
             * separate fields, so pick the right one when building a lookup key.
             */
            private int id;
            private int user_id;
            /**
             * score is a double, so a value such as 4.8 may not be exact in binary; round or
             * format it before showing or comparing it.
             */
            private double score;
            private int order_num;
            /**
             * audio and audio_duration are set independently, and nothing derives the duration
             * from the audio string.
             */
            private String audio;
            private int audio_duration;
            /**
             * user_img is a separate String from user.avatar; the two are set independently and
             * may differ.
             */
            private String user_img;
            private UserBean user;
            /**
             * player_game holds a single skill object, not a list, so this record exposes at most
             * one game for the followed player.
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

            public String getUser_img() {
                return user_img;
            }

            public void setUser_img(String user_img) {
                this.user_img = user_img;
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
             * 陪玩的用户资料。
             */
            public static class UserBean {

                /**
                 * Smaller than the UserBean in the PageIndexDatas players list, which adds age and
                 * gender; the two are distinct classes and cannot be assigned to each other.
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

            /**
             * 陪玩的一项技能。
             */
            public static class PlayerGameBean {

                private int id;
                private int player_id;
                private int game_id;
                /**
                 * b_value here and base_b_value on the nested GameBean are two separate doubles;
                 * nothing here derives one from the other.
                 */
                private double b_value;
                /**
                 * game stays null until set, so reaching a name through
                 * getPlayer_game().getGame().getName() needs a check at each step.
                 */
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
                     * A different class from NewPlayerListDatas.GameBean and the GameBean in
                     * PageIndexDatas, even where fields overlap; of the three, only this one
                     * carries both img and base_b_value, so data moves between them only by
                     * copying fields.
                     */
                    private int id;
                    private String name;
                    private String img;
                    private double base_b_value;
                    /**
                     * game_unit_str is plain text held as given; nothing here formats it or
                     * combines it with a price.
                     */
                    private String game_unit_str;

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

                    public double getBase_b_value() {
                        return base_b_value;
                    }

                    public void setBase_b_value(double base_b_value) {
                        this.base_b_value = base_b_value;
                    }

                    public String getGame_unit_str() {
                        return game_unit_str;
                    }

                    public void setGame_unit_str(String game_unit_str) {
                        this.game_unit_str = game_unit_str;
                    }
                }
            }
        }
    }
}
