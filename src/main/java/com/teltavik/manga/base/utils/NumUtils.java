package com.teltavik.manga.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumUtils {
    private NumUtils() {
    }

    /**
     * a / b rounded half up to scale decimals, e.g. div(1, 3, 2) is 0.33.
     */
    public static double div(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
