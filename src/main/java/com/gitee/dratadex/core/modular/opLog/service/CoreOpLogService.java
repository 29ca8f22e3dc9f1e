package com.gitee.dratadex.core.modular.opLog.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.gitee.dratadex.core.modular.opLog.entity.CoreOpLogEntity;

/**
 * 操作日志Service接口
 *
 */
public interface CoreOpLogService extends IService<CoreOpLogEntity> {
}
