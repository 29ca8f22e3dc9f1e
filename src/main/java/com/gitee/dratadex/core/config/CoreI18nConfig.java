/*
 * Supplies CoreI18nServiceImpl as the CoreI18nService bean, but only when the application has not
 * already defined a bean of that type.
 */
package com.gitee.dratadex.core.config;

import com.gitee.dratadex.core.modular.i18n.service.CoreI18nService;
import com.gitee.dratadex.core.modular.i18n.service.impl.CoreI18nServiceImpl;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * i18n配置类
 */
@Configuration
public class CoreI18nConfig {

    @Bean
    @ConditionalOnMissingBean(CoreI18nService.class)
    public CoreI18nService coreI18nService() {
        return new CoreI18nServiceImpl();
    }
}
