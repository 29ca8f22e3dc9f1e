package com.gitee.dratadex.core.core.enums;

/**
 * 国际化语言类型枚举
 */
public enum I18nLanguageTypeEnum {

    /**
     * 简体中文
     */
    zhCN
}
