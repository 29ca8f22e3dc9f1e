/*
 * Removes every row from one table with truncate and keeps the table's structure, after rejecting
 * a blank schema or table code; returns the boolean from SqlRunUtil.doAnySql.
 */
package com.gitee.dratadex.core.modular.sqlExe.sql.table;

import cn.hutool.core.util.StrUtil;

import com.gitee.dratadex.core.core.exception.MyException;
import com.gitee.dratadex.core.modular.sqlExe.expEnum.SqlExcExceptionEnum;
import com.gitee.dratadex.core.modular.sqlExe.util.SqlRunUtil;

/**
 * 清空表SQL
 */
public class EmptyTableDataSql {

    /**
     * mysql
     */
    public static boolean mysql(String dsCode, String tableCode) {
        if (StrUtil.isBlank(dsCode)) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_CODE_NOT_NULL);
        }
        if (StrUtil.isBlank(tableCode)) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_TABLE_CODE_NOT_NULL);
        }
        StringBuffer databaseSQL = new StringBuffer();
        // Identifiers are built as in DeleteTableSql: each is backtick-quoted with inner backticks
        // doubled, so a schema a`b becomes `a``b`.
        databaseSQL.append("truncate table ")
                .append("`"+ StrUtil.replace(dsCode, "`", "``") +"`")
                .append(".")
                .append("`"+ StrUtil.replace(tableCode, "`", "``") +"`");
        return SqlRunUtil.doAnySql(databaseSQL.toString());
    }

}
