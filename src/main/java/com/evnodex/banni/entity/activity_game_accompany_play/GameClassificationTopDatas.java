/*
 * Holds a game's option sets for zones, player levels and labels, each a list whose entries get
 * OptionBean's fields through three empty subclasses. The list element types keep the three sets
 * apart at compile time. Code that only reads or sets id, name or status_str can handle any entry
 * as an OptionBean. status_str stays null until a setter fills it.
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

import java.util.List;

/**
 * 游戏的区服、段位与标签（game/getById）；status_str 由界面设置（"1" 选中）。
 */
public class GameClassificationTopDatas {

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
     * 三个选项列表。
     */
    public static class RetBean {

        /**
         * Typed to GameZonesBean, so a plain OptionBean or another subclass cannot be added to
         * this list.
         */
        private List<GameZonesBean> game_zones;
        private List<GamePlayerLevelsBean> game_player_levels;
        private List<GameLabelsBean> game_labels;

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

        public List<GameLabelsBean> getGame_labels() {
            return game_labels;
        }

        public void setGame_labels(List<GameLabelsBean> game_labels) {
            this.game_labels = game_labels;
        }

        /**
         * 一个选项（区服、段位或标签）；选择对话框把选中项的 status_str 设为 "1"，其余设为 "0"。
         */
        public static class OptionBean {

            private int id;
            /**
             * Each option carries its game's id; nothing checks that it matches across the three
             * lists.
             */
            private int game_id;
            private String name;
            /**
             * Text rather than a boolean; "1".equals(getStatus_str()) gives false for null, where
             * getStatus_str().equals("1") would throw.
             */
            private String status_str;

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

            public String getStatus_str() {
                return status_str;
            }

            public void setStatus_str(String status_str) {
                this.status_str = status_str;
            }
        }

        /**
         * 区服。
         */
        public static class GameZonesBean extends OptionBean {
        }

        /**
         * 段位。
         */
        public static class GamePlayerLevelsBean extends OptionBean {
        }

        /**
         * 标签。
         */
        public static class GameLabelsBean extends OptionBean {
        }
    }
}
