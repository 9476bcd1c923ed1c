package com.evnodex.banni.tools.gift;

/**
 * One gift to fly in the live room: its picture and the seat (mike_pos) it goes to.
 */
public class GiftFlyAnim {

    private int mikePos;
    private String url;

    public int getMikePos() {
        return mikePos;
    }

    public void setMikePos(int mikePos) {
        this.mikePos = mikePos;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
