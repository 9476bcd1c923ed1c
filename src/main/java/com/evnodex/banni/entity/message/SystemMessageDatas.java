/*
 * Holds one page of system messages. The outer status code and message wrap ret, which carries
 * paging counters and a data list. Each entry has a title, intro, cover image, HTML body, creation
 * time, an f_table value and a user id. All members are plain holders with a getter and setter
 * each and no logic, so unset strings and the list are null and ints are 0.
 */
package com.evnodex.banni.entity.message;

import java.util.List;

/**
 * 系统消息（message/getListByCon）。
 */
public class SystemMessageDatas {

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
     * 分页。
     */
    public static class RetBean {

        private int current_page;
        private int last_page;
        private int total;
        /**
         * Null until set. setData stores the given list reference, so a caller that later edits
         * that list changes what getData returns.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * 一条系统消息；f_table 决定点击动作。
         */
        public static class DataBean {

            private int id;
            private String title;
            private String intro;
            private String cover;
            /**
             * Kept as text; nothing here parses or formats the time, so any parsing is up to the
             * reader.
             */
            private String created_at;
            /**
             * HTML markup kept as a plain string; no escaping or stripping happens in this class.
             */
            private String content_html;
            /**
             * A String rather than an int, so checks against it must compare text, for example
             * with equals rather than ==.
             */
            private String f_table;
            /**
             * Plain int; it reads 0 when never set, which a reader cannot tell apart from an
             * explicit 0.
             */
            private int user_id;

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

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getContent_html() {
                return content_html;
            }

            public void setContent_html(String content_html) {
                this.content_html = content_html;
            }

            public String getF_table() {
                return f_table;
            }

            public void setF_table(String f_table) {
                this.f_table = f_table;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
