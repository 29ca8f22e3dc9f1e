/*
 * Runs the same scenario against the memory and Redis caches to check that they behave alike. Keys
 * are prefixed and upper-cased, lookups ignore case, a trailing * removes by prefix, and timed and
 * expired entries vanish. A Redis key outside the prefix is planted first and checked last,
 * proving that removing "*" touches only prefixed keys.
 */
package com.gitee.dratadex.example;

import com.gitee.dratadex.core.core.cache.CacheOperator;
import com.gitee.dratadex.core.modular.config.cache.CoreConfigMemoryCache;
import com.gitee.dratadex.core.modular.config.cache.CoreConfigRedisCache;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 内存缓存与Redis缓存测试
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class CoreConfigCacheTest {

    @Resource
    private CoreConfigMemoryCache coreConfigMemoryCache;

    @Resource
    private CoreConfigRedisCache coreConfigRedisCache;

    @Resource
    private StringRedisTemplate stringRedisTemplate;

    @Test
    void bothCachesKeepPrefixedUpperCaseKeys() throws InterruptedException {
        stringRedisTemplate.opsForValue().set("OTHER:KEY", "other");
        for (CacheOperator<String> cache : List.of(coreConfigMemoryCache, coreConfigRedisCache)) {
            // Clears leftovers from earlier runs; without this, getAllKeyValues would return extra
            // entries.
            cache.remove("*");
            assertEquals("CACHE_WEB:ABC", cache.calcKey("abc"));
            cache.put("abc", "1");
            cache.put("abd", "2");
            cache.put("x", "3");
            // Lowercase abc was stored, so reading ABC succeeds only because calcKey upper-cases
            // both keys.
            assertEquals("1", cache.get("ABC"));
            assertEquals(Map.of("ABC", "1", "ABD", "2", "X", "3"), cache.getAllKeyValues());
            assertEquals(Set.of("ABC", "ABD", "X"), new HashSet<>(cache.getAllKeys()));
            assertEquals(Set.of("1", "2", "3"), new HashSet<>(cache.getAllValues()));

            cache.remove("ab*");
            assertEquals(Set.of("X"), new HashSet<>(cache.getAllKeys()));
            cache.remove("x");
            assertFalse(cache.contains("x"));

            // One entry gets its timeout at put time; the other is stored without one and then
            // given a timeout through expire.
            cache.put("timed", "4", 300L);
            cache.put("expired", "5");
            cache.expire("expired", 300L);
            assertTrue(cache.contains("timed") && cache.contains("expired"));
            // 600 ms is twice the 300 ms timeout, which leaves a margin for both entries to
            // expire.
            Thread.sleep(600);
            assertFalse(cache.contains("timed") || cache.contains("expired"));
        }
        assertEquals("other", stringRedisTemplate.opsForValue().get("OTHER:KEY"));
    }
}
