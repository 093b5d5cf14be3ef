/*
 * Caps an EditText by a weighted length in which each character in the basic CJK ideograph range
 * counts as two and every other character as one. Input that would pass the cap is cut to its
 * longest prefix that still fits, or dropped whole.
 */
package com.fensazo.mobile.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @des EditText输入 筛选条件
 */
public class InputFilterLength implements InputFilter {

    String regEx = "[\\u4e00-\\u9fa5]";
    int MAX_EN; //最大英文字母长度 一个中文算两个字母

    public InputFilterLength(int max_En) {
        MAX_EN = max_En;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // source 输入的字符，dest 输入之前的字符
        int destCount = dest.toString().length() + getChineseCount(dest.toString());
        int sourceCount = source.toString().length() + getChineseCount(source.toString());
        // destCount covers all of dest, including any range being replaced, so a replacement does
        // not free up room.
        if (destCount + sourceCount > MAX_EN) {
            if (destCount < MAX_EN) {
                int textCount = 0;
                int subLen = 0;
                // Grows the prefix one character at a time. With a cap of 10, dest weight 9 and
                // source "中a", the first character weighs 2 and 9 + 2 = 11 > 10, so subLen drops
                // back to 0, the loop ends and "" is returned.
                while (textCount + destCount < MAX_EN) {
                    subLen++;
                    int eLen = source.subSequence(0, subLen).toString().length();
                    textCount = eLen + getChineseCount(source.subSequence(0, subLen).toString());
                    if ((destCount + textCount) > MAX_EN) {
                        subLen--;
                    }
                }
                return (subLen == 0) ? "" : source.subSequence(0, subLen).toString();
            }
            return "";
        } else {
            return source;
        }

    }

    /**
     * 获取字符串中中文字符的数目
     *
     * @param string 字符串
     * @return 字符串中中文字符的数目（不包含中文标点）
     */
    private int getChineseCount(String string) {
        // The pattern is compiled again on every call.
        Pattern pat = Pattern.compile(regEx);//使用正则表达式验证中文字符
        Matcher mat = pat.matcher(string);
        int count = 0;
        while (mat.find()) {
            count++;//累加器，统计中文字符数目
        }
        return count;
    }
}
