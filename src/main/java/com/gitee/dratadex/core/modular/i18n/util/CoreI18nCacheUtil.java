/*
 * Reads backend configuration values and caches them in either a memory store or a Redis store,
 * chosen by the DEFAULT_CACHE setting. getDefCache resolves that setting from memory first, then
 * Redis, then the enabled config row in the database, falling back to the memory type. The write
 * and delete methods call it first and then act only on the store it names. Their dependencies are
 * static and are fetched from the Spring context when the class initializes.
 */
package com.gitee.dratadex.core.modular.i18n.util;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.gitee.dratadex.core.core.enums.CommonStatusEnum;
import com.gitee.dratadex.core.modular.config.cache.CoreConfigMemoryCache;
import com.gitee.dratadex.core.modular.config.cache.CoreConfigRedisCache;
import com.gitee.dratadex.core.modular.config.entity.CoreConfigEntity;
import com.gitee.dratadex.core.modular.config.enums.CacheTypeEnum;
import com.gitee.dratadex.core.modular.config.service.CoreConfigService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 后台国际化缓存操作类
 *
 */
@Service
public class CoreI18nCacheUtil {

    /**
     * These beans are looked up once, during class initialization, so the class must not be first
     * used before the Spring context holds them.
     */
    private final static CoreConfigService coreConfigService = SpringUtil.getBean(CoreConfigService.class);
    private final static CoreConfigMemoryCache coreConfigMemoryCache = SpringUtil.getBean(CoreConfigMemoryCache.class);
    private final static CoreConfigRedisCache coreConfigRedisCache = SpringUtil.getBean(CoreConfigRedisCache.class);

    /**
     * 查询后台配置
     *
     */
    public static String getValByCode(String code) {
        // Returns null for a blank code, or when no enabled row has that code; disabled rows are
        // left out by the status filter.
        String value = null;
        if (StrUtil.isNotBlank(code)) {
            LambdaQueryWrapper<CoreConfigEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(CoreConfigEntity::getCode, code).eq(CoreConfigEntity::getStatus, CommonStatusEnum.ENABLE.getCode());
            // MyBatis-Plus getOne fails when more than one row matches, so a code must be unique
            // among enabled configs.
            CoreConfigEntity coreConfig = coreConfigService.getOne(queryWrapper);
            if (ObjectUtil.isNotNull(coreConfig)) {
                value = coreConfig.getValue();
            }
        }
        return value;
    }

    /**
     * 获取默认缓存
     *
     */
    public static String getDefCache() {
        // The memory store is checked first; a non-blank value there ends the lookup without
        // touching Redis.
        String defCache = coreConfigMemoryCache.get("DEFAULT_CACHE");
        if (StrUtil.isNotBlank(defCache)) {
            return defCache;
        }
        defCache = coreConfigRedisCache.get("DEFAULT_CACHE");
        // Only a null or empty Redis value leads to the database read; any other Redis value is
        // returned as found.
        if (ObjectUtil.isEmpty(defCache)) {
            String currentDefCache = getValByCode("DEFAULT_CACHE");
            if (StrUtil.isNotBlank(currentDefCache)) {
                // The setting is cached in the store it names, so a REDIS value lands in Redis and
                // is found by the Redis check next time; a value matching neither type is returned
                // but cached nowhere.
                if (CacheTypeEnum.MEMORY.getCode().equals(currentDefCache)) {
                    coreConfigMemoryCache.put("DEFAULT_CACHE", currentDefCache);
                }
                if (CacheTypeEnum.REDIS.getCode().equals(currentDefCache)) {
                    coreConfigRedisCache.put("DEFAULT_CACHE", currentDefCache);
                }
                defCache = currentDefCache;
            } else {
                // With no configured value the memory type becomes the default and is stored in
                // memory, so later calls stop at the first check.
                defCache = CacheTypeEnum.MEMORY.getCode();
                coreConfigMemoryCache.put("DEFAULT_CACHE", defCache);
            }
        }
        return defCache;
    }

    /**
     * 增加后台配置缓存
     *
     */
    public static void put(String code, String value) {
        // A blank code or value is skipped without error.
        if (StrUtil.isNotBlank(code) && StrUtil.isNotBlank(value)) {
            String defCache = getDefCache();
            if (CacheTypeEnum.MEMORY.getCode().equals(defCache)) {
                coreConfigMemoryCache.put(code, value);
            }
            if (CacheTypeEnum.REDIS.getCode().equals(defCache)) {
                coreConfigRedisCache.put(code, value);
            }
        }
    }

    /**
     * 批量增加后台配置缓存
     *
     */
    public static void putAll(List<CoreConfigEntity> coreConfigList) {
        // An empty list skips even the cache-type lookup; the list itself must not be null, since
        // size is called on it.
        if (coreConfigList.size() > 0) {
            String defCache = getDefCache();
            for (CoreConfigEntity coreConfig : coreConfigList) {
                String cacheKey = coreConfig.getCode();
                String cacheVal = coreConfig.getValue();
                // Unlike put, entries are passed to the store without blank checks on their code
                // or value.
                if (CacheTypeEnum.MEMORY.getCode().equals(defCache)) {
                    coreConfigMemoryCache.put(cacheKey, cacheVal);
                }
                if (CacheTypeEnum.REDIS.getCode().equals(defCache)) {
                    coreConfigRedisCache.put(cacheKey, cacheVal);
                }
            }
        }
    }

    /**
     * 删除后台配置缓存
     *
     */
    public static void deleteByCode(String code) {
        // A blank code is ignored; otherwise the key is removed only from the store that
        // getDefCache names.
        if (StrUtil.isNotBlank(code)) {
            String defCache = getDefCache();
            if (CacheTypeEnum.MEMORY.getCode().equals(defCache)) {
                coreConfigMemoryCache.remove(code);
            }
            if (CacheTypeEnum.REDIS.getCode().equals(defCache)) {
                coreConfigRedisCache.remove(code);
            }
        }
    }

    /**
     * 更新后台配置缓存
     *
     */
    public static void updateValByCode(String code, String value) {
        if (StrUtil.isNotBlank(code) && StrUtil.isNotBlank(value)) {
            String defCache = getDefCache();
            // For either recognized type the entry is removed and then re-added through
            // deleteByCode and put, each of which resolves the cache type again; an unrecognized
            // type changes nothing.
            if (CacheTypeEnum.MEMORY.getCode().equals(defCache)) {
                deleteByCode(code);
                put(code, value);
            }
            if (CacheTypeEnum.REDIS.getCode().equals(defCache)) {
                deleteByCode(code);
                put(code, value);
            }
        }
    }

    /**
     * 删除全部后台配置缓存
     *
     */
    public static void deleteAll() {
        String defCache = getDefCache();
        if (CacheTypeEnum.MEMORY.getCode().equals(defCache)) {
            // The key "*" is passed to remove on whichever store getDefCache picks; what that key
            // matches is up to that cache class.
            coreConfigMemoryCache.remove("*");
        }
        if (CacheTypeEnum.REDIS.getCode().equals(defCache)) {
            coreConfigRedisCache.remove("*");
        }
    }

}
