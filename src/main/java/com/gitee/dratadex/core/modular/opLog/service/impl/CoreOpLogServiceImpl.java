package com.gitee.dratadex.core.modular.opLog.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.gitee.dratadex.core.modular.opLog.entity.CoreOpLogEntity;
import com.gitee.dratadex.core.modular.opLog.mapper.CoreOpLogMapper;
import com.gitee.dratadex.core.modular.opLog.service.CoreOpLogService;

import org.springframework.stereotype.Service;

/**
 * 操作日志Service接口实现类
 *
 */
@Service
public class CoreOpLogServiceImpl extends ServiceImpl<CoreOpLogMapper, CoreOpLogEntity> implements CoreOpLogService {
}
