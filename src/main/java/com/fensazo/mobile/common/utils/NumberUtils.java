/*
 * Null-safe Integer unboxing, and two-decimal formatting of doubles.
 */
package com.fensazo.mobile.common.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils {

    public static int getInteger(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * 四舍五入保留两位小数
     */
    public static String formatDouble(double num){
        // The pattern always prints two decimals and at least one integer digit: 1.5 gives "1.50"
        // and 0.125 gives "0.13" under HALF_UP. The separator follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");
        // 设置舍入方式
        df.setRoundingMode(RoundingMode.HALF_UP);
        String result = df.format(num);
        return result;
    }
}
