package com.fensazo.mobile.common.utils;

/**
 * <p>包装类型取值：null 时取默认值</p>
 */
public class DataKit {

    public static boolean getBoolean(Boolean value) {
        return value != null && value;
    }

    public static int getInt(Integer value) {
        return value == null ? 0 : value;
    }

    public static float getFloat(Float value) {
        return value == null ? 0f : value;
    }

    public static long getLong(Long value) {
        return value == null ? 0L : value;
    }

    /** 数字字符串转 long，空或不是数字时为 0 */
    public static long getLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
