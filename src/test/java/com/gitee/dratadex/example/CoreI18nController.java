/*
 * Example REST controller that exposes paged listing plus add, status change, edit and delete of
 * CoreI18nEntity records, each delegated to CoreI18nService. The four write endpoints carry
 * OperateLog, so each successful call leaves an operation-log row, while the page query is not
 * logged. Only add also carries NoRepeatSubmit. The controller test shows that this refuses a
 * second identical request sent with the same Authorization header.
 */
package com.gitee.dratadex.example;

import com.gitee.dratadex.core.core.annotion.NoRepeatSubmit;
import com.gitee.dratadex.core.core.annotion.OperateLog;
import com.gitee.dratadex.core.core.enums.OperateLogTypeEnum;
import com.gitee.dratadex.core.core.mybatis.page.MyPageResult;
import com.gitee.dratadex.core.modular.i18n.entity.CoreI18nEntity;
import com.gitee.dratadex.core.modular.i18n.query.CoreI18nQuery;
import com.gitee.dratadex.core.modular.i18n.service.CoreI18nService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 后台国际化管理示例控制器
 */
@RestController
@RequestMapping("/coreI18n")
public class CoreI18nController {

    @Resource
    private CoreI18nService coreI18nService;

    /**
     * 分页查询
     */
    @GetMapping("/page")
    public MyPageResult<CoreI18nEntity> page(CoreI18nQuery coreI18nQuery) {
        // Query parameters such as i18nName=Eng bind into CoreI18nQuery, and the service returns a
        // MyPageResult.
        return coreI18nService.page(coreI18nQuery);
    }

    /**
     * 增加
     */
    @NoRepeatSubmit
    @OperateLog(title = "增加后台国际化", opType = OperateLogTypeEnum.ADD)
    @PostMapping("/add")
    public void add(CoreI18nEntity coreI18n) {
        // A repeated identical submission is refused before this runs, so no second row is added.
        coreI18nService.add(coreI18n);
    }

    /**
     * 修改状态
     */
    @OperateLog(title = "修改后台国际化状态", opType = OperateLogTypeEnum.EDIT)
    @PostMapping("/upStatus")
    public void upStatus(Long id) {
        coreI18nService.upStatus(id);
    }

    /**
     * 编辑
     */
    @OperateLog(title = "编辑后台国际化", opType = OperateLogTypeEnum.EDIT)
    @PostMapping("/edit")
    public void edit(CoreI18nEntity coreI18n) {
        coreI18nService.edit(coreI18n);
    }

    /**
     * 删除
     */
    @OperateLog(title = "删除后台国际化", opType = OperateLogTypeEnum.DELETE)
    @PostMapping("/del")
    public void del(Long id) {
        coreI18nService.del(id);
    }
}
