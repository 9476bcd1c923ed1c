/*
 * Holds the recharge-card list response: a code and message envelope whose ret is a list of
 * RetBean cards, each a plain holder with id, name, image, b_value and a price.
 */
package com.evnodex.banni.entity.activity_chat_room;

import java.util.List;

/**
 * 充值卡列表（rechargeCard/getListByCon）；ret 是数组。
 */
public class RechargeCard {

    private int code;
    private String message;
    /**
     * getRet returns this same List object, so a caller's changes to it are seen by everyone
     * holding the envelope; it is null if never set.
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
     * 一张充值卡；sale_price 为文本。
     */
    public static class RetBean {

        private int id;
        private String name;
        private String img;
        /**
         * A whole number here, while b_value in the accompany-play holders is a double.
         */
        private int b_value;
        /**
         * Kept as text, so arithmetic needs parsing; for example Double.parseDouble("6.00") gives
         * 6.0, while null or non-numeric text throws.
         */
        private String sale_price;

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

        public int getB_value() {
            return b_value;
        }

        public void setB_value(int b_value) {
            this.b_value = b_value;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }
    }
}
