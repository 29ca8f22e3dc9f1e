package com.gitee.dratadex.core.modular.config.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.gitee.dratadex.core.modular.config.entity.CoreConfigEntity;

/**
 * 后台配置Service接口
 *
 */
public interface CoreConfigService extends IService<CoreConfigEntity> {
}
