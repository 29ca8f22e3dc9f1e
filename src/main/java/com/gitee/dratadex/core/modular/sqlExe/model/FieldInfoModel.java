package com.gitee.dratadex.core.modular.sqlExe.model;

import lombok.Data;

/**
 * 表字段信息
 */
@Data
public class FieldInfoModel {

    /**
     * 字段标题（字段注释）
     */
    private String fieldTitle;

    /**
     * 字段名
     */
    private String fieldName;

    /**
     * 实体属性名
     */
    private String entityFieldName;
}
