/*
 * Holds the reply to an apply request as a code and message envelope around a RetBean with one
 * int, amount.
 */
package com.evnodex.banni.entity.activity_chat_room;

/**
 * 申请上麦结果（chatroomMikeApply/apply）。
 */
public class StartUpperWheat {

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
     * 当前排队人数。
     */
    public static class RetBean {

        /**
         * Reads 0 both when the count is zero and when the value never arrived, since int fields
         * default to 0.
         */
        private int amount;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
