/*
 * Reads the columns of one table from information_schema.columns in ordinal_position order. Each
 * row becomes a FieldInfoModel holding the column comment as title, the column name, and a
 * camel-case form of that name. The schema and table codes are compared against column values, so
 * they go in as escaped string literals, not identifiers. Blank comments or names become null in
 * the model, and a table with no matching columns gives an empty list rather than an error.
 */
package com.gitee.dratadex.core.modular.sqlExe.sql.table;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.Dict;
import cn.hutool.core.util.StrUtil;

import com.gitee.dratadex.core.core.exception.MyException;
import com.gitee.dratadex.core.modular.sqlExe.expEnum.SqlExcExceptionEnum;
import com.gitee.dratadex.core.modular.sqlExe.model.FieldInfoModel;
import com.gitee.dratadex.core.modular.sqlExe.util.SqlRunUtil;

import java.util.List;

/**
 * 获取表字段集合SQL
 */
public class GetTableFieldListSql {

    /**
     * mysql
     */
    public static List<FieldInfoModel> mysql(String dsCode, String tableCode) {
        if (StrUtil.isBlank(dsCode)) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_CODE_NOT_NULL);
        }
        if (StrUtil.isBlank(tableCode)) {
            throw new MyException(SqlExcExceptionEnum.DATABASE_TABLE_CODE_NOT_NULL);
        }
        List<FieldInfoModel> fieldInfoList = CollectionUtil.newArrayList();
        StringBuffer databaseSQL = new StringBuffer();
        // The aliases fieldTitle and fieldName are the keys read back from each Dict in the loop
        // below.
        databaseSQL.append("select ")
                .append("tb.column_comment as fieldTitle").append(",")
                .append("tb.column_name as fieldName")
                .append(" from ")
                .append("information_schema.columns tb")
                .append(" where ")
                .append("tb.table_schema = ").append("'"+ escapeLiteral(dsCode) +"'")
                .append(" and ")
                .append("tb.table_name = ").append("'"+ escapeLiteral(tableCode) +"'")
                .append(" order by ")
                .append("tb.ordinal_position");
        List<Dict> fieldInfoDictList = SqlRunUtil.selectList(databaseSQL.toString());
        if (fieldInfoDictList.size() > 0) {
            for (Dict fieldInfoDict : fieldInfoDictList) {
                String fieldTitle = fieldInfoDict.getStr("fieldTitle");
                String fieldName = fieldInfoDict.getStr("fieldName");
                FieldInfoModel fieldInfo = new FieldInfoModel();
                fieldInfo.setFieldTitle(StrUtil.isNotBlank(fieldTitle) ? fieldTitle : null);
                fieldInfo.setFieldName(StrUtil.isNotBlank(fieldName) ? fieldName : null);
                // StrUtil.toCamelCase turns underscore-separated names into camel case; for
                // example create_user becomes createUser.
                fieldInfo.setEntityFieldName(StrUtil.isNotBlank(fieldName) ? StrUtil.toCamelCase(fieldName) : null);
                fieldInfoList.add(fieldInfo);
            }
        }
        return fieldInfoList;
    }

    /**
     * 转义字符串字面量中的反斜杠与单引号
     */
    private static String escapeLiteral(String value) {
        // For example O'Brien becomes O''Brien and a\b becomes a\\b, so each quoted value stays a
        // single literal.
        return StrUtil.replace(StrUtil.replace(value, "\\", "\\\\"), "'", "''");
    }

}
