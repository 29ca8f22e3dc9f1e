/*
 * Copies a MyBatis-Plus IPage into a flat response holding the page number, size, totals and the
 * current page's records.
 */
package com.gitee.dratadex.core.core.mybatis.page;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import lombok.Data;

/**
 * 分页结果
 */
@Data
public class MyPageResult<T> {

    /**
     * 当前页码
     */
    private Long pageNum;

    /**
     * 每页条数
     */
    private Long pageSize;

    /**
     * 总条数
     */
    private Long totalRows;

    /**
     * 总页数
     */
    private Long totalPage;

    /**
     * 当前页数据
     */
    private List<T> rows;

    /**
     * 由MyBatis-Plus分页结果创建
     */
    public MyPageResult(IPage<T> page) {
        this.pageNum = page.getCurrent();
        this.pageSize = page.getSize();
        this.totalRows = page.getTotal();
        // getPages is derived from the total and the size, rounding up: 2 matching rows at size 1
        // give 2 pages, as the service test expects.
        this.totalPage = page.getPages();
        this.rows = page.getRecords();
    }
}
