/*
 * Payload of a big-gift float banner. It names one sender and the room where the gift happened,
 * and it lists one or more recipients, each with their own gift name, image and count. Because
 * every recipient entry carries its own gift, recipients in one message can differ in gift and
 * amount. All values are stored as received, with no checks.
 */
package com.evnodex.banni.entity.activity_chat_room;

import java.util.List;

/**
 * 大礼物飘屏（IM 消息 ext_message_float_chatroom_big_gift 的 message 属性）。
 */
public class ChatRoomBigGift {

    /**
     * Room where the gift was sent. It reads 0 if the payload omits it.
     */
    private int chatroom_id;
    private String chatroom_name;
    private String from_user_name;
    /**
     * One entry per recipient. It is null if the payload has no recipient list, so check it before
     * iterating.
     */
    private List<ToUsersBean> to_users;

    public int getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(int chatroom_id) {
        this.chatroom_id = chatroom_id;
    }

    public String getChatroom_name() {
        return chatroom_name;
    }

    public void setChatroom_name(String chatroom_name) {
        this.chatroom_name = chatroom_name;
    }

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
     * 一位收礼人。
     */
    public static class ToUsersBean {

        private int user_id;
        private String nick_name;
        /**
         * Number of this gift that the recipient got, e.g. 10 for ten of the same gift. It reads 0
         * when missing.
         */
        private int amount;
        private String gift_name;
        /**
         * Image URL of the gift, stored alongside gift_name for display; null if absent.
         */
        private String gift_img_url;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_img_url() {
            return gift_img_url;
        }

        public void setGift_img_url(String gift_img_url) {
            this.gift_img_url = gift_img_url;
        }
    }
}
