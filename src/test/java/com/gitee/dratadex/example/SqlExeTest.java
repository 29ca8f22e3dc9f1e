/*
 * Runs the MySQL database and table SQL helpers against a live server inside a full Spring Boot
 * context on a random port. One test takes a database through create, list and delete. The other
 * takes a table through create, list, field listing, rename, empty and delete. Both check that
 * blank or null input raises MyException with a specific enum code, and a shared cleanup drops the
 * test database after each test.
 */
package com.gitee.dratadex.example;

import com.gitee.dratadex.core.core.exception.MyException;
import com.gitee.dratadex.core.modular.sqlExe.expEnum.SqlExcExceptionEnum;
import com.gitee.dratadex.core.modular.sqlExe.model.DbInfoModel;
import com.gitee.dratadex.core.modular.sqlExe.model.FieldInfoModel;
import com.gitee.dratadex.core.modular.sqlExe.model.TableInfoModel;
import com.gitee.dratadex.core.modular.sqlExe.sql.database.CreateDatabaseSql;
import com.gitee.dratadex.core.modular.sqlExe.sql.database.DeleteDatabaseSql;
import com.gitee.dratadex.core.modular.sqlExe.sql.database.GetDatabaseSql;
import com.gitee.dratadex.core.modular.sqlExe.sql.table.CreateTableSql;
import com.gitee.dratadex.core.modular.sqlExe.sql.table.DeleteTableSql;
import com.gitee.dratadex.core.modular.sqlExe.sql.table.EmptyTableDataSql;
import com.gitee.dratadex.core.modular.sqlExe.sql.table.GetTableFieldListSql;
import com.gitee.dratadex.core.modular.sqlExe.sql.table.GetTableListSql;
import com.gitee.dratadex.core.modular.sqlExe.sql.table.UpdateTableSql;
import com.gitee.dratadex.core.modular.sqlExe.util.SqlRunUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 数据库与表SQL测试
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SqlExeTest {

    /**
     * Every test creates and drops this schema, so it must not name a database holding data worth
     * keeping.
     */
    private static final String DB_CODE = "core_sql_test";

    /**
     * Runs after each test, including failed ones, so a leftover core_sql_test from a broken run
     * does not make the next create return false.
     */
    @AfterEach
    void dropDatabase() {
        DeleteDatabaseSql.mysql(DB_CODE);
    }

    @Test
    void createListDeleteDatabase() {
        assertTrue(CreateDatabaseSql.mysql(DB_CODE));
        // A second create of a name that already exists returns false rather than throwing.
        assertFalse(CreateDatabaseSql.mysql(DB_CODE));
        List<String> dbCodes = GetDatabaseSql.mysql().stream().map(DbInfoModel::getDbCode).collect(Collectors.toList());
        assertTrue(dbCodes.contains(DB_CODE));
        // The listing leaves out the system schemas mysql and information_schema.
        assertFalse(dbCodes.contains("mysql") || dbCodes.contains("information_schema"));

        // Deleting the mysql schema still returns true, yet the query after it shows the schema is
        // still there.
        assertTrue(DeleteDatabaseSql.mysql("mysql"));
        assertEquals(1, SqlRunUtil.selectList("show databases like 'mysql'").size());
        assertTrue(DeleteDatabaseSql.mysql(DB_CODE));
        assertFalse(GetDatabaseSql.mysql().stream().anyMatch(dbInfo -> DB_CODE.equals(dbInfo.getDbCode())));
        assertRefused(SqlExcExceptionEnum.DATABASE_CODE_NOT_NULL, () -> CreateDatabaseSql.mysql(" "));
    }

    @Test
    void createListUpdateEmptyDeleteTable() {
        CreateDatabaseSql.mysql(DB_CODE);
        assertTrue(CreateTableSql.mysql(DB_CODE, tableInfo("用户", "sys_user")));
        // Comparing against a freshly built model checks both the name and the code that the
        // listing reads back.
        assertEquals(List.of(tableInfo("用户", "sys_user")), GetTableListSql.mysql(DB_CODE));
        List<FieldInfoModel> fieldInfoList = GetTableFieldListSql.mysql(DB_CODE, "sys_user");
        // A new table comes with these five standard fields in this order, and the entity names
        // are camelCase forms of snake_case columns: index 2 maps createTime to create_time,
        // titled 创建时间.
        assertEquals(List.of("id", "createUser", "createTime", "updateUser", "updateTime"),
                fieldInfoList.stream().map(FieldInfoModel::getEntityFieldName).collect(Collectors.toList()));
        assertEquals("create_time", fieldInfoList.get(2).getFieldName());
        assertEquals("创建时间", fieldInfoList.get(2).getFieldTitle());

        // Renames sys_user to sys_member and changes its name, so the listing then holds only the
        // new entry.
        assertTrue(UpdateTableSql.mysql(DB_CODE, "sys_user", tableInfo("成员", "sys_member")));
        assertEquals(List.of(tableInfo("成员", "sys_member")), GetTableListSql.mysql(DB_CODE));

        // Raw SQL inserts one row so that emptying has data to remove; the table name carries the
        // schema prefix.
        SqlRunUtil.doAnySql("insert into core_sql_test.sys_member (id) values (1)");
        assertTrue(EmptyTableDataSql.mysql(DB_CODE, "sys_member"));
        assertTrue(SqlRunUtil.selectList("select id from core_sql_test.sys_member").isEmpty());
        // Emptying removes the rows but keeps the table itself.
        assertEquals(1, GetTableListSql.mysql(DB_CODE).size());

        assertTrue(DeleteTableSql.mysql(DB_CODE, "sys_member"));
        assertTrue(GetTableListSql.mysql(DB_CODE).isEmpty());

        // Null table info, an empty old code and a blank code each raise MyException with their
        // own enum code.
        assertRefused(SqlExcExceptionEnum.DATABASE_INFO_NOT_NULL, () -> CreateTableSql.mysql(DB_CODE, null));
        assertRefused(SqlExcExceptionEnum.DATABASE_OLD_TABLE_CODE_NOT_NULL, () -> UpdateTableSql.mysql(DB_CODE, "", tableInfo("成员", "sys_member")));
        assertRefused(SqlExcExceptionEnum.DATABASE_TABLE_CODE_NOT_NULL, () -> DeleteTableSql.mysql(DB_CODE, " "));
    }

    private TableInfoModel tableInfo(String tableName, String tableCode) {
        TableInfoModel tableInfo = new TableInfoModel();
        tableInfo.setTableName(tableName);
        tableInfo.setTableCode(tableCode);
        return tableInfo;
    }

    /**
     * Compares only the error code of the thrown MyException, so message wording can change
     * freely; fails if nothing, or another exception type, is thrown.
     */
    private void assertRefused(SqlExcExceptionEnum exceptionEnum, Executable executable) {
        assertEquals(exceptionEnum.getCode(), assertThrows(MyException.class, executable).getCode());
    }
}
