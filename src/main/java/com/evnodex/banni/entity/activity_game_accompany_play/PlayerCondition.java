/*
 * Builds the filter for a player-list request and turns it into request parameters. Callers set
 * values on the nested Builder and call build. The private constructor copies every builder field
 * into the new condition. getParamMap then maps the ten fields to string entries keyed by the
 * field names. Setters on the condition itself allow changes after building.
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏陪玩--请求陪玩玩家列表--条件entity
 */

public class PlayerCondition {

    /**
     * Gender codes; UNLIMITED is also the builder's default gender.
     */
    public static final String UNLIMITED = "0";
    public static final String MALE = "1";
    public static final String FEMALE = "2";

    // 游戏ID
    private String game_id;
    // 玩家ID
    private String player_id;
    // 性别
    private String gender;
    // 游戏区服ID
    private String game_zone_id;
    // 玩家等级ID
    private String game_player_level_id;
    // 游戏价格
    private String game_price;
    // 是否默认排序
    private boolean is_default;
    // 页码
    private int page;
    // 等级
    private String level;
    // 最新大神
    public static final String LATEST_GREAT_GOD = "desc";
    // 智能排序
    public static final String SMART_SORT = "";
    // 排序（主页）
    private String order_by_created_at;

    /**
     * Private, so instances come only from Builder.build; values are copied, so later builder
     * changes do not reach this object.
     */
    private PlayerCondition(Builder builder) {
        this.game_id = builder.game_id;
        this.player_id = builder.player_id;
        this.gender = builder.gender;
        this.game_zone_id = builder.game_zone_id;
        this.game_player_level_id = builder.game_player_level_id;
        this.game_price = builder.game_price;
        this.is_default = builder.is_default;
        this.page = builder.page;
        this.level = builder.level;
        this.order_by_created_at = builder.order_by_created_at;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGame_zone_id() {
        return game_zone_id;
    }

    public void setGame_zone_id(String game_zone_id) {
        this.game_zone_id = game_zone_id;
    }

    public String getGame_player_level_id() {
        return game_player_level_id;
    }

    public void setGame_player_level_id(String game_player_level_id) {
        this.game_player_level_id = game_player_level_id;
    }

    public String getGame_price() {
        return game_price;
    }

    public void setGame_price(String game_price) {
        this.game_price = game_price;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getOrder_by_created_at() {
        return order_by_created_at;
    }

    public void setOrder_by_created_at(String order_by_created_at) {
        this.order_by_created_at = order_by_created_at;
    }

    /**
     * Always puts all ten keys, even when a value is empty. A null passed to a condition setter
     * goes into the map as null, because HashMap accepts null values.
     */
    public Map<String, String> getParamMap() {
        Map<String, String> params = new HashMap<>(10);
        params.put("game_id", this.game_id);
        params.put("gender", this.gender);
        // The boolean is sent as "1" or "0"; the builder default true becomes "1".
        params.put("is_default", is_default ? "1" : "0");
        params.put("level", this.level);
        params.put("order_by_created_at", this.order_by_created_at);
        // page is sent as its decimal text, e.g. the default 1 becomes "1".
        params.put("page", String.valueOf(this.page));
        params.put("player_id", this.player_id);
        params.put("game_zone_id", this.game_zone_id);
        params.put("game_player_level_id", this.game_player_level_id);
        params.put("game_price", this.game_price);
        return params;
    }

    /**
     * 最新大神
     *
     * @return 排序（主页）
     */
    public static String getLatestGreatGod() {
        return LATEST_GREAT_GOD;
    }

    /**
     * 智能排序
     *
     * @return 排序（主页）
     */
    public static String getSmartSort() {
        return SMART_SORT;
    }

    /**
     * Starts from defaults: gender UNLIMITED, is_default true, page 1, and empty strings for the
     * rest, so build works without any setter. Each setter stores its argument unchanged, null
     * included, and returns this for chaining.
     */
    public static class Builder {
        // 游戏ID
        private String game_id = "";
        // 玩家ID
        private String player_id = "";
        // 性别
        private String gender = UNLIMITED;
        // 游戏区服ID
        private String game_zone_id = "";
        // 玩家等级ID
        private String game_player_level_id = "";
        // 游戏价格
        private String game_price = "";
        // 是否默认排序
        private boolean is_default = true;
        // 页码
        private int page = 1;
        // 等级
        private String level = "";
        // 排序（主页）
        private String order_by_created_at = "";

        /**
         * Each call makes a new PlayerCondition from the builder's current values, so one builder
         * can yield several conditions, e.g. one per page through setPage(n).build().
         */
        public PlayerCondition build() {
            return new PlayerCondition(this);
        }

        public Builder setGame_id(String game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder setPlayer_id(String player_id) {
            this.player_id = player_id;
            return this;
        }

        /**
         * Accepts any string, not only the three gender constants.
         */
        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setGame_zone_id(String game_zone_id) {
            this.game_zone_id = game_zone_id;
            return this;
        }

        public Builder setGame_player_level_id(String game_player_level_id) {
            this.game_player_level_id = game_player_level_id;
            return this;
        }

        public Builder setGame_price(String game_price) {
            this.game_price = game_price;
            return this;
        }

        public Builder setIs_default(boolean is_default) {
            this.is_default = is_default;
            return this;
        }

        /**
         * No range check: 0 or a negative page passes through to getParamMap as is.
         */
        public Builder setPage(int page) {
            this.page = page;
            return this;
        }

        public Builder setLevel(String level) {
            this.level = level;
            return this;
        }

        public Builder setOrder_by_created_at(String order_by_created_at) {
            this.order_by_created_at = order_by_created_at;
            return this;
        }
    }
}
