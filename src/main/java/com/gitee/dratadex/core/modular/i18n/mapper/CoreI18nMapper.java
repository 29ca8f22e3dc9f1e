package com.gitee.dratadex.core.modular.i18n.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.gitee.dratadex.core.modular.i18n.entity.CoreI18nEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 后台国际化管理Mapper接口
 *
 */
@Mapper
public interface CoreI18nMapper extends BaseMapper<CoreI18nEntity> {
}
