package com.gitee.dratadex.core.modular.i18n.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.gitee.dratadex.core.core.mybatis.page.MyPageResult;
import com.gitee.dratadex.core.modular.i18n.entity.CoreI18nEntity;
import com.gitee.dratadex.core.modular.i18n.query.CoreI18nQuery;

/**
 * 后台国际化管理Service接口
 *
 */
public interface CoreI18nService extends IService<CoreI18nEntity> {

    /**
     * 后台国际化管理分页查询
     *
     */
    MyPageResult<CoreI18nEntity> page(CoreI18nQuery coreI18nQuery);
    
    /**
     * 增加后台国际化
     *
     */
    void add(CoreI18nEntity coreI18n);

    /**
     * 修改后台国际化状态
     *
     */
    void upStatus(Long id);
    
    /**
     * 编辑后台国际化
     *
     */
    void edit(CoreI18nEntity coreI18n);

    /**
     * 删除后台国际化
     *
     */
    void del(Long id);

}
