package com.gitee.dratadex.core.modular.i18n.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 后台国际化实体
 */
@Data
@TableName("core_i18n")
public class CoreI18nEntity {

    /**
     * 主键
     */
    @TableId
    private Long id;

    /**
     * 国际化名称
     */
    private String i18nName;

    /**
     * 国际化编码
     */
    private String i18nCode;

    /**
     * 状态
     */
    private Integer status;
}
