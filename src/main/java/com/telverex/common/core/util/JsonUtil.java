/*
 * Parses a JSON string into an instance of the given class with a new Jackson ObjectMapper per
 * call, rethrowing IOException as UncheckedIOException.
 */
package com.telverex.common.core.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UncheckedIOException;

public class JsonUtil {
    /**
     * jsonStringToObject
     *
     * @param jsonStr
     * @param classType
     * @return
     */
    public static Object JsonStringToObject(String jsonStr, Class<?> classType) {
        // json字符串转对象
        try {
            return new ObjectMapper().readValue(jsonStr, classType);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
