/*
 * Checks CoreI18nCacheUtil against real config rows and both caches. getValByCode reads only
 * enabled rows, and a DEFAULT_CACHE config row picks which cache backs the util, with memory as
 * the fallback. Put, update and delete calls must land only in the chosen cache. Each test starts
 * from an empty config table and empty caches.
 */
package com.gitee.dratadex.example;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.gitee.dratadex.core.core.cache.CacheOperator;
import com.gitee.dratadex.core.core.enums.CommonStatusEnum;
import com.gitee.dratadex.core.modular.config.cache.CoreConfigMemoryCache;
import com.gitee.dratadex.core.modular.config.cache.CoreConfigRedisCache;
import com.gitee.dratadex.core.modular.config.entity.CoreConfigEntity;
import com.gitee.dratadex.core.modular.config.enums.CacheTypeEnum;
import com.gitee.dratadex.core.modular.config.service.CoreConfigService;
import com.gitee.dratadex.core.modular.i18n.util.CoreI18nCacheUtil;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 后台配置查询与缓存测试
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class CoreI18nCacheUtilTest {

    @Resource
    private CoreConfigService coreConfigService;

    @Resource
    private CoreConfigMemoryCache coreConfigMemoryCache;

    @Resource
    private CoreConfigRedisCache coreConfigRedisCache;

    @BeforeEach
    void clean() {
        // An empty wrapper adds no condition, so every config row is removed.
        coreConfigService.remove(Wrappers.emptyWrapper());
        // Both caches are emptied, so entries written in one test cannot satisfy assertions in the
        // next.
        coreConfigMemoryCache.remove("*");
        coreConfigRedisCache.remove("*");
    }

    @Test
    void getValByCodeReadsEnabledRowsOnly() {
        saveConfig("SITE_NAME", "core", CommonStatusEnum.ENABLE);
        saveConfig("SITE_LOGO", "logo", CommonStatusEnum.DISABLE);
        assertEquals("core", CoreI18nCacheUtil.getValByCode("SITE_NAME"));
        // SITE_LOGO exists but is disabled, so it reads as null, just like the missing NONE code.
        assertNull(CoreI18nCacheUtil.getValByCode("SITE_LOGO"));
        assertNull(CoreI18nCacheUtil.getValByCode("NONE"));
    }

    @Test
    void memoryIsTheDefaultCacheWithoutSetting() {
        assertEquals(CacheTypeEnum.MEMORY.getCode(), CoreI18nCacheUtil.getDefCache());
        // Memory must receive the writes, and Redis must not.
        assertDefaultCacheIs(coreConfigMemoryCache, coreConfigRedisCache);
    }

    @Test
    void redisIsTheDefaultCacheWhenSet() {
        // Saving an enabled DEFAULT_CACHE row with the REDIS code switches the util's default
        // cache to Redis for this test.
        saveConfig("DEFAULT_CACHE", CacheTypeEnum.REDIS.getCode(), CommonStatusEnum.ENABLE);
        assertEquals(CacheTypeEnum.REDIS.getCode(), CoreI18nCacheUtil.getDefCache());
        assertDefaultCacheIs(coreConfigRedisCache, coreConfigMemoryCache);
    }

    /**
     * Writes through the util, then reads each cache directly. The chosen cache must hold, update
     * and drop the value, while the other cache never sees it.
     */
    private void assertDefaultCacheIs(CacheOperator<String> cache, CacheOperator<String> otherCache) {
        CoreI18nCacheUtil.put("site_name", "core");
        CoreI18nCacheUtil.put("site_logo", "logo");
        assertEquals("core", cache.get("site_name"));
        assertNull(otherCache.get("site_name"));
        CoreI18nCacheUtil.updateValByCode("site_name", "admin");
        assertEquals("admin", cache.get("site_name"));
        CoreI18nCacheUtil.deleteByCode("site_name");
        assertNull(cache.get("site_name"));
        // deleteAll must empty the chosen cache entirely, including site_logo, which was never
        // deleted by code.
        CoreI18nCacheUtil.deleteAll();
        assertTrue(cache.getAllKeys().isEmpty());
    }

    private void saveConfig(String code, String value, CommonStatusEnum status) {
        CoreConfigEntity coreConfig = new CoreConfigEntity();
        coreConfig.setCode(code);
        coreConfig.setValue(value);
        coreConfig.setStatus(status.getCode());
        coreConfigService.save(coreConfig);
    }
}
