package com.evnodex.banni.entity.page;

import java.util.List;

/**
 * 协议/规则正文（ruleTw/getListByCon）。
 */
public class AgreementDatas {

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
     * 规则列表，只用第一条。
     */
    public static class RetBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * 一条规则。
         */
        public static class DataBean {

            private int id;
            private String title;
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

            public String getContent_html() {
                return content_html;
            }

            public void setContent_html(String content_html) {
                this.content_html = content_html;
            }
        }
    }
}
