/*
 * Holds one page of wallet records: the envelope, then a ret with paging counters and a list, and
 * for each record its id, trade number, remark, time and fee. The shape of ret matches the
 * follow-list bean, but the classes are separate types, so paging code written against one cannot
 * take the other.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.bean;

import java.util.List;

/**
 * 钱包流水（bPurseRecord/cPurseRecord getListByCon）。
 */
public class MyWalletBalanceRecordBean {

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

        /**
         * The paging counters default to 0 when unset, so a ret without them reads as page 0 of 0
         * with total 0.
         */
        private int current_page;
        private int last_page;
        private int total;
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
         * 一笔流水。
         */
        public static class DataBean {

            private int id;
            /**
             * A String, so any letters or leading zeros in the trade number are kept.
             */
            private String trade_no;
            private String remark;
            /**
             * Stays raw text; no parsing or time-zone handling happens here.
             */
            private String created_at;
            /**
             * A double that can hold either sign; it is stored without rounding, so formatting is
             * left to whoever displays it.
             */
            private double fee;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public double getFee() {
                return fee;
            }

            public void setFee(double fee) {
                this.fee = fee;
            }
        }
    }
}
