/*
 * Provides thin wrappers over servlet and Spring web request objects for reading headers,
 * parameters, attributes and uploaded files, plus detection of the client IP. The NativeWebRequest
 * overloads reach the underlying servlet request when they need data only it offers.
 */
package com.telverex.common.core.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.MultiValueMap;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

public class RequestUtil {

    public static String getHeader(HttpServletRequest request, String key){
        return request.getHeader(key);
    }

    public static String getParameter(HttpServletRequest request, String key){
        return request.getParameter(key);
    }

    public static String getParameter(NativeWebRequest request, String key){
        return request.getParameter(key);
    }

    public static MultiValueMap<String, MultipartFile> getMultiFiles(NativeWebRequest request){
        // The cast requires the native request to be a multipart request, so this may only be
        // called for multipart submissions.
        MultipartHttpServletRequest req = (MultipartHttpServletRequest)request.getNativeRequest();
        return req.getMultiFileMap();
    }

    public static Object getAttribute(HttpServletRequest request, String key){
        return request.getAttribute(key);
    }

    public static Object getAttribute(NativeWebRequest request, String key, int scope){
        return request.getAttribute(key, scope);
    }

    /**
     * Unlike the servlet overload, this one URL-decodes the header value as UTF-8, so "a%20b"
     * comes back as "a b" and "+" becomes a space; a missing header still returns null.
     */
    public static String getHeader(NativeWebRequest request, String key){
        String res = "";
        try {
            res = request.getHeader(key);
            if(StringUtils.isNotBlank(res)){
                res = URLDecoder.decode(res,"UTF-8");
            }
        } catch (UnsupportedEncodingException e) {

        }
        return res;
    }

    /**
     * Prefers X-Forwarded-For, then X-Real-IP, then the socket's remote address; a header counts
     * as missing when it is empty or equals "unknown" in any letter case.
     */
    public static String getIp(NativeWebRequest request) {
        HttpServletRequest req = request.getNativeRequest(HttpServletRequest.class);
        String ip = req.getHeader("X-Forwarded-For");
        if (StringUtils.isNotEmpty(ip) && !"unKnown".equalsIgnoreCase(ip)) {
            // 多次反向代理后会有多个ip值，第一个ip才是真实ip
            int index = ip.indexOf(",");
            if (index != -1) {
                return ip.substring(0, index);
            } else {
                return ip;
            }
        }
        ip = req.getHeader("X-Real-IP");
        if (StringUtils.isNotEmpty(ip) && !"unKnown".equalsIgnoreCase(ip)) {
            return ip;
        }
        return req.getRemoteAddr();
    }

    /**
     * Returns the attribute previously stored under k, or null, before replacing it with v.
     */
    public static Object setAttribute(HttpServletRequest request, String k , Object v){
        Object ret = getAttribute(request, k);
        request.setAttribute(k, v);
        return ret;
    }
}
