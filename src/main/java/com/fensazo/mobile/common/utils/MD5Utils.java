/*
 * Returns the MD5 digest of a string as lowercase hex: 32 characters in full, or the middle 16. If
 * MD5 is unavailable, the error is printed and null is returned.
 */
package com.fensazo.mobile.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String strToMd5By32(String str) {
        String reStr = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the hash depends on that encoding
            // for non-ASCII text.
            byte[] bytes = md5.digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : bytes) {
                int bt = b & 0xff;
                // Pads each byte to two hex digits: 0x0a becomes "0a", not "a", which keeps the
                // result at 32 characters.
                if (bt < 16) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(Integer.toHexString(bt));
            }
            reStr = stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return reStr;
    }

    public static String strToMd5By16(String str) {
        String reStr = strToMd5By32(str);
        if (reStr != null) {
            // Keeps characters 8 to 23, the middle 16 of the 32.
            reStr = reStr.substring(8, 24);
        }
        return reStr;
    }
}
