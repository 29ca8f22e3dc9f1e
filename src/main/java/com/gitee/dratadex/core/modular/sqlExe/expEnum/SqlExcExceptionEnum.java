package com.gitee.dratadex.core.modular.sqlExe.expEnum;

import com.gitee.dratadex.core.core.exception.BaseExceptionEnum;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * SQL执行异常枚举
 */
@Getter
@AllArgsConstructor
public enum SqlExcExceptionEnum implements BaseExceptionEnum {

    /**
     * 数据库编码为空
     */
    DATABASE_CODE_NOT_NULL(3001, "数据库编码不能为空"),

    /**
     * 表信息为空
     */
    DATABASE_INFO_NOT_NULL(3002, "表信息不能为空"),

    /**
     * 表编码为空
     */
    DATABASE_TABLE_CODE_NOT_NULL(3003, "表编码不能为空"),

    /**
     * 原表编码为空
     */
    DATABASE_OLD_TABLE_CODE_NOT_NULL(3004, "原表编码不能为空");

    /**
     * 异常编码
     */
    private final Integer code;

    /**
     * 异常信息
     */
    private final String message;
}
