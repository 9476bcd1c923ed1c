/*
 * Describes one player skill entry: the entry's own id, the player and game ids, a b_value double,
 * and two nested objects, a GameBean for the game and a PlayerBean for the player, which in turn
 * nests a UserBean profile. Instances appear as list items in both NewHomePageDatas and
 * NewHomePlayDatas, so adding or renaming a field here changes both lists.
 */
package com.evnodex.banni.entity.page;

/**
 * 首页陪玩列表的一项（player_game）。
 */
public class NewPlayerListDatas {

    /** player_game id */
    private int id;
    /**
     * player_id and game_id sit beside the nested player and game objects; nothing checks that
     * they equal player.id and game.id.
     */
    private int player_id;
    private int game_id;
    /**
     * b_value is a double, so a value such as 0.1 is stored inexactly; format it before display
     * rather than printing it raw.
     */
    private double b_value;
    private GameBean game;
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

    public GameBean getGame() {
        return game;
    }

    public void setGame(GameBean game) {
        this.game = game;
    }

    public PlayerBean getPlayer() {
        return player;
    }

    public void setPlayer(PlayerBean player) {
        this.player = player;
    }

    /**
     * 游戏。
     */
    public static class GameBean {

        private int id;
        private String name;
        private String img;
        /**
         * game_unit_str is held as text; nothing here combines it with b_value.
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

        public String getGame_unit_str() {
            return game_unit_str;
        }

        public void setGame_unit_str(String game_unit_str) {
            this.game_unit_str = game_unit_str;
        }
    }

    /**
     * 陪玩。
     */
    public static class PlayerBean {

        private int id;
        /**
         * user_id is separate from user.id, and nothing here keeps the two equal.
         */
        private int user_id;
        /**
         * user_img is a separate String from user.avatar; both may be set and they may differ.
         */
        private String user_img;
        private String audio;
        /**
         * audio_duration is an int, 0 when unset, and it is not derived from audio.
         */
        private int audio_duration;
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

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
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

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * 陪玩的用户资料。
         */
        public static class UserBean {

            /**
             * Holds only id, avatar and nick_name; it is a different class from the other UserBean
             * types in this package even where their fields match.
             */
            private int id;
            private String avatar;
            private String nick_name;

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
        }
    }
}
