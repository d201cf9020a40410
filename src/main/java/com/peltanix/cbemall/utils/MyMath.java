package com.peltanix.cbemall.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic without binary floating-point drift (e.g. 0.1 * 3 gives 0.3, not
 * 0.30000000000000004), rounded half up to two decimals.
 */
public class MyMath {

    public static double mul(double v1, int v2) {
        // Double.toString gives the shortest decimal form, so 0.1 enters as 0.1 and not as its
        // binary value.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(v2))
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double sub(double v1, double v2) {
        // e.g. sub(1.0, 0.9) gives 0.1.
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2)))
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
