/*
 * Registers the operation-log service and the OperateLogAop aspect. The service gives way to any
 * CoreOpLogService bean the application defines, while the aspect is always registered.
 */
package com.gitee.dratadex.core.config;

import com.gitee.dratadex.core.core.aop.OperateLogAop;
import com.gitee.dratadex.core.modular.opLog.service.CoreOpLogService;
import com.gitee.dratadex.core.modular.opLog.service.impl.CoreOpLogServiceImpl;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 操作日志配置类
 */
@Configuration
public class CoreOpLogConfig {

    /**
     * CoreOpLogServiceImpl is used only when no other CoreOpLogService bean is present.
     */
    @Bean
    @ConditionalOnMissingBean(CoreOpLogService.class)
    public CoreOpLogService coreOpLogService() {
        return new CoreOpLogServiceImpl();
    }

    /**
     * 操作日志切面
     */
    @Bean
    public OperateLogAop operateLogAop() {
        return new OperateLogAop();
    }
}
