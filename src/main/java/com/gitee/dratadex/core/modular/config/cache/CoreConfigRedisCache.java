/*
 * Stores configuration strings in Redis through a RedisTemplate, under the same CacheOperator
 * contract as the memory cache, so either can serve as the configuration store. Keys pass through
 * calcKey before every Redis call, and timeouts are in milliseconds. Wildcard removal and
 * getAllKeyValues both use Redis KEYS pattern matching under the prefix.
 */
package com.gitee.dratadex.core.modular.config.cache;

import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.gitee.dratadex.core.core.cache.CacheOperator;
import com.gitee.dratadex.core.core.constant.CacheConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.RedisTemplate;

/**
 * 后台配置Redis缓存
 */
public class CoreConfigRedisCache implements CacheOperator<String> {

    /**
     * Redis操作模板
     */
    private final RedisTemplate<String, String> redisTemplate;

    /**
     * 由Redis操作模板创建
     */
    public CoreConfigRedisCache(RedisTemplate<String, String> redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    @Override
    public void put(String key, String value) {
        // With no timeout, the key persists until it is removed or given an expiry.
        redisTemplate.opsForValue().set(calcKey(key), value);
    }

    @Override
    public void put(String key, String value, Long timeout) {
        redisTemplate.opsForValue().set(calcKey(key), value, timeout, TimeUnit.MILLISECONDS);
    }

    @Override
    public String get(String key) {
        return redisTemplate.opsForValue().get(calcKey(key));
    }

    @Override
    public void remove(String... keyStr) {
        for (String key : keyStr) {
            String cacheKey = calcKey(key);
            // 以*结尾时删除以其余部分开头的全部key
            if (StrUtil.endWith(cacheKey, "*")) {
                // KEYS treats the trailing * as a glob. So remove("*") clears only prefixed keys
                // and leaves others such as OTHER:KEY, as the cache test checks.
                redisTemplate.delete(redisTemplate.keys(cacheKey));
            } else {
                redisTemplate.delete(cacheKey);
            }
        }
    }

    @Override
    public void expire(String key, Long timeout) {
        // Sets a TTL on the existing key without rewriting its value; a missing key stays missing.
        redisTemplate.expire(calcKey(key), timeout, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean contains(String key) {
        // Comparing with Boolean.TRUE turns a null Boolean into false instead of failing on
        // unboxing.
        return Boolean.TRUE.equals(redisTemplate.hasKey(calcKey(key)));
    }

    @Override
    public Map<String, String> getAllKeyValues() {
        Map<String, String> keyValues = MapUtil.newHashMap();
        // Copied to a list so that the keys and the values returned by multiGet line up by index.
        List<String> cacheKeys = new ArrayList<>(redisTemplate.keys(getKeyPrefix() + "*"));
        // 一次取回全部值，期间过期的key取回null
        List<String> values = redisTemplate.opsForValue().multiGet(cacheKeys);
        for (int i = 0; i < cacheKeys.size(); i++) {
            // A null value is dropped rather than reported as a key without a value.
            if (ObjectUtil.isNotNull(values.get(i))) {
                keyValues.put(StrUtil.removePrefix(cacheKeys.get(i), getKeyPrefix()), values.get(i));
            }
        }
        return keyValues;
    }

    @Override
    public String getKeyPrefix() {
        return CacheConstants.CACHE_WEB_PREFIX;
    }
}
