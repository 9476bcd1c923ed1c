/*
 * Holds the wallet balance reply: the envelope, then a ret wrapping a list of wallet entries, each
 * with two ids and two amounts. No arithmetic happens here; the amounts are only stored.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.bean;

import java.util.List;

/**
 * 钱包余额（bPurse/cPurse getListByCon）。
 */
public class MyWalletBalanceBean {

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
     * 钱包列表，只用第一项。
     */
    public static class RetBean {

        /**
         * Null until set and possibly empty, so reading the first entry needs a null and size
         * check beforehand.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * 一个钱包。
         */
        public static class DataBean {

            private int id;
            /**
             * Stored as sent and not compared with any other id here.
             */
            private int user_id;
            /**
             * valid_value and total_value are separate doubles set independently; the bean does
             * not check that one is no larger than the other.
             */
            private double valid_value;
            private double total_value;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public double getValid_value() {
                return valid_value;
            }

            public void setValid_value(double valid_value) {
                this.valid_value = valid_value;
            }

            public double getTotal_value() {
                return total_value;
            }

            public void setTotal_value(double total_value) {
                this.total_value = total_value;
            }
        }
    }
}
