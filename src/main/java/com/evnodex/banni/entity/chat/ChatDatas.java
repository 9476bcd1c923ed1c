/*
 * Maps the chat room page: a list of ads and one paged block of chat rooms under ret. Both nested
 * types add nothing and inherit every field from the matching PageIndexDatas classes, so a change
 * there changes this response's shape too.
 */
package com.evnodex.banni.entity.chat;

import com.evnodex.banni.entity.page.PageIndexDatas;

import java.util.List;

/**
 * 聊天室页（page/index/chatroom）。
 */
public class ChatDatas {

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
     * 广告与聊天室。
     */
    public static class RetBean {

        /**
         * Null when ads is missing; an empty array gives an empty list.
         */
        private List<AdsBean> ads;
        /**
         * A single paging object, not a list; null if absent.
         */
        private ChatroomsBean chatrooms;

        public List<AdsBean> getAds() {
            return ads;
        }

        public void setAds(List<AdsBean> ads) {
            this.ads = ads;
        }

        public ChatroomsBean getChatrooms() {
            return chatrooms;
        }

        public void setChatrooms(ChatroomsBean chatrooms) {
            this.chatrooms = chatrooms;
        }

        /**
         * 轮播广告：type 1 打开广告页，2 打开聊天室 target（结构同推荐页的广告）。
         */
        public static class AdsBean extends PageIndexDatas.RetBean.AdsBean {
        }

        /**
         * 聊天室列表（结构同推荐页的聊天室分页，DataBean 为聊天室卡片）。
         */
        public static class ChatroomsBean extends PageIndexDatas.RetBean.ChatroomsBean {
        }
    }
}
