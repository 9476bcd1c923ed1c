/*
 * Response listing the gifts. Here ret is a plain array, not a paged object, so every gift arrives
 * in one response. Each gift carries its price, a static image and an animation, each with a
 * separate file name, plus a version string. Fields are stored exactly as received, and missing
 * ones stay null or 0.
 */
package com.evnodex.banni.entity.activity_chat_room;

import java.util.List;

/**
 * 礼物列表（gift/getListByCon）；ret 是数组。
 */
public class ChatRoomGiftDatas {

    private int code;
    private String message;
    /**
     * Whole gift list, with no paging. It is null if the response has no ret.
     */
    private List<RetBean> ret;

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

    public List<RetBean> getRet() {
        return ret;
    }

    public void setRet(List<RetBean> ret) {
        this.ret = ret;
    }

    /**
     * 一个礼物。
     */
    public static class RetBean {

        /**
         * Gift id; 0 when the field is missing.
         */
        private int id;
        private String name;
        private String img;
        /**
         * File name stored separately from the img URL. The two are not linked or checked against
         * each other here.
         */
        private String img_file_name;
        private String gif;
        private String gif_file_name;
        /**
         * Price of one gift as an int. It reads 0 when the field is missing.
         */
        private int b_value;
        /**
         * Version kept as text, stored as received and never parsed.
         */
        private String version;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg_file_name() {
            return img_file_name;
        }

        public void setImg_file_name(String img_file_name) {
            this.img_file_name = img_file_name;
        }

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public String getGif_file_name() {
            return gif_file_name;
        }

        public void setGif_file_name(String gif_file_name) {
            this.gif_file_name = gif_file_name;
        }

        public int getB_value() {
            return b_value;
        }

        public void setB_value(int b_value) {
            this.b_value = b_value;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
