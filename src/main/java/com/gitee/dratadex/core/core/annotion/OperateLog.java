package com.gitee.dratadex.core.core.annotion;

import com.gitee.dratadex.core.core.enums.OperateLogTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作日志注解
 *
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OperateLog {

    /**
     * 日志标题
     */
    String title() default "";

    /**
     * 操作类型（增删改查其他）
     */
    OperateLogTypeEnum opType() default OperateLogTypeEnum.OTHER;

}
