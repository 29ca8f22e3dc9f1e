/*
 * Runtime annotation that tags exception types with their i18n module and a language, which
 * defaults to zhCN; subclasses inherit it.
 */
package com.gitee.dratadex.core.core.annotion;

import com.gitee.dratadex.core.core.enums.I18nLanguageTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 异常的国际化配置
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface I18nException {
    String module();

    I18nLanguageTypeEnum i18nType() default I18nLanguageTypeEnum.zhCN;
}
