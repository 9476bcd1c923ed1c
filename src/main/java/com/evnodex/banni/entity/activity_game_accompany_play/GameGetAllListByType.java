/*
 * Maps a response whose ret is a JSON array of categories, each carrying a name and its games,
 * rather than a single object. Callers walk getRet() and then each category's getGames(); both
 * levels are lists that stay null when their key is absent.
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

import java.util.List;

/**
 * 按分类的全部游戏（game/getAllListByType）；ret 是数组。
 */
public class GameGetAllListByType {

    private int code;
    private String message;
    /**
     * Typed as a list, so a response whose ret is an object instead of an array will not bind to
     * this class.
     */
    private List<RetBean> ret;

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

    public List<RetBean> getRet() {
        return ret;
    }

    public void setRet(List<RetBean> ret) {
        this.ret = ret;
    }

    /**
     * 一个分类。
     */
    public static class RetBean {

        private String name;
        private List<GamesBean> games;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GamesBean> getGames() {
            return games;
        }

        public void setGames(List<GamesBean> games) {
            this.games = games;
        }

        /**
         * 游戏；user_apply_status 为我在该游戏的大神申请状态（"1" 审核中，"2" 已通过）。
         */
        public static class GamesBean {

            /**
             * A primitive int, so a game without an id reads as 0 rather than null.
             */
            private int id;
            private String name;
            private String img;
            private String intro;
            private String bg_img;
            /**
             * Held as a String, so checks must compare text: "2".equals(getUser_apply_status())
             * matches, while a comparison with the number 2 never can. The field is null when the
             * key is absent, and calling equals on that constant avoids a NullPointerException.
             */
            private String user_apply_status;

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

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getBg_img() {
                return bg_img;
            }

            public void setBg_img(String bg_img) {
                this.bg_img = bg_img;
            }

            public String getUser_apply_status() {
                return user_apply_status;
            }

            public void setUser_apply_status(String user_apply_status) {
                this.user_apply_status = user_apply_status;
            }
        }
    }
}
