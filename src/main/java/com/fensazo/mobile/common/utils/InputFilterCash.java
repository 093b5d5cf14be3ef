/*
 * Filters amount input in an EditText: digits only, at most one decimal point and two decimal
 * places, no leading point, a leading 0 may only be followed by a point, and the value may not
 * exceed 99999. Returning "" rejects the typed text, returning dest.subSequence(dstart, dend)
 * keeps the text being replaced so the edit has no effect, and returning source accepts it.
 */
package com.fensazo.mobile.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @des EditText输入 筛选条件
 */
public class InputFilterCash implements InputFilter {
    private static final String POINTER = "."; // 小数点
    private static final String ZERO = "0";//0
    private static final int MAX_VALUE = 99999;// 最大值
    private static final int POINTER_LENGTH = 2;// 小数点位数
    /**
     * Matches a run of digits with at most one dot. The checks below limit the dots further.
     */
    Pattern mPattern = Pattern.compile("[0-9]*(\\.[0-9]*)?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // source 输入的字符，dest 输入之前的字符
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deletions arrive with an empty source; returning "" lets them through.
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        // 已经输入小数点的情况
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) { // 只能输入一个小数点
                    return "";
                }
                // 小数点后面只能2位数
                if (dend - destText.indexOf(POINTER) > 2) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if ((POINTER.equals(source.toString())) && (TextUtils.isEmpty(destText))) { // 首位不能输入小数点
                    return "";
                } else if ((!POINTER.equals(source.toString())) && (ZERO.equals(destText))) { // 首位为0时只能接小数点
                    return "";
                }
            }
        }
        //验证输入金额大小
        double sumText = Double.parseDouble(destText + sourceText);
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
