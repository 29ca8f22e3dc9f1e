/*
 * Generic contract for a cache of String keys to values of type T. Implementations supply storage,
 * expiry and the key prefix. The default methods derive key and value views from getAllKeyValues
 * and build stored keys through calcKey.
 */
package com.gitee.dratadex.core.core.cache;

import cn.hutool.core.util.StrUtil;

import java.util.Collection;
import java.util.Map;

/**
 * 缓存操作类
 */
public interface CacheOperator<T> {

    /**
     * 放入缓存
     */
    void put(String key, T value);

    /**
     * 放入缓存，带有效时间
     */
    void put(String key, T value, Long timeout);

    /**
     * 通过key获取缓存
     */
    T get(String key);

    /**
     * 删除key对应的缓存
     */
    void remove(String... keyStr);

    /**
     * 设置缓存有效期
     */
    void expire(String key, Long timeout);

    /**
     * 判断缓存是否存在
     */
    boolean contains(String key);

    /**
     * 获取所有key
     */
    default Collection<String> getAllKeys() {
        return getAllKeyValues().keySet();
    }

    /**
     * 获取所有value
     */
    default Collection<T> getAllValues() {
        return getAllKeyValues().values();
    }

    /**
     * 获取所有key-value
     */
    Map<String, T> getAllKeyValues();

    /**
     * 获取缓存key前缀
     */
    String getKeyPrefix();

    /**
     * 获取key
     */
    default String calcKey(String keyParam) {
        // A blank parameter maps to the bare prefix. Otherwise the parameter is upper-cased, so
        // "abc" under prefix "CACHE_WEB:" becomes "CACHE_WEB:ABC" and differently cased inputs hit
        // one entry.
        if (StrUtil.isBlank(keyParam)) {
            return this.getKeyPrefix();
        }
        return this.getKeyPrefix() + keyParam.toUpperCase();
    }
}
