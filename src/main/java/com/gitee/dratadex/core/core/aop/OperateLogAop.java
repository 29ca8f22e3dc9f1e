/*
 * Records an audit row after any method carrying the OperateLog annotation returns normally. The
 * aspect reads the annotation's title and type, the target's runtime class and method name, and
 * the current HTTP request's URL and User-Agent, then saves one CoreOpLogEntity through
 * CoreOpLogService. A method that throws gets no row, because AfterReturning advice runs only on a
 * normal return.
 */
package com.gitee.dratadex.core.core.aop;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.gitee.dratadex.core.core.annotion.OperateLog;
import com.gitee.dratadex.core.core.constant.CommonConstant;
import com.gitee.dratadex.core.core.util.HttpServletUtil;
import com.gitee.dratadex.core.modular.opLog.entity.CoreOpLogEntity;
import com.gitee.dratadex.core.modular.opLog.service.CoreOpLogService;

import java.util.Date;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;

/**
 * 操作日志记录
 */
@Aspect
public class OperateLogAop {

    @Resource
    private CoreOpLogService coreOpLogService;

    /**
     * 标记@OperateLog的方法返回后保存一条操作日志
     */
    @AfterReturning("@annotation(operateLog)")
    public void doAfterReturning(JoinPoint joinPoint, OperateLog operateLog) {
        // The request is null when the call happens outside a web request. Both request-derived
        // fields then fall back to CommonConstant.UNKNOWN, and a blank User-Agent header falls
        // back the same way.
        HttpServletRequest request = HttpServletUtil.getRequest();
        String userAgent = ObjectUtil.isNull(request) ? null : request.getHeader(CommonConstant.USER_AGENT);
        CoreOpLogEntity coreOpLog = new CoreOpLogEntity();
        coreOpLog.setTitle(operateLog.title());
        coreOpLog.setOpType(operateLog.opType().name());
        coreOpLog.setClassName(joinPoint.getTarget().getClass().getName());
        coreOpLog.setMethodName(joinPoint.getSignature().getName());
        coreOpLog.setReqUrl(ObjectUtil.isNull(request) ? CommonConstant.UNKNOWN : request.getRequestURL().toString());
        coreOpLog.setUserAgent(StrUtil.blankToDefault(userAgent, CommonConstant.UNKNOWN));
        coreOpLog.setOpTime(new Date());
        coreOpLogService.save(coreOpLog);
    }
}
