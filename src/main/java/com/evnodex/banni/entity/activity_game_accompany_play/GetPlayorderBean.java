/*
 * Describes the current order between two users: who pays, who plays, the amount and price, and
 * its service state. The whole order sits under ret, so callers must check ret for null before
 * reading any field.
 */
package com.evnodex.banni.entity.activity_game_accompany_play;

/**
 * 我与聊天对象之间进行中的订单（gameOrder/getCurrentGameOrderBetweenUserAandUserB）；没有时 ret 为 null。
 */
public class GetPlayorderBean {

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
     * 订单。
     */
    public static class RetBean {

        private int id;
        /**
         * Kept as raw text; nothing here parses it into a date or time.
         */
        private String pay_at;
        /**
         * A double, so a price such as 0.1 may not be stored exactly; round it before display or
         * comparison.
         */
        private double b_value;
        private int amount;
        /**
         * The numeric status and its text in service_status_str arrive as two separate fields, and
         * nothing here keeps them in step, so branch on the number and only display the text.
         */
        private int service_status;
        private String service_status_str;
        /** 老板 */
        private int from_user_id;
        /** 陪玩 */
        private int to_user_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPay_at() {
            return pay_at;
        }

        public void setPay_at(String pay_at) {
            this.pay_at = pay_at;
        }

        public double getB_value() {
            return b_value;
        }

        public void setB_value(double b_value) {
            this.b_value = b_value;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getService_status() {
            return service_status;
        }

        public void setService_status(int service_status) {
            this.service_status = service_status;
        }

        public String getService_status_str() {
            return service_status_str;
        }

        public void setService_status_str(String service_status_str) {
            this.service_status_str = service_status_str;
        }

        public int getFrom_user_id() {
            return from_user_id;
        }

        public void setFrom_user_id(int from_user_id) {
            this.from_user_id = from_user_id;
        }

        public int getTo_user_id() {
            return to_user_id;
        }

        public void setTo_user_id(int to_user_id) {
            this.to_user_id = to_user_id;
        }
    }
}
