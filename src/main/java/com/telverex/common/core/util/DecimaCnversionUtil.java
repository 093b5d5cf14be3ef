package com.telverex.common.core.util;

/**
 * 进制转换工具,支持字符串 <br />
 * 例如：十进制的10可以用 (DecimaCnversionUtil.transform("10", 10, 2))转成二进制表达
 *
 */
public class DecimaCnversionUtil
{
    /**
     * 进行进制转换
     * 
     * @param pStringValue 待转换的进制值
     * @param pSource 待转换的进制值的原进制
     * @param pDestination 转换后的进制
     * @return 转换后的大写字符串
     */
    public static String transform(String pStringValue, int pSource, int pDestination)
    {
        return Long.toString(Long.valueOf(pStringValue, pSource), pDestination).toUpperCase();
    }

}
