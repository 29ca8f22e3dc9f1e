/*
 * Runs raw SQL against the application's DataSource, which is looked up from the Spring context on
 * each call and wrapped in a Hutool Db. A failed statement is logged and reported as false. A
 * failed query is rethrown as Hutool's unchecked DbRuntimeException, so callers need no checked
 * handling.
 */
package com.gitee.dratadex.core.modular.sqlExe.util;

import cn.hutool.core.lang.Dict;
import cn.hutool.db.Db;
import cn.hutool.db.DbRuntimeException;
import cn.hutool.extra.spring.SpringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SQL执行工具类
 */
public class SqlRunUtil {

    private static final Logger log = LoggerFactory.getLogger(SqlRunUtil.class);

    /**
     * 执行任意SQL，数据库拒绝时记录日志并返回false
     */
    public static boolean doAnySql(String sql) {
        try {
            Db.use(SpringUtil.getBean(DataSource.class)).execute(sql);
            return true;
        } catch (SQLException e) {
            // Logs the statement text together with the exception, so the failing SQL appears in
            // the log.
            log.error("执行SQL失败：{}", sql, e);
            return false;
        }
    }

    /**
     * 查询SQL，行的key不区分大小写
     */
    public static List<Dict> selectList(String sql) {
        try {
            // The query result is copied into a new ArrayList before it is returned.
            return new ArrayList<>(Db.use(SpringUtil.getBean(DataSource.class)).query(sql));
        } catch (SQLException e) {
            throw new DbRuntimeException(e);
        }
    }
}
