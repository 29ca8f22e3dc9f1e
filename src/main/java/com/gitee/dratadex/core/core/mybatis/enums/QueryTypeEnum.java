package com.gitee.dratadex.core.core.mybatis.enums;

/**
 * 查询比较方式枚举
 */
public enum QueryTypeEnum {

    /**
     * 模糊查询
     */
    LIKE
}
