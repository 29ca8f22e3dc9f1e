package com.gitee.dratadex.core.modular.i18n.expEnum;

import com.gitee.dratadex.core.core.annotion.I18nException;
import com.gitee.dratadex.core.core.constant.I18nConstant;
import com.gitee.dratadex.core.core.exception.BaseExceptionEnum;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 后台国际化异常枚举
 */
@Getter
@AllArgsConstructor
@I18nException(module = I18nConstant.MODULE_NAME)
public enum CoreI18nExceptionEnum implements BaseExceptionEnum {

    /**
     * 国际化名称重复
     */
    I18N_NAME_CHONGFU(2001, "国际化名称重复"),

    /**
     * 国际化编码重复
     */
    I18N_CODE_CHONGFU(2002, "国际化编码重复"),

    /**
     * 国际化不存在
     */
    I18N_NOT_NULL(2003, "国际化不存在");

    /**
     * 异常编码
     */
    private final Integer code;

    /**
     * 异常信息
     */
    private final String message;
}
