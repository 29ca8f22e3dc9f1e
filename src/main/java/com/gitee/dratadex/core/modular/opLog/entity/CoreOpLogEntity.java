package com.gitee.dratadex.core.modular.opLog.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * 操作日志实体
 */
@Data
@TableName("core_op_log")
public class CoreOpLogEntity {

    /**
     * 主键
     */
    @TableId
    private Long id;

    /**
     * 日志标题
     */
    private String title;

    /**
     * 操作类型
     */
    private String opType;

    /**
     * 类名
     */
    private String className;

    /**
     * 方法名
     */
    private String methodName;

    /**
     * 请求地址
     */
    private String reqUrl;

    /**
     * 用户代理
     */
    private String userAgent;

    /**
     * 操作时间
     */
    private Date opTime;
}
