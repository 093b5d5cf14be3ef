package com.fensazo.mobile.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @des EditText输入 筛选条件
 */
public class InputFilterChapter implements InputFilter {
    private static final String POINTER = "."; // 小数点
    private static final String ZERO = "0";//0
    private int MAX_VALUE = 99999;// 最大值
    private int MIN_VALUE = 0;//0
    private static final int POINTER_LENGTH = 2;// 小数点位数
    Pattern mPattern;

    /**
     * Each instance keeps its own bounds.
     */
    public InputFilterChapter(int max_value, int min_value) {
        MAX_VALUE = max_value;
        MIN_VALUE = min_value;
        mPattern = Pattern.compile("([0-9])*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // source 输入的字符，dest 输入之前的字符
        String oldStr = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        Matcher matcher = mPattern.matcher(source);
        // Returning null accepts the change as typed. This is how deletions pass through.
        if ("".equals(source.toString())) {
            return null;
        }
        if (!matcher.matches()) {
            return "";
        }
        if (!source.toString().equals("")) {
            //验证输入章节范围
            double sumText = Double.parseDouble(destText.substring(0, dstart) + source.toString() + destText.substring(dend));
            // When the field is empty, out-of-range input is clamped. For
            // example, with max 500, typing "800" gives "500". Anywhere else it is rejected with a
            // toast.
            if (dest.length() == 0) {
                if (sumText > MAX_VALUE) {
                    return MAX_VALUE + "";
                } else if (sumText < MIN_VALUE) {
                    return MIN_VALUE + "";
                }
            } else if (sumText > MAX_VALUE || sumText < MIN_VALUE) {
                ToastUtils.showSingleToast("章节范围：" + MIN_VALUE + "~" + MAX_VALUE);
                return dest.subSequence(dstart, dend);
            }
        }

        return oldStr;
    }
}
