package com.fensazo.mobile.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>类型转换工具</p>
 */
public class ConvertUtils {

    /**
     * 把任意类型的列表转为 List&lt;Object&gt;，供列表页的 setReqListSuccess 使用；null 仍返回 null
     */
    public static List<Object> toObject(List<?> list) {
        if (list == null) {
            return null;
        }
        return new ArrayList<Object>(list);
    }
}
