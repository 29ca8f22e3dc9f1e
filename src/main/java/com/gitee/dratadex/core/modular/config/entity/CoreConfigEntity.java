package com.gitee.dratadex.core.modular.config.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 后台配置实体
 */
@Data
@TableName("core_config")
public class CoreConfigEntity {

    /**
     * 主键
     */
    @TableId
    private Long id;

    /**
     * 配置编码
     */
    private String code;

    /**
     * 配置值
     */
    private String value;

    /**
     * 状态
     */
    private Integer status;
}
