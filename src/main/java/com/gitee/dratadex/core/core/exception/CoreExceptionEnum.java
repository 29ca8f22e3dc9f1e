package com.gitee.dratadex.core.core.exception;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 核心异常枚举
 */
@Getter
@AllArgsConstructor
public enum CoreExceptionEnum implements BaseExceptionEnum {

    /**
     * 重复提交
     */
    REPEAT_SUBMIT(1001, "请勿重复提交");

    /**
     * 异常编码
     */
    private final Integer code;

    /**
     * 异常信息
     */
    private final String message;
}
