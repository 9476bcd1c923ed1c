/*
 * Models the launch-screen advertisement response as a paged list in ret, where each entry gives
 * an id, title, image, an integer type and a target string. The type and target are kept exactly
 * as received; nothing here maps a type to an action or checks that target is filled.
 */
package com.evnodex.banni.entity.page;

import java.util.List;

/**
 * 启动页广告列表（ad/getListByCon，position=4）。
 */
public class StartAdvertisingDats {

    private int code;
    private String message;
    /**
     * Null until set, which is distinct from a ret whose data list is empty; callers need to
     * handle both cases.
     */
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
     * 分页的广告。
     */
    public static class RetBean {

        private int current_page;
        private int last_page;
        private int total;
        /**
         * Stored by reference, so the order of the ads is the order they were set in, and the list
         * is null until set.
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
         * 一条广告。
         */
        public static class DataBean {

            private int id;
            private String title;
            private String img;
            /**
             * Primitive int, so a type that is never set reads as 0; the codes that type can take
             * are not defined in this class.
             */
            private int type;
            /**
             * Raw text with no parsing or validation, null until set.
             */
            private String target;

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
        }
    }
}
