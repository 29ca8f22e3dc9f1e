package com.gitee.dratadex.core.core.enums;

/**
 * 操作日志类型枚举
 */
public enum OperateLogTypeEnum {

    /**
     * 增加
     */
    ADD,

    /**
     * 删除
     */
    DELETE,

    /**
     * 编辑
     */
    EDIT,

    /**
     * 查询
     */
    QUERY,

    /**
     * 其他
     */
    OTHER
}
