/*
 * Wraps MessageDigest to turn text or bytes into Base64 or upper-case hex digests, with an
 * optional salt joined as content:salt, and builds a canonical request string from an API path and
 * a parameter map. generateRequestInfo joins generateRequestApiInfo and generateRequestParamsInfo
 * with "?"; the parameter part sorts keys and drops excluded keys and values rejected by
 * isSkipWhenGenerateRequestParamsInfo. The digest methods catch every exception and return null,
 * so callers must handle null for an unknown algorithm name.
 */
package com.telverex.common.core.util;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 加密算法的包装
 *
 */
public class EncryptUtil
{
    /**
     * 摘要后进行Base64编码
     * @param content
     * @param algorithm 摘要算法
     * @return
     */
    public static String digestEncode(String content, String algorithm)
    {
        try
        {
            // 使用算法得到密文
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            // Encoding as UTF-8 keeps the digest independent of the platform default charset, so
            // the same text hashes identically on every host.
            byte[] digest = messageDigest.digest(content.getBytes("UTF-8"));

            // base64做得更简洁
            Base64.Encoder encoder = Base64.getEncoder();
            digest = encoder.encode(digest);

            return new String(digest);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * 对文件二进制层面进行校验，得到MD5校验值
     * @param fileContent
     * @return
     */
    public static String digestFileBytes(byte[] fileContent)
    {

        try
        {

            char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
                    'f'};
            // 使用算法得到密文
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] mds = messageDigest.digest(fileContent);

            // Two hex characters per digest byte: a 16-byte MD5 digest yields 32 characters.
            char str[] = new char[mds.length * 2];
            int k = 0;
            for (int i = 0; i < mds.length; i++)
            {
                byte byte0 = mds[i];
                // The byte is sign-extended when promoted to int, so the mask after the shift is
                // required; byte 0xAB (-85) gives high nibble 0xA and low nibble 0xB, i.e. "ab"
                // before upper-casing.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }

            return new String(str).toUpperCase();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * 消息认证标准摘要算法,如MD5 , sha-1
     * 
     * @param content 认证内容
     * @param algorithm 摘要算法
     * @return
     */
    public static String TelveRexDigestEncode(String content, String algorithm)
    {
        try
        {

            char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
                    'f'};
            // 使用算法得到密文
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            byte[] mds = messageDigest.digest(content.getBytes("UTF-8"));

            char str[] = new char[mds.length * 2];
            int k = 0;
            for (int i = 0; i < mds.length; i++)
            {
                byte byte0 = mds[i];
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }

            return new String(str).toUpperCase();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * 消息认证标准摘要算法,如MD5 , sha-1
     * 
     * @param content 认证内容
     * @param salt 耦合盐
     * @param algorithm 摘要算法
     * @return
     */
    public static String TelveRexDigestEncode(String content, String salt, String algorithm)
    {
        // A salt that is null or only whitespace is ignored; otherwise content "abc" with salt "x"
        // is digested as "abc:x".
        return (salt != null && salt.trim().length() > 0) ? TelveRexDigestEncode(content + ":" + salt, algorithm)
                : TelveRexDigestEncode(content, algorithm);
    }

    /**
     * 生成请求接口信息
     * 
     * @param base
     * @param pid
     * @param code
     * @param alias
     * @return
     */
    public static String generateRequestApiInfo(String base, Long pid, String code, String alias)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(base);
        // At most one segment is added, chosen as alias, then code, then pid, with blank strings
        // counting as absent; base "/api" with blank alias and code "list" gives "/api/list", and
        // with all three absent the base comes back unchanged.
        if (alias != null && alias.trim().length() > 0)
        {
            sb.append("/");
            sb.append(alias);
        }
        else if (code != null && code.trim().length() > 0)
        {
            sb.append("/");
            sb.append(code);
        }
        else if (pid != null)
        {
            sb.append("/");
            sb.append(pid);
        }

        return new String(sb);

    }

    /**
     * 生成请求参数信息
     * 
     * @param requestParamMap
     * @param exclude 需要排除的键名
     * @return
     */
    public static String generateRequestParamsInfo(Map<String, Object> requestParamMap, String... exclude)
    {
        // A null or empty map yields an empty string rather than null.
        if (requestParamMap != null && requestParamMap.size() > 0)
        {
            List<String> list = null;

            if (exclude == null)
            {
                list = new ArrayList<>();
            }
            else
            {
                list = Arrays.asList(exclude);
            }

            List<String> keys = new ArrayList<>(requestParamMap.keySet());
            // Sorting the keys makes the output independent of the map's iteration order, so equal
            // parameter sets produce the same string.
            Collections.sort(keys);
            StringBuffer sb = new StringBuffer();

            // 第一个键值
            if (!list.contains(keys.get(0)) && !isSkipWhenGenerateRequestParamsInfo(requestParamMap.get(keys.get(0))))
            {
                sb.append(keys.get(0));
                sb.append("=");
                sb.append(requestParamMap.get(keys.get(0)));
            }

            for (int i = 1; i < keys.size(); i++)
            {

                if (!list.contains(keys.get(i))
                        && !isSkipWhenGenerateRequestParamsInfo(requestParamMap.get(keys.get(i))))
                {
                    if (sb.length() > 0)
                    {
                        sb.append("&");
                    }
                    sb.append(keys.get(i));
                    sb.append("=");
                    sb.append(requestParamMap.get(keys.get(i)));
                }
            }
            return new String(sb);
        }
        else
        {
            return "";
        }
    }


    /**
     * 生成请求参数信息时，跳过某些非常规键值
     * @param value
     * @return
     */
    private static Boolean isSkipWhenGenerateRequestParamsInfo(Object value)
    {
        // Null, array, Map and Collection values are left out of the parameter string; any other
        // value is written through its string form.
        if (value == null)
        {
            return true;
        }
        else if (value.getClass().isPrimitive())
        {
            return false;
        }
        else if (value.getClass().isArray())
        {
            return true;
        }
        else if (value instanceof Map)
        {
            return true;
        }
        else if (value instanceof Collection)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public static String generateRequestInfo(String base, Long pid, String code, String alias,
            Map<String, Object> requestParamMap, String... exclude)
    {

        // The "?" is appended even when the parameter part is empty, e.g. "/api/list?" for an
        // empty map.
        return generateRequestApiInfo(base, pid, code, alias) + "?"
                + generateRequestParamsInfo(requestParamMap, exclude);
    }
}
