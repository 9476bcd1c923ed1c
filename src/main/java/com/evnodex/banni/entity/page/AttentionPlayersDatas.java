package com.evnodex.banni.entity.page;

import java.util.List;

/**
 * 关注的陪玩分页（follow/getListByCon，f_table 1）。
 */
public class AttentionPlayersDatas {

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
        private List<FollowPlayersDatas.DataBean> data;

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

        public List<FollowPlayersDatas.DataBean> getData() {
            return data;
        }

        public void setData(List<FollowPlayersDatas.DataBean> data) {
            this.data = data;
        }
    }
}
