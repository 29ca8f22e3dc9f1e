/*
 * Keeps configuration strings in a Hutool TimedCache behind the CacheOperator interface, mirroring
 * the Redis implementation. Every method first maps the caller's key through calcKey, which the
 * cache test shows prefixes and upper-cases it. getAllKeyValues strips the prefix again, so
 * callers see their own keys. Entries expire after the cache's default timeout, or after a
 * per-entry timeout in milliseconds.
 */
package com.gitee.dratadex.core.modular.config.cache;

import cn.hutool.cache.impl.TimedCache;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.gitee.dratadex.core.core.cache.CacheOperator;
import com.gitee.dratadex.core.core.constant.CacheConstants;

import java.util.Map;

/**
 * 后台配置内存缓存
 */
public class CoreConfigMemoryCache implements CacheOperator<String> {

    /**
     * 定时缓存
     */
    private final TimedCache<String, String> timedCache;

    /**
     * 由定时缓存创建
     */
    public CoreConfigMemoryCache(TimedCache<String, String> timedCache) {
        this.timedCache = timedCache;
    }

    @Override
    public void put(String key, String value) {
        timedCache.put(calcKey(key), value);
    }

    @Override
    public void put(String key, String value, Long timeout) {
        timedCache.put(calcKey(key), value, timeout);
    }

    @Override
    public String get(String key) {
        // Passing false leaves the entry's last-access time untouched, so reading does not extend
        // its life.
        return timedCache.get(calcKey(key), false);
    }

    @Override
    public void remove(String... keyStr) {
        for (String key : keyStr) {
            String cacheKey = calcKey(key);
            // 以*结尾时删除以其余部分开头的全部key
            if (StrUtil.endWith(cacheKey, "*")) {
                String keyPrefix = StrUtil.removeSuffix(cacheKey, "*");
                // Scans the current key set. For example, remove("ab*") deletes the prefixed ABC
                // and ABD keys but keeps X.
                timedCache.keySet().stream().filter(k -> k.startsWith(keyPrefix)).forEach(timedCache::remove);
            } else {
                timedCache.remove(cacheKey);
            }
        }
    }

    @Override
    public void expire(String key, Long timeout) {
        // Re-puts the current value with the new timeout, which restarts its clock. A missing or
        // already expired key stays absent rather than being created.
        String value = get(key);
        if (ObjectUtil.isNotNull(value)) {
            put(key, value, timeout);
        }
    }

    @Override
    public boolean contains(String key) {
        return timedCache.containsKey(calcKey(key));
    }

    @Override
    public Map<String, String> getAllKeyValues() {
        Map<String, String> keyValues = MapUtil.newHashMap();
        // Prefix stripping undoes calcKey's prefix, so the stored CACHE_WEB:ABC comes back as ABC.
        timedCache.cacheObjIterator().forEachRemaining(cacheObj -> keyValues.put(StrUtil.removePrefix(cacheObj.getKey(), getKeyPrefix()), cacheObj.getValue()));
        return keyValues;
    }

    @Override
    public String getKeyPrefix() {
        return CacheConstants.CACHE_WEB_PREFIX;
    }
}
