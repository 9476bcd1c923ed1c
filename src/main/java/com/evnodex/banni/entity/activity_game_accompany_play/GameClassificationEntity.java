/*
 * Describes one game category entry with an id, a remote logo URL, a local logo int and a name,
 * all plain fields with setters and no logic.
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

/**
 * 游戏分类--entity
 */

public class GameClassificationEntity {

    /**
     * Primitive int, so it reads 0 until set; an unset id cannot be told apart from an id of 0.
     */
    private int gameId;
    // logo地址
    private String logoUrl;
    // logo本地地址
    private int logoLocal;
    // 游戏名称
    private String name;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Returns the local logo int; whether it or logoUrl is used is not decided in this class.
     */
    public int getLogoLocal() {
        return logoLocal;
    }

    public void setLogoLocal(int logoLocal) {
        this.logoLocal = logoLocal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
