/*
 * Describes one gift-giving event from a single sender to one or more recipients. It holds the
 * gift name, amount, image and GIF references with their file names, an effect flag and a list of
 * recipient names. It extends BaseJson and adds only plain getters and setters, with no checks or
 * derived values.
 */
package com.evnodex.banni.entity.activity_chat_room;

import com.evnodex.banni.entity.base_java_bean.BaseJson;

import java.util.List;

/**
 * 赠送礼物
 */

public class OneAndMoreGiveGift extends BaseJson {

    private String gif;
    private String img;
    /**
     * Primitive int, so it reads 0 when the value was never set.
     */
    private int amount;
    private String from_user_name;
    private String gif_file_name;
    private String gift_name;
    private String img_file_name;
    /**
     * A String, not a boolean; its values are not interpreted here.
     */
    private String is_effect;
    /**
     * All recipient names in one list; the getter returns this same list object, so a caller that
     * modifies it changes the bean.
     */
    private List<String> to_user_name;

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getFrom_user_name() {
        return from_user_name;
    }

    public void setFrom_user_name(String from_user_name) {
        this.from_user_name = from_user_name;
    }

    public String getGif_file_name() {
        return gif_file_name;
    }

    public void setGif_file_name(String gif_file_name) {
        this.gif_file_name = gif_file_name;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getImg_file_name() {
        return img_file_name;
    }

    public void setImg_file_name(String img_file_name) {
        this.img_file_name = img_file_name;
    }

    public String getIs_effect() {
        return is_effect;
    }

    public void setIs_effect(String is_effect) {
        this.is_effect = is_effect;
    }

    public List<String> getTo_user_name() {
        return to_user_name;
    }

    public void setTo_user_name(List<String> to_user_name) {
        this.to_user_name = to_user_name;
    }
}
