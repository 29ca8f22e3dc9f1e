/*
 * Lists the MySQL schemas visible to the connection by running "show databases" and drops four
 * system schemas by exact name. Each remaining name is wrapped in a DbInfoModel that has only its
 * code set, in the order of the result rows. An empty list is returned when no schemas remain.
 */
package com.gitee.dratadex.core.modular.sqlExe.sql.database;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.Dict;

import com.gitee.dratadex.core.modular.sqlExe.model.DbInfoModel;
import com.gitee.dratadex.core.modular.sqlExe.util.SqlRunUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 获取数据库SQL
 */
public class GetDatabaseSql {

    /**
     * mysql
     */
    public static List<DbInfoModel> mysql() {
        // 创建数据库集合
        List<DbInfoModel> dbInfoList = CollectionUtil.newArrayList();
        // 排除数据库集合
        List<String> paichuDbList = Arrays.asList(
                "__recycle_bin__",
                "information_schema",
                "mysql",
                "performance_schema");
        // sql编辑
        StringBuffer databaseSQL = new StringBuffer();
        databaseSQL.append("show databases");
        List<Dict> dbInfoDictList = SqlRunUtil.selectList(databaseSQL.toString());
        if (dbInfoDictList.size() > 0) {
            // 遍历
            for (Dict dbInfoDict : dbInfoDictList) {
                // Each row is read by the key "database". A row without that key gives a null
                // code, which matches none of the excluded names and is stored as it is.
                String dbCode = dbInfoDict.getStr("database");
                if (paichuDbList.contains(dbCode)) {
                    // 排除数据库 跳过
                    continue;
                }
                // 数据库对象转换
                DbInfoModel dbInfo = new DbInfoModel();
                dbInfo.setDbCode(dbCode);
                // 加入到集合中
                dbInfoList.add(dbInfo);
            }
        }
        // 返回数据库集合
        return dbInfoList;
    }

}
