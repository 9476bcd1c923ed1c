/*
 * Holds the home response: code, message and a ret object grouping game tabs, a page of
 * recommended players, ads and notices. The player page uses NewPlayerListDatas as its item type,
 * the same type NewHomePlayDatas uses, so one item view can read both lists. The ad and notice
 * classes here are separate from the same-named ones in PageIndexDatas even though their fields
 * match, so moving data between them means copying field by field.
 */
package com.evnodex.banni.entity.page;

import java.util.List;

/**
 * 新首页（page/index/home）。
 */
public class NewHomePageDatas {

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
     * 游戏、陪玩、广告、公告。
     */
    public static class RetBean {

        /**
         * games is a list while player_games is a single page object; nothing here links the
         * page's items to any entry of games.
         */
        private List<GamesBean> games;
        private PlayerGamesBean player_games;
        private List<AdsBean> ads;
        /**
         * ads and notices stay null until set; an empty list and a missing one differ, so check
         * for null before calling size.
         */
        private List<NoticesBean> notices;

        public List<GamesBean> getGames() {
            return games;
        }

        public void setGames(List<GamesBean> games) {
            this.games = games;
        }

        public PlayerGamesBean getPlayer_games() {
            return player_games;
        }

        public void setPlayer_games(PlayerGamesBean player_games) {
            this.player_games = player_games;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public void setAds(List<AdsBean> ads) {
            this.ads = ads;
        }

        public List<NoticesBean> getNotices() {
            return notices;
        }

        public void setNotices(List<NoticesBean> notices) {
            this.notices = notices;
        }

        /**
         * 游戏页签。
         */
        public static class GamesBean {

            /**
             * Holds only id and name, with no img, unlike the GameBean inside NewPlayerListDatas.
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
         * 推荐陪玩分页。
         */
        public static class PlayerGamesBean {

            /**
             * The counts are unchecked ints, 0 until set; nothing keeps current_page within
             * 1..last_page or makes total equal the size of data.
             */
            private int current_page;
            private int last_page;
            private int total;
            private List<NewPlayerListDatas> data;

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

            public List<NewPlayerListDatas> getData() {
                return data;
            }

            public void setData(List<NewPlayerListDatas> data) {
                this.data = data;
            }
        }

        /**
         * 轮播广告：type 1 打开广告页，2 打开聊天室 target。
         */
        public static class AdsBean {

            private int id;
            private String title;
            private String img;
            /**
             * target is a String while the notice f_id is an int, so matching an ad target to a
             * notice needs a conversion; a type other than 1 or 2, including the unset 0, matches
             * neither case in the comment above.
             */
            private int type;
            private String target;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTarget() {
                return target;
            }

            public void setTarget(String target) {
                this.target = target;
            }
        }

        /**
         * 公告：f_id 为聊天室 id。
         */
        public static class NoticesBean {

            /**
             * f_id is an int, so an unset value reads 0, the same as an explicit 0.
             */
            private int f_id;
            private String title;

            public int getF_id() {
                return f_id;
            }

            public void setF_id(int f_id) {
                this.f_id = f_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
