/*
 * Wraps SharedPreferences in two families of helpers: static ones bound to the "user_prefer" file,
 * and instance ones that take a file name and open that file through getPrfByName. Besides plain
 * strings, longs and booleans, objects and lists are stored as Gson JSON strings and rebuilt from
 * a class token on read. Missing keys read as "" for strings, 0 for longs and true for booleans.
 * Some writers use commit(), which writes to disk before it returns, and the others use apply(),
 * which writes in the background.
 */
package com.fensazo.mobile.cache.prefer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.log.MyLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoragePrefer {

    /**
     * 存储字符串
     */
    public static String getString(String key) {
        // An unset key gives "" rather than null.
        return getSystemPreferences().getString(key, "");
    }

    public static String getString(String key, String fileName) {
        return getPrfByName(fileName).getString(key, "");
    }

    public void saveString(String key, String value, String fileName) {
        SharedPreferences.Editor editor = getPrfByName(fileName).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 存储long型的值
     */
    public long getLong(String key, String fileName) {
        return getPrfByName(fileName).getLong(key, 0);
    }

    public void saveLong(String key, long value, String fileName) {
        SharedPreferences.Editor editor = getPrfByName(fileName).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, String fileName) {
        // The default is true, so a flag reads as set until false is stored.
        return getPrfByName(fileName).getBoolean(key, true);
    }

    public void saveBoolean(String key, boolean value, String fileName) {
        SharedPreferences.Editor editor = getPrfByName(fileName).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 存储字符串
     */
    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSystemPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 存储long型的值
     */
    public static long getLong(String key) {
        return getSystemPreferences().getLong(key, 0);
    }

    public static void saveLong(String key, long value) {
        SharedPreferences.Editor editor = getSystemPreferences().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static boolean getBoolean(String key) {
        return getSystemPreferences().getBoolean(key, true);
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSystemPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    public <T> void setObject(String key,Object de,String fileName){
        SharedPreferences.Editor editor = getPrfByName(fileName).edit();
        Gson gson = new Gson();
        // A null object is stored as an empty string and the key is kept; this branch uses apply()
        // while the JSON branch below uses commit().
        if (de == null) {
            editor.putString(key, "");
            editor.apply();
            return;
        }
        editor.putString(key, gson.toJson(de));
        editor.commit();
    }
    /**
     * Same as the file version, but on "user_prefer", and both branches use commit().
     */
    public static <T> void setObject(String key,Object de){
        SharedPreferences.Editor editor = getSystemPreferences().edit();
        Gson gson = new Gson();
        if (de == null) {
            editor.putString(key, "");
            editor.commit();
            return;
        }
        editor.putString(key, gson.toJson(de));
        editor.commit();
    }

    public <T> void deleteObject(String key,String fileName){
        SharedPreferences.Editor editor = getPrfByName(fileName).edit();
        // SharedPreferences treats putting a null string as removing the key.
        editor.putString(key,null);
        editor.apply();
    };

    public  static <T> void deleteObject(String key){
        SharedPreferences.Editor editor = getSystemPreferences().edit();
        editor.putString(key,null);
        editor.commit();
    }

    /**
     * Reads the JSON that setObject saved under the same key and file and parses it into classOfT
     * with a new Gson instance.
     */
    public <T> T getObject(String key, Class<T> classOfT, String fileName) {
        String json = getPrfByName(fileName).getString(key, "");
        if (json == null) {
            return null;
        } else {
            return new Gson().fromJson(json, classOfT);
        }
    }

    public static <T> T getObject(String key,Class<T> classOfT){
        String json = getSystemPreferences().getString(key, "");
        if (json == null) {
            return null;
        } else {
            return new Gson().fromJson(json, classOfT);
        }
    }

    public static <T> void setObjectList(String key, List<T> data) {
        // A null list is ignored and leaves any stored value as it was; an empty list is saved as
        // "[]".
        if (data == null) return;
        String json = new Gson().toJson(data);
        SharedPreferences.Editor editor = getSystemPreferences().edit();
        editor.putString(key, json);
        editor.commit();
    }

    public <T> void setObjectList(String key, List<T> data, String fileName) {
        if (data == null) return;
        String json = new Gson().toJson(data);
        SharedPreferences.Editor editor = getPrfByName(fileName).edit();
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * classOfT is the array class, for example String[].class for a List<String>, because Gson
     * parses into an array that is then copied into a new ArrayList.
     */
    public <T> List<T> getObjectList(String key, Class<T[]> classOfT, String fileName) {
        List<T> list = new ArrayList<T>();
        try {
            String json = getPrfByName(fileName).getString(key, "");
            // A missing key or an empty saved value gives an empty list without any parsing.
            if ("".equals(json)) {
                return list;
            }
            T[] items = new Gson().fromJson(json, classOfT);
            list.addAll(Arrays.asList(items));
        } catch (Exception e) {
            MyLog.i("本地json解析错误");
        }
        return list;
    }

    public static <T> List<T> getObjectList(String key, Class<T[]> classOfT) {
        List<T> list = new ArrayList<T>();
        try {
            String json = getSystemPreferences().getString(key, "");
            if ("".equals(json)) {
                return list;
            }
            T[] items = new Gson().fromJson(json, classOfT);
            list.addAll(Arrays.asList(items));
        } catch (Exception e) {
            MyLog.i("本地json解析错误");
        }
        return list;
    }

    /**
     * Used by every static helper; its context comes from AppCache.
     */
    public static SharedPreferences getSystemPreferences() {
        return AppCache.getContext().getSharedPreferences("user_prefer", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrfByName(String fileName) {
        // Files opened here use App.INSTANCE as the context; the same fileName always maps to the
        // same preferences file.
        return App.INSTANCE.getSharedPreferences(fileName,Context.MODE_PRIVATE);
    }
}
