/*
 * Builds a MyBatis-Plus QueryWrapper by reflecting over a query object's fields, including
 * inherited ones, and adding a condition for each annotated field that has a value. The query
 * object must not be null.
 */
package com.gitee.dratadex.core.core.mybatis.query;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.gitee.dratadex.core.core.annotion.QueryField;
import com.gitee.dratadex.core.core.mybatis.enums.QueryTypeEnum;

import java.lang.reflect.Field;

/**
 * 查询条件工厂
 */
public class QueryFactory {

    /**
     * 由查询对象中带@QueryField的非空字段创建查询条件
     */
    public static <T> QueryWrapper<T> getWrapper(Object query, Class<T> entityClass) {
        QueryWrapper<T> queryWrapper = new QueryWrapper<>();
        queryWrapper.setEntityClass(entityClass);
        for (Field field : ReflectUtil.getFields(query.getClass())) {
            QueryField queryField = field.getAnnotation(QueryField.class);
            Object value = ReflectUtil.getFieldValue(query, field);
            // Fields without QueryField are skipped. A null value or a blank string is also
            // skipped, but a non-null value that is not a string is kept.
            if (ObjectUtil.isNull(queryField) || StrUtil.isBlankIfStr(value)) {
                continue;
            }
            // 未指定字段名时，取属性名的下划线形式
            String column = StrUtil.blankToDefault(queryField.fieldName(), StrUtil.toUnderlineCase(field.getName()));
            // Only LIKE adds a condition, and other query types add nothing. For example, i18nName
            // set to "Eng" becomes i18n_name LIKE '%Eng%'.
            if (QueryTypeEnum.LIKE.equals(queryField.queryType())) {
                queryWrapper.like(column, value);
            }
        }
        return queryWrapper;
    }
}
