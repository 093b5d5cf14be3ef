/*
 * Copies bytes start through end - 1 from a mapped buffer with absolute reads, which leave the
 * buffer's position unchanged. It then returns the first space-delimited token decoded from them,
 * or "" if there is none.
 */
package com.fensazo.mobile.common.utils;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;
import java.util.Scanner;

/**
 * @des 文件管理
 */
public class MappedByteBuferUtils {
    public static String getStringByPos(int start, int end, MappedByteBuffer bb) {
        // end must not be less than start; a negative size throws NegativeArraySizeException.
        byte[] byteArr = new byte[end - start];
        for (int i = 0; i < byteArr.length; i++) {
            byte b = bb.get(start);
            byteArr[i] = b;
            start++;
        }
        Scanner sc = new Scanner(new ByteArrayInputStream(byteArr)).useDelimiter(" ");
        String result = "";
        while (sc.hasNext()) {
            result = sc.next();
            break;
        }
        return result;
    }
}
