/*
 * Around advice that refuses a repeat of the same HTTP request within a short interval. For a
 * method or class carrying NoRepeatSubmit, doAround finds the annotation. isRepeatSubmit then
 * looks up Redis by Authorization header plus request URI and compares the stored parameter JSON
 * and timestamp with the current ones through compareParams and compareTime. On a match it throws
 * REPEAT_SUBMIT; otherwise it records the request and the call proceeds.
 */
package com.gitee.dratadex.core.core.aop;

import com.alibaba.fastjson.JSON;
import com.gitee.dratadex.core.core.annotion.NoRepeatSubmit;
import com.gitee.dratadex.core.core.constant.CommonConstant;
import com.gitee.dratadex.core.core.exception.CoreExceptionEnum;
import com.gitee.dratadex.core.core.exception.MyException;
import com.gitee.dratadex.core.core.util.HttpServletUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * 防止重复提交
 */
@Aspect
public class NoRepeatSubmitAop implements Ordered {

    private static final Logger log = LoggerFactory.getLogger(NoRepeatSubmitAop.class);

    @Override
    public int getOrder() {
        // A smaller order value means higher precedence, so this advice wraps outside aspects left
        // at LOWEST_PRECEDENCE and refuses a repeat before they run.
        return Ordered.LOWEST_PRECEDENCE - 9;
    }

    @Resource
    private RedisTemplate<String, Map<String, Object>> redisTemplate;

    /**
     * 请求的参数字符串
     */
    public final String REQ_PARAMS = "reqParams";

    /**
     * 请求时间
     */
    public final String REQ_TIME = "reqTime";

    /**
     * Window in seconds, multiplied by 1000 in compareTime to match millisecond timestamps.
     * Entries live only 10 seconds, so a value above 10 acts like 10.
     */
    private int intervalTime = 5;

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * Matches methods annotated directly and every method of a class annotated at type level.
     */
    @Pointcut(value = "@annotation(com.gitee.dratadex.core.core.annotion.NoRepeatSubmit) || @within(com.gitee.dratadex.core.core.annotion.NoRepeatSubmit)")
    private void getNoRepeatSubmitPointCut() {
    }

    @Around("getNoRepeatSubmitPointCut()")
    public Object doAround(ProceedingJoinPoint joinPoint) throws Throwable {
        NoRepeatSubmit annotation = getAnnotation(joinPoint);
        HttpServletRequest request = HttpServletUtil.getRequest();
        // A repeat is refused. Any other exception from the check is only logged, and the target
        // method still runs.
        try {
            if (null != annotation && isRepeatSubmit(request)) {
                throw new MyException(CoreExceptionEnum.REPEAT_SUBMIT);
            }
        } catch (MyException e) {
            throw e;
        } catch (Exception e) {
            log.info("\n\n================== 验证重复提交异常 ==================\n");
        }
        return joinPoint.proceed();
    }

    /**
     * A class-level annotation takes precedence over the method one. Null means neither carries
     * it, and doAround then skips the check.
     */
    public NoRepeatSubmit getAnnotation(ProceedingJoinPoint point) {
        MethodSignature signature = (MethodSignature) point.getSignature();
        Class<?> targetClass = point.getTarget().getClass();
        // 先获取类上面的注解
        NoRepeatSubmit targetNoRepeatSubmit = targetClass.getAnnotation(NoRepeatSubmit.class);
        if (null != targetNoRepeatSubmit) {
            return targetNoRepeatSubmit;
        }
        Method method = signature.getMethod();
        return method.getAnnotation(NoRepeatSubmit.class);
    }

    /**
     * 验证是否重复提交
     */
    public boolean isRepeatSubmit(HttpServletRequest request) throws Exception {

        // The whole parameter map becomes one JSON string, so comparing strings compares all
        // parameter names and values at once.
        String parameters = JSON.toJSONString(request.getParameterMap());
        Map<String, Object> nowDataMap = new HashMap<>();
        nowDataMap.put(REQ_PARAMS, parameters);
        nowDataMap.put(REQ_TIME, System.currentTimeMillis());

        String token = request.getHeader(CommonConstant.AUTHORIZATION);
        String reqURL = request.getRequestURI();
        // A missing Authorization header leaves token null, so the key starts with the text "null"
        // and all such requests to one URL share a key.
        String key = token + ":" + reqURL;
        // 缓存解析
        Map<String, Object> preDataMap = redisTemplate.opsForValue().get(key);
        // Example with intervalTime 5: a request at t=0 ms is stored. The same parameters at
        // t=3000 ms give 3000 < 5000 and are refused, and the stored time stays 0. At t=6000 ms
        // the gap is 6000, so the request passes and overwrites the entry with t=6000.
        if (preDataMap != null && compareParams(nowDataMap, preDataMap) && compareTime(nowDataMap, preDataMap)) {
            // 这这个有效期内，同个会话对同一个URL进行重复提交
            return true;
        }
        // 缓存10秒,在10秒跳过验证
        redisTemplate.opsForValue().set(key, nowDataMap, 10, TimeUnit.SECONDS);
        return false;
    }

    /**
     * 判断参数是否相同
     */
    private boolean compareParams(Map<String, Object> nowMap, Map<String, Object> preMap) {
        String nowParams = (String) nowMap.get(REQ_PARAMS);
        String preParams = (String) preMap.get(REQ_PARAMS);
        // Any difference in a parameter name or value yields a different JSON string, so the
        // request counts as new.
        return nowParams.equals(preParams);
    }

    /**
     * 判断两次间隔时间 如果大于规定时间放行
     */
    private boolean compareTime(Map<String, Object> nowMap, Map<String, Object> preMap) {
        long nowTime = (Long) nowMap.get(REQ_TIME);
        long preTime = (Long) preMap.get(REQ_TIME);
        if (nowTime - preTime < intervalTime * 1000) {
            return true;
        }
        return false;
    }

}
