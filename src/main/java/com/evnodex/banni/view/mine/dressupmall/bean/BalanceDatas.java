/*
 * Holds a balance reply with a status code, a message and a nested ret object whose only value is
 * the integer total_b_value.
 */
package com.evnodex.banni.view.mine.dressupmall.bean;

/**
 * 我的伴你币余额（bPurse/getBValue）。
 */
public class BalanceDatas {

    private int code;
    private String message;
    /**
     * This stays null until it is set, so getRet().getTotal_b_value() throws a
     * NullPointerException when no ret has been assigned.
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
     * 余额。
     */
    public static class RetBean {

        private int total_b_value;

        public int getTotal_b_value() {
            return total_b_value;
        }

        public void setTotal_b_value(int total_b_value) {
            this.total_b_value = total_b_value;
        }
    }
}
