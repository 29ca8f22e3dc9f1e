/*
 * Drops one table, addressed as schema.table, after rejecting a blank schema or table code, and
 * returns the boolean from SqlRunUtil.doAnySql. Unlike DeleteDatabaseSql, no names are exempt.
 */
package com.gitee.dratadex.core.modular.sqlExe.sql.table;

import cn.hutool.core.util.StrUtil;

import com.gitee.dratadex.core.core.exception.MyException;
import com.gitee.dratadex.core.modular.sqlExe.expEnum.SqlExcExceptionEnum;
import com.gitee.dratadex.core.modular.sqlExe.util.SqlRunUtil;

/**
 * 删除表SQL
 */
public class DeleteTableSql {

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
        // Each part is quoted on its own with inner backticks doubled, so the dot is read as the
        // schema separator even when a code itself contains a dot.
        databaseSQL.append("drop table ")
                .append("`"+ StrUtil.replace(dsCode, "`", "``") +"`")
                .append(".")
                .append("`"+ StrUtil.replace(tableCode, "`", "``") +"`");
        return SqlRunUtil.doAnySql(databaseSQL.toString());
    }

}
