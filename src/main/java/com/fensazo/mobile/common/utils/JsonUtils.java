/*
 * Thin wrappers around Gson that create a new Gson for each call. Any exception is printed and
 * turned into a null return, so callers must check for null rather than catch errors. The Type
 * overloads handle generic targets such as lists, and fromJson casts its result to T without a
 * check.
 */
package com.fensazo.mobile.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

    public static <T> String toJson(T obj) {
        try {
            Gson gson = new Gson();
            return gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static <T> T fromJson(String json, Class cls) {
        try {
            Gson gson = new Gson();
            return (T)gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static <T> T fromJson(String json, Type type) {
        try {
            Gson gson = new Gson();
            return (T)gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static <T> String toJson(Object src, Type type) {
        try {
            Gson gson = new Gson();
            return gson.toJson(src, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

}
