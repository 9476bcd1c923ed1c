/*
 * Holds one advert as a status code, a message and a ret object carrying its id, title, image, a
 * type number, a target string and an HTML body.
 */
package com.evnodex.banni.entity.page;

/**
 * 广告详情（ad/getById）。
 */
public class AdvertisingDatas {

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
     * 一条广告。
     */
    public static class RetBean {

        private int id;
        private String title;
        private String img;
        /**
         * Plain int with no meaning assigned in this class; an unset type reads 0, so 0 cannot be
         * told apart from missing.
         */
        private int type;
        /**
         * Free text kept as given; this class neither checks it against type nor validates its
         * form.
         */
        private String target;
        /**
         * HTML markup stored as text; any rendering or sanitizing happens outside this class.
         */
        private String content_html;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getContent_html() {
            return content_html;
        }

        public void setContent_html(String content_html) {
            this.content_html = content_html;
        }
    }
}
