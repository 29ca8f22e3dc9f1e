package com.gitee.dratadex.core.modular.config.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.gitee.dratadex.core.modular.config.entity.CoreConfigEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 后台配置Mapper接口
 *
 */
@Mapper
public interface CoreConfigMapper extends BaseMapper<CoreConfigEntity> {
}
