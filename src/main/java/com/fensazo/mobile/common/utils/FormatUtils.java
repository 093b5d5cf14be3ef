package com.fensazo.mobile.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * <p>数字、金额与时间的显示格式</p>
 */
public class FormatUtils {

    /**
     * 最多保留 scale 位小数（四舍五入），去掉末尾的0，如 1.50 -> "1.5"，3.00 -> "3"
     */
    public static String getNumberFormat(float value, int scale) {
        BigDecimal decimal = new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
        return decimal.compareTo(BigDecimal.ZERO) == 0 ? "0" : decimal.toPlainString();
    }

    public static String getDecimal(float value, int scale) {
        return getNumberFormat(value, scale);
    }

    public static String getDecimal(long value, int scale) {
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
        return decimal.compareTo(BigDecimal.ZERO) == 0 ? "0" : decimal.toPlainString();
    }

    /**
     * 金额（元）保留两位小数，如 12.5 -> "12.50"
     */
    public static String getFormatCash(float yuan) {
        return new BigDecimal(Float.toString(yuan)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 按 pattern 格式化时间，pattern 中的汉字原样保留，如 "有效期至yyyy.MM.dd"
     */
    public static String getFormatDateTime(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 0 表示未设置，得到空字符串 */
    public static String getFormatDateTime(String pattern, long time) {
        return time == 0 ? "" : getFormatDateTime(pattern, new Date(time));
    }

    /**
     * 距今的时间描述：刚刚、x分钟前、x小时前、x天前，超过30天显示日期
     */
    public static String getDescriptionFromTime(long time) {
        long passed = System.currentTimeMillis() - time;
        if (passed < TimeUnit.MINUTES.toMillis(1)) {
            return "刚刚";
        } else if (passed < TimeUnit.HOURS.toMillis(1)) {
            return toMinutes(passed) + "分钟前";
        } else if (passed < TimeUnit.DAYS.toMillis(1)) {
            return toHours(passed) + "小时前";
        } else if (passed < TimeUnit.DAYS.toMillis(30)) {
            return TimeUnit.MILLISECONDS.toDays(passed) + "天前";
        }
        return getFormatDateTime("yyyy-MM-dd", time);
    }

    /** 毫秒中的整小时数 */
    public static long toHours(long millis) {
        return TimeUnit.MILLISECONDS.toHours(millis);
    }

    /** 毫秒中的整分钟数 */
    public static long toMinutes(long millis) {
        return TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    /** 毫秒中的整秒数 */
    public static long toSeconds(long millis) {
        return TimeUnit.MILLISECONDS.toSeconds(millis);
    }
}
