package com.gitee.dratadex.core.core.constant;

/**
 * 公共常量基类
 */
public interface CommonConstant {

    /**
     * 登录的请求头
     */
    String AUTHORIZATION = "Authorization";

    /**
     * 用户信息
     */
    String USER_AGENT = "User-Agent";

    /**
     * 未知信息
     */
    String UNKNOWN = "Unknown";
}
