/*
 * Provides string helpers built on Commons Lang StringUtils, which this class extends so those
 * static methods are callable through it. They cover random alphanumeric strings, trimming and
 * collapsing runs of whitespace including the ideographic space, splitting into converted lists,
 * and regex-based stripping of HTML tags and extraction of img src values.
 */
package com.telverex.common.core.util;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class StrUtil extends StringUtils
{
    /**
     * A single shared SecureRandom supplies the index for every generated character.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成随机字符串
     *
     * @param length
     * @return
     */
    public static String randomString(Integer length)
    {
        String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
        // A null length fails on unboxing and a negative one on array creation; 0 gives an empty
        // string.
        char[] rs = new char[length];
        for (int i = 0; i < length; i++)
        {
            // Each character is drawn uniformly from the 62 letters and digits in str.
            char ch = str.charAt(RANDOM.nextInt(str.length()));
            rs[i] = ch;
        }

        return new String(rs);
    }

    public static String trimHead(String str)
    {
        if (str != null)
        {
            // The character class adds the ideographic space U+3000 to \s, which does not match it
            // by default.
            return str.replaceFirst("^[　\\s]+", "");
        }
        return null;
    }

    public static String trimTail(String str)
    {
        if (str != null)
        {
            // Trims the tail by reversing, stripping the head and reversing back, so it reuses the
            // same leading-run pattern.
            return StringUtils.reverse(StringUtils.reverse(str).replaceFirst("^[　\\s]+", ""));
        }
        return null;
    }

    public static String trim(String str)
    {
        if (str != null)
        {
            return trimTail(trimHead(str));
        }
        return null;
    }

    public static String replaceBlankWith(String str, String replacement)
    {
        if (str != null)
        {
            return str.replaceAll("[　\\s]+", replacement);
        }
        return null;
    }

    /**
     * Returns true for null, empty or whitespace-only text, counting the ideographic space.
     */
    public static boolean isEmptyWithTrim(String str)
    {
        return isEmpty(trim(str));
    }

    /**
     * 将字符串以","分割为List
     *
     * @param str
     * @return
     */
    public static List<String> splitToStrList(String str)
    {
        return split(str, ',', new TypeConvertor<String>()
        {
            @Override
            public String convert(String part)
            {
                return part;
            }
        });
    }

    /**
     * 将字符串以separatorChar分割，并用转换器转为T类型的List
     *
     * @param str
     * @param separatorChar
     * @param convertor
     * @param <T>
     * @return
     */
    public static <T> List<T> split(String str, char separatorChar, TypeConvertor<T> convertor)
    {
        // Returns null, not an empty list, when the input is null or blank.
        if (isEmptyWithTrim(str))
        {
            return null;
        }
        // This resolves to StringUtils.split(String, char), which drops empty tokens, so "a,,b"
        // yields two parts; each part is trimmed before conversion.
        String[] partStrs = split(str, separatorChar);
        if (partStrs == null || partStrs.length == 0)
        {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (String partStr : partStrs)
        {
            list.add(convertor.convert(trim(partStr)));
        }
        return list;
    }

    /**
     * 类型转换器，在分割字符串时，转换各个value值
     *
     * @param <T>
     */
    public static interface TypeConvertor<T>
    {
        public T convert(String part);
    }

    /**
     * 清除HTML标签
     *
     * @param inputString 传入的HTML
     * @return 返回不带HTML标签的字符串，如果为null或空串则返回空字符串
     */
    public static String trimHtml(String inputString)
    {
        if (inputString != null && inputString.length() > 0)
        {
            // Removes everything from each < to the next >, so "<b>hi</b>" gives "hi".
            return inputString.replaceAll("<([^>])*>", "");
        }
        return "";
    }

    /**
     * 用正则表达式提取HTML中img标签的src
     *
     * @param str 传入的HTML字符串
     * @return 图片URL列表，为null或空串时返回null
     */
    public static List<String> getImgSrc(String str)
    {
        if (str != null && str.length() > 0)
        {
            List<String> listImgSrc = new ArrayList<String>();
            // The first pattern finds each img tag and the second takes the first double-quoted
            // src inside it; tags without such a src are skipped, so <img src="a.png"> adds a.png.
            Pattern p = Pattern.compile("<\\s*img\\s+([^>]*)\\s*>", Pattern.CASE_INSENSITIVE);
            Pattern p2 = Pattern.compile("src=\"([^\"]+)\"", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(str);
            while (m.find())
            {
                Matcher m2 = p2.matcher(m.group());
                if (m2.find())
                {
                    listImgSrc.add(m2.group(1));
                }
            }
            return listImgSrc;
        }
        return null;
    }

    /**
     * 将字符串首个字符改为大写
     *
     * @param str
     * @return
     */
    public static String upperHeadChar(String str)
    {
        // Expects a non-empty string; null or "" fails before any change is made.
        char[] chs = str.toCharArray();
        chs[0] = Character.toUpperCase(chs[0]);
        return String.valueOf(chs);
    }
}
