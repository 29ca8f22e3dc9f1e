/*
 * Lists the tables of one schema from information_schema.tables. Each table is returned as a
 * TableInfoModel, with its comment as the name and its table name as the code. Only tables with a
 * non-empty comment are returned; this matches CreateTableSql and UpdateTableSql, which store the
 * display name as the comment. Blank values become null, and the query requests no order.
 */
package com.gitee.dratadex.core.modular.sqlExe.sql.table;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.Dict;
import cn.hutool.core.util.StrUtil;

import com.gitee.dratadex.core.core.exception.MyException;
import com.gitee.dratadex.core.modular.sqlExe.expEnum.SqlExcExceptionEnum;
import com.gitee.dratadex.core.modular.sqlExe.model.TableInfoModel;
import com.gitee.dratadex.core.modular.sqlExe.util.SqlRunUtil;

import java.util.List;

/**
 * 获取表集合SQL
 */
public class GetTableListSql {

    /**
     * mysql
     */
    public static List<TableInfoModel> mysql(String dsCode) {
        if (StrUtil.isBlank(dsCode)) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_CODE_NOT_NULL);
        }
        List<TableInfoModel> tableInfoList = CollectionUtil.newArrayList();
        StringBuffer databaseSQL = new StringBuffer();
        // The schema code is escaped as a string literal because it is compared with the
        // table_schema column value. Rows with an empty comment are excluded in SQL, so the loop
        // sees only commented tables.
        databaseSQL.append("select ")
                .append("table_comment as tableName").append(",")
                .append("table_name as tableCode")
                .append(" from ")
                .append("information_schema.tables")
                .append(" where ")
                .append("table_schema = ").append("'"+ escapeLiteral(dsCode) +"'")
                .append(" and ")
                .append("table_comment != ''");
        List<Dict> tableInfoDictList = SqlRunUtil.selectList(databaseSQL.toString());
        if (tableInfoDictList.size() > 0) {
            for (Dict tableInfoDict : tableInfoDictList) {
                String tableName = tableInfoDict.getStr("tableName");
                String tableCode = tableInfoDict.getStr("tableCode");
                TableInfoModel tableInfo = new TableInfoModel();
                // A comment made only of spaces passes the SQL filter but counts as blank here, so
                // that table is returned with a null name.
                tableInfo.setTableName(StrUtil.isNotBlank(tableName) ? tableName : null);
                tableInfo.setTableCode(StrUtil.isNotBlank(tableCode) ? tableCode : null);
                tableInfoList.add(tableInfo);
            }
        }
        return tableInfoList;
    }

    /**
     * 转义字符串字面量中的反斜杠与单引号
     */
    private static String escapeLiteral(String value) {
        return StrUtil.replace(StrUtil.replace(value, "\\", "\\\\"), "'", "''");
    }

}
