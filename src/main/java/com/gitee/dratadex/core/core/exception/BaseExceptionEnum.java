package com.gitee.dratadex.core.core.exception;

/**
 * 异常枚举接口
 */
public interface BaseExceptionEnum {

    /**
     * 获取异常编码
     */
    Integer getCode();

    /**
     * 获取异常信息
     */
    String getMessage();
}
