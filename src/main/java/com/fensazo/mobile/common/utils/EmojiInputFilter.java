package com.fensazo.mobile.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * @des EditText输入 筛选条件：不能输入表情符号
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                removed = true;
            } else {
                kept.append(source, i, i + count);
            }
            i += count;
        }
        // null 表示原样接受输入
        return removed ? kept.toString() : null;
    }

    /**
     * 表情：补充平面的字符（😀等）、杂项符号与装饰符号（☀✂等）、变体选择符和零宽连接符
     */
    private static boolean isEmoji(int codePoint) {
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }
}
