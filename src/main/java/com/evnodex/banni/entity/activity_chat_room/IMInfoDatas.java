/*
 * Local model of one public-screen line, filled by setters rather than read from a server
 * response. A single flat class covers every line type, so the fields a given type does not use
 * simply stay null, or 0 for the ints. Nothing here checks that type and the filled fields agree;
 * each getter returns exactly what its setter stored.
 */
package com.evnodex.banni.entity.activity_chat_room;

/**
 * 聊天室公屏上的一行（由 IM 消息在本地组装）；type 0 文字，1 系统，2 礼物，3 进场，4 盲盒。
 */
public class IMInfoDatas {

    /**
     * Line type as a plain int; 0 when never set, which is also the first listed type.
     */
    private int type;
    private String message;
    /**
     * User id kept as a string, unlike the int ids in the server models, so comparing it with
     * those needs conversion.
     */
    private String userid;
    /**
     * Sender nickname; null until set.
     */
    private String nickName;
    private String avatar;
    /** 头像框图片 */
    private String avatarImg;
    /**
     * Sign text; null until set.
     */
    private String sign;
    /** 等级图标 */
    private String img;
    /** 等级名称 */
    private String level;
    /**
     * Names of the giver and receiver, stored as plain text; null when the line does not set them.
     */
    private String fromName;
    private String toName;
    /**
     * Animation URL; null when the line has no animation.
     */
    private String gifUrl;
    private String boxName;
    /**
     * Count as an int; 0 when never set.
     */
    private int amount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarImg() {
        return avatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        this.avatarImg = avatarImg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
