/*
 * Builds and runs a MySQL statement that creates a schema named by the given code, using the utf8
 * character set and utf8_general_ci collation, and returns the boolean that SqlRunUtil.doAnySql
 * reports.
 */
package com.gitee.dratadex.core.modular.sqlExe.sql.database;

import cn.hutool.core.util.StrUtil;

import com.gitee.dratadex.core.core.exception.MyException;
import com.gitee.dratadex.core.modular.sqlExe.expEnum.SqlExcExceptionEnum;
import com.gitee.dratadex.core.modular.sqlExe.util.SqlRunUtil;

/**
 * 创建数据库SQL
 */
public class CreateDatabaseSql {

    /**
     * mysql
     * @param dsCode 数据源编码
     */
    public static boolean mysql(String dsCode) {
        // A blank code is rejected before any SQL is built.
        if (StrUtil.isBlank(dsCode)) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_CODE_NOT_NULL);
        }
        StringBuffer databaseSQL = new StringBuffer();
        // Each backtick inside the code is doubled so the name stays one quoted identifier; for
        // example a`b is sent as `a``b`.
        databaseSQL.append("create database ")
                .append("`"+ StrUtil.replace(dsCode, "`", "``") +"`")
                .append(" default character set ")
                .append("utf8")
                .append(" collate ")
                .append("utf8_general_ci");
        return SqlRunUtil.doAnySql(databaseSQL.toString());
    }

}
