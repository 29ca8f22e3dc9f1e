/*
 * Creates a table in the given schema with fixed columns: a bigint id primary key, plus creator,
 * creation time, updater and update time, each stored as varchar(20). The model's name becomes the
 * table comment, and only the code and name are read from TableInfoModel. Schema and table codes
 * are quoted as backtick identifiers, and the comment as an escaped string literal. The statement
 * goes to SqlRunUtil.doAnySql, and its boolean is returned.
 */
package com.gitee.dratadex.core.modular.sqlExe.sql.table;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.gitee.dratadex.core.core.exception.MyException;
import com.gitee.dratadex.core.modular.sqlExe.expEnum.SqlExcExceptionEnum;
import com.gitee.dratadex.core.modular.sqlExe.model.TableInfoModel;
import com.gitee.dratadex.core.modular.sqlExe.util.SqlRunUtil;

/**
 * 创建表SQL
 */
public class CreateTableSql {

    /**
     * mysql
     */
    public static boolean mysql(String dsCode, TableInfoModel tableInfo) {
        // The checks run in this order: schema code, then model, then table code. This way the
        // model is null-checked before getTableCode is called.
        if (StrUtil.isBlank(dsCode)) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_CODE_NOT_NULL);
        }
        if (ObjectUtil.isNull(tableInfo)) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_INFO_NOT_NULL);
        }
        if (StrUtil.isBlank(tableInfo.getTableCode())) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_TABLE_CODE_NOT_NULL);
        }
        // tableName becomes the table comment. GetTableListSql skips tables whose comment is
        // empty, so a blank or missing name keeps the table out of that list.
        String tableName = StrUtil.nullToEmpty(tableInfo.getTableName());
        String tableCode = tableInfo.getTableCode();
        StringBuffer databaseSQL = new StringBuffer();
        // The column definitions never change; only the two identifiers and the comment depend on
        // the input.
        databaseSQL.append("create table ")
                .append("`"+ StrUtil.replace(dsCode, "`", "``") +"`")
                .append(".")
                .append("`"+ StrUtil.replace(tableCode, "`", "``") +"`")
                .append(" ( ")
                .append("id bigint(20) ")
                .append("primary key").append(" comment '主键'")
                .append(",")
                .append("create_user varchar(20) ") .append(" comment '创建人'")
                .append(",")
                .append("create_time varchar(20) ").append(" comment '创建时间'")
                .append(",")
                .append("update_user varchar(20) ").append(" comment '更新人'")
                .append(",")
                .append("update_time varchar(20) ").append(" comment '更新时间'")
                .append(" ) ")
                .append("comment = ").append("'"+ escapeLiteral(tableName) +"'");
        return SqlRunUtil.doAnySql(databaseSQL.toString());
    }

    /**
     * 转义字符串字面量中的反斜杠与单引号
     */
    private static String escapeLiteral(String value) {
        // Backslashes are doubled and single quotes are doubled, so it's becomes it''s and a\b
        // becomes a\\b, and MySQL reads the literal back as the original text.
        return StrUtil.replace(StrUtil.replace(value, "\\", "\\\\"), "'", "''");
    }

}
