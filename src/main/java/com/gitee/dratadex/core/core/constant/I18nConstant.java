package com.gitee.dratadex.core.core.constant;

import com.gitee.dratadex.core.core.enums.I18nLanguageTypeEnum;

/**
 * I18n国际化的常量信息
 */
public interface I18nConstant {

    /**
     * 模块名
     */
    String MODULE_NAME = "core_i18n";

    /**
     * 国际化语言字段
     */
    String I18N_LANGUAGE = "i18nLanguage";

    /**
     * 默认的国际化语言
     */
    String DEF_I18N_LANGUAGE = I18nLanguageTypeEnum.zhCN.name();

}
