/*
 * Exercises the example controller over real HTTP on a random port to check the two aspects on its
 * add endpoint. One test shows that NoRepeatSubmit refuses an identical repeat under the same
 * Authorization token but lets different parameters through. The other shows that OperateLog
 * records exactly one row for an add and none for a page query. Each request is form-encoded and
 * carries a fixed User-Agent, so the logged value can be compared.
 */
package com.gitee.dratadex.example;

import cn.hutool.core.util.IdUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.gitee.dratadex.core.core.constant.CommonConstant;
import com.gitee.dratadex.core.core.enums.OperateLogTypeEnum;
import com.gitee.dratadex.core.core.exception.CoreExceptionEnum;
import com.gitee.dratadex.core.modular.i18n.service.CoreI18nService;
import com.gitee.dratadex.core.modular.opLog.entity.CoreOpLogEntity;
import com.gitee.dratadex.core.modular.opLog.service.CoreOpLogService;

import java.util.List;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 示例接口的防重复提交与操作日志测试
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class CoreI18nControllerTest {

    @Resource
    private TestRestTemplate restTemplate;

    @Resource
    private CoreI18nService coreI18nService;

    @Resource
    private CoreOpLogService coreOpLogService;

    @BeforeEach
    void clean() {
        // Both tables are emptied, so row counts start at zero for every test.
        coreI18nService.remove(Wrappers.emptyWrapper());
        coreOpLogService.remove(Wrappers.emptyWrapper());
    }

    @Test
    void repeatedAddIsRefused() {
        // A fresh token per test keeps repeat detection from matching requests made by other
        // tests.
        String token = IdUtil.fastSimpleUUID();
        assertEquals(HttpStatus.OK, post("/coreI18n/add", token, "i18nName=English&i18nCode=enUS").getStatusCode());
        ResponseEntity<String> repeat = post("/coreI18n/add", token, "i18nName=English&i18nCode=enUS");
        // The refusal surfaces as a 500 response whose body contains the REPEAT_SUBMIT message.
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, repeat.getStatusCode());
        assertTrue(repeat.getBody().contains(CoreExceptionEnum.REPEAT_SUBMIT.getMessage()));
        // Only the first add reached the service.
        assertEquals(1L, coreI18nService.count());
        // The same token with different parameters counts as a new submission and is accepted.
        assertEquals(HttpStatus.OK, post("/coreI18n/add", token, "i18nName=French&i18nCode=frFR").getStatusCode());
        assertEquals(2L, coreI18nService.count());
    }

    @Test
    void markedEndpointIsLogged() {
        post("/coreI18n/add", IdUtil.fastSimpleUUID(), "i18nName=English&i18nCode=enUS");
        List<CoreOpLogEntity> coreOpLogList = coreOpLogService.list();
        assertEquals(1, coreOpLogList.size());
        CoreOpLogEntity coreOpLog = coreOpLogList.get(0);
        assertEquals("增加后台国际化", coreOpLog.getTitle());
        assertEquals(OperateLogTypeEnum.ADD.name(), coreOpLog.getOpType());
        assertEquals("add", coreOpLog.getMethodName());
        assertTrue(coreOpLog.getReqUrl().endsWith("/coreI18n/add"));
        // Matches the header set in post, which shows that the aspect read the live request.
        assertEquals("core-test", coreOpLog.getUserAgent());

        // A LIKE search for Eng finds enUS, and the count check below shows the page endpoint
        // added no log row.
        assertTrue(restTemplate.getForObject("/coreI18n/page?i18nName=Eng", String.class).contains("enUS"));
        assertEquals(1L, coreOpLogService.count());
    }

    /**
     * Sends the form-encoded params with the token as the Authorization header and a fixed
     * User-Agent.
     */
    private ResponseEntity<String> post(String url, String token, String params) {
        HttpHeaders headers = new HttpHeaders();
        headers.set(CommonConstant.AUTHORIZATION, token);
        headers.set(CommonConstant.USER_AGENT, "core-test");
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        return restTemplate.postForEntity(url, new HttpEntity<>(params, headers), String.class);
    }
}
