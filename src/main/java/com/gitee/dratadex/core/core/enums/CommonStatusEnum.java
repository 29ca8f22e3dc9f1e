package com.gitee.dratadex.core.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 公共状态枚举
 */
@Getter
@AllArgsConstructor
public enum CommonStatusEnum {

    /**
     * 启用
     */
    ENABLE(0),

    /**
     * 禁用
     */
    DISABLE(1);

    /**
     * 状态编码
     */
    private final Integer code;
}
