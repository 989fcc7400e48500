/*
 * Parses, formats and does arithmetic on decimal numbers. The string helpers count characters
 * after the first '.', treating a string with no dot as ending in one, to test, truncate or pad
 * decimal places and to strip trailing zeros. The arithmetic helpers turn each double into a
 * BigDecimal through Double.toString, compute in decimal, and convert back to double, rounding
 * division half up at a given scale.
 */
package com.peltelin.driver.util;

import android.util.Log;

import java.math.BigDecimal;

public final class NumberValueUtils {
    private static final String TAG = "NumberValueUtils";
    //除法保留精度(scale)
    private static final int DEFAULT_SCALE = 10;

    private NumberValueUtils() {
    }

    /**
     * Null, empty or unparsable text yields 0: empty text is parsed as "0", and any exception,
     * including one from a null reaching Double.parseDouble, is logged and replaced by 0.
     */
    public static double parseDouble(final String text) {
        double result;
        String nonEmptyText = text;
        try {
            if (StringUtils.isEmpty(nonEmptyText)) {
                nonEmptyText = "0";
            }
            result = Double.parseDouble(nonEmptyText);
        } catch (Exception e) {
            Log.e(TAG, "", e);
            result = 0;
        }
        return result;
    }

    /**
     * 判断一个double型的数字精度是否恰好为N位小数
     */
    public static boolean hasExactDecimals(String source, int n) {
        // source must be non-null. With no dot one is appended, so "12" has 0 decimals; "3.14"
        // with n = 2 gives 1 + 1 + 2 = 4, its length, so true.
        int dotIndex = source.indexOf(".");
        if (dotIndex == -1) {
            source += ".";
            dotIndex = source.indexOf(".");
        }
        if (dotIndex + 1 + n == source.length()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断一个double型的数字精度是否大于N位小数
     */
    public static boolean hasMoreDecimals(String source, int n) {
        int dotIndex = source.indexOf(".");
        if (dotIndex == -1) {
            source += ".";
            dotIndex = source.indexOf(".");
        }
        // True only when more than n characters follow the dot: "3.145" with n = 2 gives 4 < 5.
        if (dotIndex + 1 + n < source.length()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 对double型数字保留N位精度
     */
    public static String keepDecimals(String source, int n) {
        // Truncates rather than rounds: "3.14159" with n = 2 becomes "3.14", "3" becomes "3.00",
        // and "3.7" with n = 0 becomes "3.".
        if (hasExactDecimals(source, n)) {
            return source;
        }
        int dotIndex = source.indexOf(".");
        if (dotIndex == -1) {
            source += ".";
            dotIndex = source.indexOf(".");
        }
        if (dotIndex + 1 + n > source.length()) {
            StringBuilder builder = new StringBuilder(source);
            for (int i = 0, c = dotIndex + 1 + n - source.length(); i < c; i++) {
                builder.append("0");
            }
            return builder.toString();
        } else {
            return source.substring(0, dotIndex + n + 1);
        }
    }

    /**
     * 去除字符串后面多余的0
     */
    public static String trimTrailingZeros(String source) {
        if (StringUtils.isEmpty(source)) {
            return source;
        }
        // Strings without a dot, or starting with one, come back unchanged, so "100" keeps its
        // zeros.
        int dotIndex = source.indexOf(".");
        if (dotIndex <= 0) {
            return source;
        }
        // The first match of "0+?$" starts at the leftmost zero of the final run, so all trailing
        // zeros go, then any dangling dot: "10.500" becomes "10.5" and "2.000" becomes "2".
        source = source.replaceAll("0+?$", "");
        source = source.replaceAll("[.]$", "");
        return source;
    }

    /**
     * 提供精确加法计算
     */
    public static double add(double v1, double v2) {
        // Double.toString gives each double's shortest decimal form, so 0.1 + 0.2 returns 0.3, not
        // 0.30000000000000004; NaN or infinite inputs make the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确减法计算
     */
    public static double subtract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确乘法运算
     */
    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Double类型 除法，默认精度为10(means:2/3=0.6666666666)
     */
    public static double divide2(double v1, double v2) {
        return divide(v1, v2, DEFAULT_SCALE);
    }

    /**
     * 提供（相对）精确的除法。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divide(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("参数scale必须为整数为零!");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // A zero divisor makes BigDecimal.divide throw ArithmeticException. Example: 1 / 8 at
        // scale 2 is 0.125, rounded half up to 0.13.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double setScale(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("参数scale必须为整数为零!");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v));
        BigDecimal b2 = new BigDecimal("1");
        // Dividing by 1 at the scale only rounds: 2.345 at scale 2 becomes 2.35, since the decimal
        // string "2.345" is what gets rounded.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
