/*
 * Holds the cache key prefixes for web and app, plus expiry durations in milliseconds. For
 * example, 60000L * 10 gives 600000 ms for ten minutes, and one year is 31536000000 ms, or 365
 * days. The multi-hour and multi-day values multiply the one-hour (3600000) and one-day (86400000)
 * bases.
 */
package com.gitee.dratadex.core.core.constant;

/**
 * 缓存的常量信息
 */
public interface CacheConstants {

    /**
     * 缓存前缀
     */
    String CACHE_WEB_PREFIX = "CACHE_WEB:";
    /**
     * Ends with a colon like the web prefix, so an appended key reads as prefix:key.
     */
    String CACHE_APP_PREFIX = "CACHE_APP:";

    /**
     * 一年
     */
    Long CACHE_EXPIRED_TIME_1_NIAN = 31536000000L;
    /**
     * 10分钟
     */
    Long CACHE_EXPIRED_TIME_10_FENZHONG = 60000L * 10;
    /**
     * 15分钟
     */
    Long CACHE_EXPIRED_TIME_15_FENZHONG = 60000L * 15;
    /**
     * 30分钟
     */
    Long CACHE_EXPIRED_TIME_30_FENZHONG = 60000L * 30;
    /**
     * 1小时
     */
    Long CACHE_EXPIRED_TIME_1_XIAOSHI = 3600000L;
    /**
     * 2小时
     */
    Long CACHE_EXPIRED_TIME_2_XIAOSHI = CACHE_EXPIRED_TIME_1_XIAOSHI * 2;
    /**
     * 3小时
     */
    Long CACHE_EXPIRED_TIME_3_XIAOSHI = CACHE_EXPIRED_TIME_1_XIAOSHI * 3;
    /**
     * 1天
     */
    Long CACHE_EXPIRED_TIME_1_TIAN = 86400000L;
    /**
     * 2天
     */
    Long CACHE_EXPIRED_TIME_2_TIAN = CACHE_EXPIRED_TIME_1_TIAN * 2;
    /**
     * 3天
     */
    Long CACHE_EXPIRED_TIME_3_TIAN = CACHE_EXPIRED_TIME_1_TIAN * 3;
    /**
     * 5天
     */
    Long CACHE_EXPIRED_TIME_5_TIAN = CACHE_EXPIRED_TIME_1_TIAN * 5;
    /**
     * 7天
     */
    Long CACHE_EXPIRED_TIME_7_TIAN = CACHE_EXPIRED_TIME_1_TIAN * 7;
}
