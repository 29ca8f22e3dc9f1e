package com.gitee.dratadex.core.modular.config.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.gitee.dratadex.core.modular.config.entity.CoreConfigEntity;
import com.gitee.dratadex.core.modular.config.mapper.CoreConfigMapper;
import com.gitee.dratadex.core.modular.config.service.CoreConfigService;

import org.springframework.stereotype.Service;

/**
 * 后台配置Service接口实现类
 *
 */
@Service
public class CoreConfigServiceImpl extends ServiceImpl<CoreConfigMapper, CoreConfigEntity> implements CoreConfigService {
}
