package com.gitee.dratadex.core.core.mybatis.page;

import java.io.Serializable;

import lombok.Data;

/**
 * 分页请求参数
 */
@Data
public class PageParam implements Serializable {

    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 当前页码，从1开始
     */
    private Long pageNum = 1L;

    /**
     * 每页条数
     */
    private Long pageSize = 10L;
}
