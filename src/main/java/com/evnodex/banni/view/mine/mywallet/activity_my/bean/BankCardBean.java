/*
 * Wraps the reply that returns the user's bound bank card number inside the usual code, message
 * and ret envelope.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.bean;

/**
 * 我绑定的银行卡（userCertiification/getSelfBankCardNo，只解析 ret）。
 */
public class BankCardBean {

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
     * 银行卡。
     */
    public static class RetBean {

        /**
         * Kept as a String, which preserves leading zeros and digit runs longer than a long can
         * hold; null until set.
         */
        private String bank_card_no;

        public String getBank_card_no() {
            return bank_card_no;
        }

        public void setBank_card_no(String bank_card_no) {
            this.bank_card_no = bank_card_no;
        }
    }
}
