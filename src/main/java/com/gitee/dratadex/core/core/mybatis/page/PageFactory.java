/*
 * Turns a PageParam into a MyBatis-Plus Page; with PageParam's defaults that is page 1 with 10
 * rows.
 */
package com.gitee.dratadex.core.core.mybatis.page;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

/**
 * 分页对象工厂
 */
public class PageFactory {

    /**
     * 由分页请求参数创建分页对象
     */
    public static <T> Page<T> getPage(PageParam pageParam) {
        return new Page<>(pageParam.getPageNum(), pageParam.getPageSize());
    }
}
