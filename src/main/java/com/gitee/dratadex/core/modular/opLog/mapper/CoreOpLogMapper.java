package com.gitee.dratadex.core.modular.opLog.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.gitee.dratadex.core.modular.opLog.entity.CoreOpLogEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 操作日志Mapper接口
 *
 */
@Mapper
public interface CoreOpLogMapper extends BaseMapper<CoreOpLogEntity> {
}
