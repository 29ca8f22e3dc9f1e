/*
 * Registers the beans behind the config module and shared infrastructure: an in-memory and a
 * Redis-backed config cache, a default config service, a MySQL pagination interceptor and the
 * duplicate-submission aspect. It also scans mapper interfaces under every modular subpackage. The
 * service and interceptor defaults give way whenever the application defines its own bean of that
 * type, while the caches and the aspect are always created.
 */
package com.gitee.dratadex.core.config;

import cn.hutool.cache.CacheUtil;
import cn.hutool.cache.impl.TimedCache;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.gitee.dratadex.core.core.aop.NoRepeatSubmitAop;
import com.gitee.dratadex.core.core.constant.CacheConstants;
import com.gitee.dratadex.core.modular.config.cache.CoreConfigMemoryCache;
import com.gitee.dratadex.core.modular.config.cache.CoreConfigRedisCache;
import com.gitee.dratadex.core.modular.config.service.CoreConfigService;
import com.gitee.dratadex.core.modular.config.service.impl.CoreConfigServiceImpl;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * config配置类
 */
@Configuration
@MapperScan("com.gitee.dratadex.core.modular.*.mapper")
public class CoreConfigConfig {

    @Bean
    public CoreConfigMemoryCache coreConfigMemoryCache() {
        // Entries expire CACHE_EXPIRED_TIME_1_NIAN milliseconds after being put, which is
        // 31536000000 ms or 365 days.
        TimedCache<String, String> timedCache = CacheUtil.newTimedCache(CacheConstants.CACHE_EXPIRED_TIME_1_NIAN);
        // 定时清除
        timedCache.schedulePrune(1000);
        return new CoreConfigMemoryCache(timedCache);
    }

    @Bean
    public CoreConfigRedisCache coreConfigRedisCache(RedisTemplate<String, String> coreConfigRedisTemplate) {
        return new CoreConfigRedisCache(coreConfigRedisTemplate);
    }

    @Bean
    @ConditionalOnMissingBean(CoreConfigService.class)
    public CoreConfigService coreConfigService() {
        return new CoreConfigServiceImpl();
    }

    /**
     * MySQL分页插件
     */
    @Bean
    @ConditionalOnMissingBean(MybatisPlusInterceptor.class)
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // DbType.MYSQL selects the MySQL dialect that the interceptor uses to page queries.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MYSQL));
        return interceptor;
    }

    /**
     * 防止重复提交切面
     */
    @Bean
    public NoRepeatSubmitAop noRepeatSubmitAop() {
        // Registered as a bean so that Spring's auto-proxying applies the class's @Aspect advice.
        return new NoRepeatSubmitAop();
    }

}
