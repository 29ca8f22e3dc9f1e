/*
 * Drops the MySQL schema named by the given code and returns the boolean from SqlRunUtil.doAnySql.
 * A blank code is rejected first, and four system schemas are skipped without running any SQL.
 */
package com.gitee.dratadex.core.modular.sqlExe.sql.database;

import cn.hutool.core.util.StrUtil;

import com.gitee.dratadex.core.core.exception.MyException;
import com.gitee.dratadex.core.modular.sqlExe.expEnum.SqlExcExceptionEnum;
import com.gitee.dratadex.core.modular.sqlExe.util.SqlRunUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 删除数据库SQL
 */
public class DeleteDatabaseSql {

    /**
     * mysql
     * @param dsCode 数据源编码
     */
    public static boolean mysql(String dsCode) {
        if (StrUtil.isBlank(dsCode)) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_CODE_NOT_NULL);
        }
        // 排除数据库集合
        List<String> paichuDbList = Arrays.asList(
                "__recycle_bin__",
                "information_schema",
                "mysql",
                "performance_schema");
        // List.contains uses String.equals, so only these exact spellings are skipped;
        // GetDatabaseSql filters out the same four names.
        if (paichuDbList.contains(dsCode)) {
            // 如果是默认数据库 直接跳过 返回true
            return true;
        }
        StringBuffer databaseSQL = new StringBuffer();
        // As in CreateDatabaseSql, inner backticks are doubled, so a name such as a`b is sent as
        // `a``b`.
        databaseSQL.append("drop database ")
                .append("`"+ StrUtil.replace(dsCode, "`", "``") + "`");
        return SqlRunUtil.doAnySql(databaseSQL.toString());
    }

}
