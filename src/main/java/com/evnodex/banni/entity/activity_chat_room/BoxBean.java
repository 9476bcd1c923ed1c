/*
 * Carries one blind-box event: the sender's name plus a list of per-recipient entries. Each entry
 * holds an amount, box and gift names, image and GIF URLs, matching local file names, a nickname
 * and effect flags. The classes only store values, with no parsing, defaults or checks. Every
 * String and the list stay null, and the amount stays 0, until a setter runs.
 */
package com.evnodex.banni.entity.activity_chat_room;

import java.util.List;

/**
 * 盲盒
 */

public class BoxBean {

    private String from_user_name;
    /**
     * Null until set; the getter returns this same list object, so changes made through it change
     * the bean.
     */
    private List<ToUsersBean> to_users;

    public String getFrom_user_name() {
        return from_user_name;
    }

    public void setFrom_user_name(String from_user_name) {
        this.from_user_name = from_user_name;
    }

    public List<ToUsersBean> getTo_users() {
        return to_users;
    }

    public void setTo_users(List<ToUsersBean> to_users) {
        this.to_users = to_users;
    }

    /**
     * One recipient's entry; static, so it can be created without an enclosing BoxBean instance.
     */
    public static class ToUsersBean {

        /**
         * Primitive int, so it reads 0 when never set, unlike the String fields, which read null.
         */
        private int amount;
        private String box_img_url;
        private String box_gif_url;
        private String gift_gif_url;
        private String box_name;
        /**
         * Kept as a String rather than a boolean; the values it may take are not checked here.
         */
        private String box_is_effect;
        private String nick_name;
        /**
         * Separate from box_is_effect, so the box and the gift each carry their own flag; nothing
         * here keeps the two consistent.
         */
        private String gift_is_effect;
        /**
         * File-name fields sit beside the URL fields for both box and gift, each in GIF and image
         * forms; nothing here ties a file name to its URL.
         */
        private String box_gif_file_name;
        private String box_img_file_name;
        private String gift_gif_file_name;
        private String gift_img_file_name;
        private String gift_img_url;
        private String gift_name;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getBox_img_url() {
            return box_img_url;
        }

        public void setBox_img_url(String box_img_url) {
            this.box_img_url = box_img_url;
        }

        public String getBox_gif_url() {
            return box_gif_url;
        }

        public void setBox_gif_url(String box_gif_url) {
            this.box_gif_url = box_gif_url;
        }

        public String getGift_gif_url() {
            return gift_gif_url;
        }

        public void setGift_gif_url(String gift_gif_url) {
            this.gift_gif_url = gift_gif_url;
        }

        public String getBox_name() {
            return box_name;
        }

        public void setBox_name(String box_name) {
            this.box_name = box_name;
        }

        public String getBox_is_effect() {
            return box_is_effect;
        }

        public void setBox_is_effect(String box_is_effect) {
            this.box_is_effect = box_is_effect;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getGift_is_effect() {
            return gift_is_effect;
        }

        public void setGift_is_effect(String gift_is_effect) {
            this.gift_is_effect = gift_is_effect;
        }

        public String getBox_gif_file_name() {
            return box_gif_file_name;
        }

        public void setBox_gif_file_name(String box_gif_file_name) {
            this.box_gif_file_name = box_gif_file_name;
        }

        public String getBox_img_file_name() {
            return box_img_file_name;
        }

        public void setBox_img_file_name(String box_img_file_name) {
            this.box_img_file_name = box_img_file_name;
        }

        public String getGift_gif_file_name() {
            return gift_gif_file_name;
        }

        public void setGift_gif_file_name(String gift_gif_file_name) {
            this.gift_gif_file_name = gift_gif_file_name;
        }

        public String getGift_img_file_name() {
            return gift_img_file_name;
        }

        public void setGift_img_file_name(String gift_img_file_name) {
            this.gift_img_file_name = gift_img_file_name;
        }


        /**
         * Declared apart from the other image fields but behaves the same: stored and returned
         * unchanged.
         */
        public String getGift_img_url() {
            return gift_img_url;
        }

        public void setGift_img_url(String gift_img_url) {
            this.gift_img_url = gift_img_url;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }
    }
}
