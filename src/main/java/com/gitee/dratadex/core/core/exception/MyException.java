/*
 * Unchecked business exception whose message and code both come from a BaseExceptionEnum; callers
 * read the code back through getCode.
 */
package com.gitee.dratadex.core.core.exception;

import lombok.Getter;

/**
 * 自定义业务异常
 */
@Getter
public class MyException extends RuntimeException {

    /**
     * 异常编码
     */
    private final Integer code;

    /**
     * 由异常枚举创建异常
     */
    public MyException(BaseExceptionEnum exceptionEnum) {
        super(exceptionEnum.getMessage());
        this.code = exceptionEnum.getCode();
    }
}
