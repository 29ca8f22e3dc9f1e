package com.gitee.dratadex.core.modular.sqlExe.model;

import lombok.Data;

/**
 * 表信息
 */
@Data
public class TableInfoModel {

    /**
     * 表名称（表注释）
     */
    private String tableName;

    /**
     * 表编码
     */
    private String tableCode;
}
