/*
 * Models the app configuration response, whose ret holds a list of code/value string pairs.
 * Nothing here indexes that list, so finding a setting means scanning data for an entry with a
 * matching code.
 */
package com.evnodex.banni.entity.user;

import java.util.List;

/**
 * 应用配置（config/getListByCon）：ret.data 为 code/value 键值对。
 */
public class AppConfig {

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
     * 配置列表；StartActivity 也直接把 ret 解析成本类。
     */
    public static class RetBean {

        /**
         * Order and duplicates are kept as received; if two entries share a code, a lookup that
         * stops at the first match returns the earlier value.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * 一条配置。
         */
        public static class DataBean {

            private String code;
            /**
             * Always a String, even for a numeric or yes/no setting, so callers parse it and must
             * also handle null.
             */
            private String value;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
