package com.evnodex.banni.utils;

import com.blankj.utilcode.util.SPStaticUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * App-level helpers: module switches from the server config, rule page titles, amounts in 万.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * Whether the module {@code key} (e.g. "IS_SHOW_PLAYER_TAB") is on: StartActivity stores every
     * config code of config/getListByCon in SPStaticUtils, and the value "1" means shown.
     */
    public static boolean isShowModule(String key) {
        return "1".equals(SPStaticUtils.getString(key, "").trim());
    }

    /**
     * Title of the rule page of ruleTw {@code type}: "1" registration agreement, "11" privacy
     * policy, "3" top-up service agreement; "" for any other type.
     */
    public static String getRuleTypeValue(String type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case "1":
                return "伴你注册协议";
            case "11":
                return "隐私协议";
            case "3":
                return "充值服务协议";
            default:
                return "";
        }
    }

    /**
     * A number of 10000 or more in units of 万 with up to two decimals ("12345" gives "1.23万",
     * "20000" gives "2万"); smaller numbers and non-numbers come back unchanged, null as "0".
     */
    public static String coverToWan(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "0";
        }
        BigDecimal number;
        try {
            number = new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return value;
        }
        if (number.abs().compareTo(BigDecimal.valueOf(10000)) < 0) {
            return value;
        }
        BigDecimal wan = number.divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN).stripTrailingZeros();
        return wan.toPlainString() + "万";
    }
}
