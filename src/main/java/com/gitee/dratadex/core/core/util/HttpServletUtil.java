/*
 * Fetches the servlet request that Spring's RequestContextHolder binds to the current thread. It
 * returns null instead of failing when no request is bound, such as on a background thread.
 */
package com.gitee.dratadex.core.core.util;

import cn.hutool.core.util.ObjectUtil;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Http请求工具类
 */
public class HttpServletUtil {

    /**
     * 获取当前请求，不在请求中时为null
     */
    public static HttpServletRequest getRequest() {
        ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        return ObjectUtil.isNull(requestAttributes) ? null : requestAttributes.getRequest();
    }
}
