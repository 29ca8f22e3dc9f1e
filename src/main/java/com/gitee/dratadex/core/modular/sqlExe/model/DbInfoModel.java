package com.gitee.dratadex.core.modular.sqlExe.model;

import lombok.Data;

/**
 * 数据库信息
 */
@Data
public class DbInfoModel {

    /**
     * 数据库编码
     */
    private String dbCode;
}
