package com.evnodex.banni.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for prices.
 */
public class Arith {

    private Arith() {
    }

    /**
     * {@code v1 × v2} computed on the decimal values, so 0.1 × 3 gives 0.3.
     */
    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
