package com.fensazo.mobile.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>列表工具（API 24 以下没有 java.util.stream 时使用）</p>
 */
public class ListUtils {

    public interface Filter<T> {
        boolean accept(T item);
    }

    /**
     * 按顺序取出满足条件的元素
     */
    public static <T> List<T> filter(List<T> list, Filter<T> filter) {
        List<T> result = new ArrayList<>();
        for (T item : list) {
            if (filter.accept(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
