/*
 * Renames a table within its schema and then sets its comment from the model's name. Both
 * statements are joined by semicolons into one string, passed to SqlRunUtil.doAnySql, and its
 * boolean is returned. The old code selects the table; the new code and name come from
 * TableInfoModel.
 */
package com.gitee.dratadex.core.modular.sqlExe.sql.table;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.gitee.dratadex.core.core.exception.MyException;
import com.gitee.dratadex.core.modular.sqlExe.expEnum.SqlExcExceptionEnum;
import com.gitee.dratadex.core.modular.sqlExe.model.TableInfoModel;
import com.gitee.dratadex.core.modular.sqlExe.util.SqlRunUtil;

/**
 * 更新表SQL
 */
public class UpdateTableSql {

    /**
     * mysql
     * @param oldTableCode 原表编码
     */
    public static boolean mysql(String dsCode, String oldTableCode, TableInfoModel tableInfo) {
        // The checks run in this order: schema code, old code, model, new code. The model is
        // checked for null before its code is read.
        if (StrUtil.isBlank(dsCode)) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_CODE_NOT_NULL);
        }
        if (StrUtil.isBlank(oldTableCode)) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_OLD_TABLE_CODE_NOT_NULL);
        }
        if (ObjectUtil.isNull(tableInfo)) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_INFO_NOT_NULL);
        }
        if (StrUtil.isBlank(tableInfo.getTableCode())) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_TABLE_CODE_NOT_NULL);
        }
        // A missing name becomes an empty comment, and GetTableListSql's query then leaves the
        // renamed table out of its results.
        String newTableName = StrUtil.nullToEmpty(tableInfo.getTableName());
        String newTableCode = tableInfo.getTableCode();
        StringBuffer databaseSQL = new StringBuffer();
        // The string holds two statements. The rename comes first and keeps the table in its
        // schema, so the comment statement must address the table by its new code.
        databaseSQL.append("alter table ")
                .append("`"+ StrUtil.replace(dsCode, "`", "``") +"`")
                .append(".")
                .append("`"+ StrUtil.replace(oldTableCode, "`", "``") +"`")
                .append(" ")
                .append("rename to")
                .append(" ")
                .append("`"+ StrUtil.replace(dsCode, "`", "``") +"`")
                .append(".")
                .append("`"+ StrUtil.replace(newTableCode, "`", "``") +"`")
                .append(";")
                .append("alter table")
                .append(" ")
                .append("`"+ StrUtil.replace(dsCode, "`", "``") +"`")
                .append(".")
                .append("`"+ StrUtil.replace(newTableCode, "`", "``") +"`")
                .append(" ")
                .append("comment =")
                .append(" ")
                .append("'"+ escapeLiteral(newTableName) +"'")
                .append(";");
        return SqlRunUtil.doAnySql(databaseSQL.toString());
    }

    /**
     * 转义字符串字面量中的反斜杠与单引号
     */
    private static String escapeLiteral(String value) {
        // Same escaping as in CreateTableSql: a name such as it's is written as 'it''s' in the
        // comment clause.
        return StrUtil.replace(StrUtil.replace(value, "\\", "\\\\"), "'", "''");
    }

}
