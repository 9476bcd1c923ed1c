/*
 * Response listing the blind boxes. Here ret is a plain array of boxes rather than a paged object,
 * so the whole list arrives in one response. Each box carries its price, a static image, an
 * animation with its file name, and a version string. Nothing is derived or validated.
 */
package com.evnodex.banni.entity.activity_chat_room;

import java.util.List;

/**
 * 盲盒列表（box/getListByCon）；ret 是数组。
 */
public class ChatRoomBoxDatas {

    private int code;
    private String message;
    /**
     * Every box in one response with no paging. It is null if the response has no ret.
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
     * 一个盲盒。
     */
    public static class RetBean {

        /**
         * Box id; 0 when the field is missing.
         */
        private int id;
        private String name;
        private String img;
        /**
         * Animation URL, kept apart from the static image in img; gif_file_name holds a separate
         * file-name string.
         */
        private String gif;
        private String gif_file_name;
        /**
         * Price of the box as an int. It reads 0 when the field is missing.
         */
        private int sale_b_value;
        /**
         * Version kept as text, so it is stored exactly as received rather than parsed into a
         * number.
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

        public int getSale_b_value() {
            return sale_b_value;
        }

        public void setSale_b_value(int sale_b_value) {
            this.sale_b_value = sale_b_value;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
