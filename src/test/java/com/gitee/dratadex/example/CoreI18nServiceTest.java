/*
 * Drives CoreI18nService directly through a full lifecycle and its refusal cases, against a table
 * that is emptied before each test. The first test checks that add enables new rows whatever
 * status is passed, and that the name search pages correctly. It also checks that upStatus toggles
 * and that edit and del take effect. The second test checks each MyException code the service
 * raises for duplicates and unknown ids, and that none of those calls changes the row count.
 */
package com.gitee.dratadex.example;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.gitee.dratadex.core.core.enums.CommonStatusEnum;
import com.gitee.dratadex.core.core.exception.MyException;
import com.gitee.dratadex.core.core.mybatis.page.MyPageResult;
import com.gitee.dratadex.core.modular.i18n.entity.CoreI18nEntity;
import com.gitee.dratadex.core.modular.i18n.expEnum.CoreI18nExceptionEnum;
import com.gitee.dratadex.core.modular.i18n.query.CoreI18nQuery;
import com.gitee.dratadex.core.modular.i18n.service.CoreI18nService;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * 后台国际化管理测试
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class CoreI18nServiceTest {

    @Resource
    private CoreI18nService coreI18nService;

    @BeforeEach
    void clean() {
        coreI18nService.remove(Wrappers.emptyWrapper());
    }

    @Test
    void addPageUpStatusEditDel() {
        CoreI18nEntity english = add("英语", "enUS");
        add("法语", "frFR");
        add("中文", "zhCN");
        // add was given DISABLE, so ENABLE here shows that the service sets the status itself.
        assertEquals(CommonStatusEnum.ENABLE.getCode(), english.getStatus());

        CoreI18nQuery query = new CoreI18nQuery();
        // Matches 英语 and 法语 but not 中文, giving 2 rows. At page size 1, that is 2 pages with 1 row
        // on this page.
        query.setI18nName("语");
        query.setPageSize(1L);
        MyPageResult<CoreI18nEntity> page = coreI18nService.page(query);
        assertEquals(2L, page.getTotalRows());
        assertEquals(2L, page.getTotalPage());
        assertEquals(1, page.getRows().size());

        // Called twice to show that it flips between DISABLE and ENABLE.
        coreI18nService.upStatus(english.getId());
        assertEquals(CommonStatusEnum.DISABLE.getCode(), coreI18nService.getById(english.getId()).getStatus());
        coreI18nService.upStatus(english.getId());
        assertEquals(CommonStatusEnum.ENABLE.getCode(), coreI18nService.getById(english.getId()).getStatus());

        english.setI18nCode("enGB");
        coreI18nService.edit(english);
        assertEquals("enGB", coreI18nService.getById(english.getId()).getI18nCode());

        coreI18nService.del(english.getId());
        assertNull(coreI18nService.getById(english.getId()));
    }

    @Test
    void duplicatesAndUnknownIdsAreRefused() {
        CoreI18nEntity english = add("英语", "enUS");
        CoreI18nEntity french = add("法语", "frFR");
        // The same name with a different code is refused on the name. On the next line, a new name
        // with a taken code is refused on the code.
        assertRefused(CoreI18nExceptionEnum.I18N_NAME_CHONGFU, () -> add("英语", "en"));
        assertRefused(CoreI18nExceptionEnum.I18N_CODE_CHONGFU, () -> add("英文", "enUS"));
        french.setI18nCode("enUS");
        // Edit is checked as well: changing french's code to english's existing one is refused.
        assertRefused(CoreI18nExceptionEnum.I18N_CODE_CHONGFU, () -> coreI18nService.edit(french));
        assertRefused(CoreI18nExceptionEnum.I18N_NOT_NULL, () -> coreI18nService.upStatus(english.getId() + 1));
        assertRefused(CoreI18nExceptionEnum.I18N_NOT_NULL, () -> coreI18nService.del(english.getId() + 1));
        // None of the refused calls added or removed a row.
        assertEquals(2L, coreI18nService.count());
    }

    private CoreI18nEntity add(String i18nName, String i18nCode) {
        CoreI18nEntity coreI18n = new CoreI18nEntity();
        coreI18n.setI18nName(i18nName);
        coreI18n.setI18nCode(i18nCode);
        // Set to DISABLE so the first test can see add override the status.
        coreI18n.setStatus(CommonStatusEnum.DISABLE.getCode());
        coreI18nService.add(coreI18n);
        return coreI18n;
    }

    private void assertRefused(CoreI18nExceptionEnum exceptionEnum, Executable executable) {
        // Compares only the exception code, not the message, so the refusal reason is identified
        // by its number.
        assertEquals(exceptionEnum.getCode(), assertThrows(MyException.class, executable).getCode());
    }
}
