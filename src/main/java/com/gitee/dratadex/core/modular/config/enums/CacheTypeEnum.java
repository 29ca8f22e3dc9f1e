package com.gitee.dratadex.core.modular.config.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 缓存类型枚举
 */
@Getter
@AllArgsConstructor
public enum CacheTypeEnum {

    /**
     * 内存缓存
     */
    MEMORY("MEMORY"),

    /**
     * Redis缓存
     */
    REDIS("REDIS");

    /**
     * 缓存类型编码
     */
    private final String code;
}
