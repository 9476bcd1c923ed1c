/*
 * Reads only the zone list from the game lookup response, for picking a zone when placing an
 * order. Its GameZonesBean is a separate class from the one in GameFilterConfigEntity: it declares
 * id and game_id itself and extends nothing, so neither class can be passed where the other is
 * expected.
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

import java.util.List;

/**
 * 下单时的区服（game/getById，level=0）。
 */
public class GameQuTopDatas {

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
     * 区服列表。
     */
    public static class RetBean {

        /**
         * Null when game_zones is missing; an empty array binds to an empty list.
         */
        private List<GameZonesBean> game_zones;

        public List<GameZonesBean> getGame_zones() {
            return game_zones;
        }

        public void setGame_zones(List<GameZonesBean> game_zones) {
            this.game_zones = game_zones;
        }

        /**
         * 区服。
         */
        public static class GameZonesBean {

            private int id;
            /**
             * Links the zone back to its game; it reads 0 when the key is absent, since the field
             * is a primitive int.
             */
            private int game_id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGame_id() {
                return game_id;
            }

            public void setGame_id(int game_id) {
                this.game_id = game_id;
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
