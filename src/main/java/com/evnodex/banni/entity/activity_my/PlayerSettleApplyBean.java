/*
 * Maps a list of settlement requests, each with an id, a fee and a withdrawal time. Its ret holds
 * only the data list and no paging fields, so no page numbers in the response are kept.
 */
package com.evnodex.banni.entity.activity_my;

import java.util.List;

/**
 * 结算历史（playerSettleApply/getListByCon，只解析 ret）。
 */
public class PlayerSettleApplyBean {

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
     * 结算申请列表。
     */
    public static class RetBean {

        /**
         * Null when the key is missing, and an empty list for an empty array.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * 一次结算申请。
         */
        public static class DataBean {

            private int id;
            /**
             * A double, so it may not hold cent amounts exactly; round before display or
             * comparison.
             */
            private double settle_fee;
            /**
             * Raw time text, null when absent.
             */
            private String withdraw_at;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getSettle_fee() {
                return settle_fee;
            }

            public void setSettle_fee(double settle_fee) {
                this.settle_fee = settle_fee;
            }

            public String getWithdraw_at() {
                return withdraw_at;
            }

            public void setWithdraw_at(String withdraw_at) {
                this.withdraw_at = withdraw_at;
            }
        }
    }
}
