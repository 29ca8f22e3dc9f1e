package com.gitee.dratadex.core.core.annotion;

import com.gitee.dratadex.core.core.mybatis.enums.QueryTypeEnum;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 分页页面输入对象的查询字段注解标识
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.ANNOTATION_TYPE})
public @interface QueryField {

    /**
     * 查询条件字段名
     */
    String fieldName() default "";

    /**
     * 比较方式；默认值为:like
     */
    QueryTypeEnum queryType() default QueryTypeEnum.LIKE;
}
