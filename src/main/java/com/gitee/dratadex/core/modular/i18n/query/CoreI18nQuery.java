/*
 * Holds the paging parameters inherited from PageParam plus an i18n name filter, annotated with a
 * LIKE query type, for the paged i18n query.
 */
package com.gitee.dratadex.core.modular.i18n.query;

import com.gitee.dratadex.core.core.annotion.QueryField;
import com.gitee.dratadex.core.core.mybatis.enums.QueryTypeEnum;
import com.gitee.dratadex.core.core.mybatis.page.PageParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 后台国际化管理请求参数
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CoreI18nQuery extends PageParam {

    private static final long serialVersionUID = 1L;

    /**
     * 国际化名称
     */
    @QueryField(queryType = QueryTypeEnum.LIKE)
    private String i18nName;

}
