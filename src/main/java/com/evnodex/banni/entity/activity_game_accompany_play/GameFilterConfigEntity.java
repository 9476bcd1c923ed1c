/*
 * Holds the filter-options response: three parallel lists (zones, player levels and price ranges)
 * under ret, beside code and message. When bound from JSON by field name, each snake_case field
 * name must match its response key exactly. Each option bean inherits the rest of its fields from
 * Condition and adds only its own display text.
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

import java.util.List;

/**
 * 陪玩筛选配置（page/getGameFilterConfig）；三个列表都必须存在。
 */
public class GameFilterConfigEntity {

    private int code;
    private String message;
    /**
     * Stays null when the response carries no ret, so getRet().getGame_zones() would throw before
     * any list is reached.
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
     * 区服、段位、价格。
     */
    public static class RetBean {

        /**
         * Each of these three lists is null, not empty, when its key is missing; nothing here puts
         * an empty list in its place.
         */
        private List<GameZonesBean> game_zones;
        private List<GamePlayerLevelsBean> game_player_levels;
        private List<GamePricesBean> game_prices;

        public List<GameZonesBean> getGame_zones() {
            return game_zones;
        }

        public void setGame_zones(List<GameZonesBean> game_zones) {
            this.game_zones = game_zones;
        }

        public List<GamePlayerLevelsBean> getGame_player_levels() {
            return game_player_levels;
        }

        public void setGame_player_levels(List<GamePlayerLevelsBean> game_player_levels) {
            this.game_player_levels = game_player_levels;
        }

        public List<GamePricesBean> getGame_prices() {
            return game_prices;
        }

        public void setGame_prices(List<GamePricesBean> game_prices) {
            this.game_prices = game_prices;
        }

        /**
         * 区服，按 id 筛选。
         */
        public static class GameZonesBean extends Condition {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * 段位，按 id 筛选。
         */
        public static class GamePlayerLevelsBean extends Condition {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * 价格区间，按 value 筛选。
         */
        public static class GamePricesBean extends Condition {

            /**
             * Kept as ready-made text from the response; nothing here builds it from numbers.
             */
            private String price_string;

            public String getPrice_string() {
                return price_string;
            }

            public void setPrice_string(String price_string) {
                this.price_string = price_string;
            }
        }
    }
}
