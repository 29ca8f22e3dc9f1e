/*
 * Manages i18n records through the MyBatis-Plus mapper: a paged lookup built from a CoreI18nQuery,
 * plus create, edit, delete and enable/disable toggling. Each write runs in a transaction that
 * rolls back on any Exception. Add and edit first call checkParam, which rejects a name or code
 * already held by another row. upStatus and del first load the row through queryCoreI18n, which
 * throws when the id has no record.
 */
package com.gitee.dratadex.core.modular.i18n.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.gitee.dratadex.core.core.enums.CommonStatusEnum;
import com.gitee.dratadex.core.core.exception.MyException;
import com.gitee.dratadex.core.core.mybatis.page.MyPageResult;
import com.gitee.dratadex.core.core.mybatis.page.PageFactory;
import com.gitee.dratadex.core.core.mybatis.query.QueryFactory;
import com.gitee.dratadex.core.modular.i18n.entity.CoreI18nEntity;
import com.gitee.dratadex.core.modular.i18n.expEnum.CoreI18nExceptionEnum;
import com.gitee.dratadex.core.modular.i18n.mapper.CoreI18nMapper;
import com.gitee.dratadex.core.modular.i18n.query.CoreI18nQuery;
import com.gitee.dratadex.core.modular.i18n.service.CoreI18nService;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 后台国际化Service接口实现类
 *
 */
@Service
public class CoreI18nServiceImpl extends ServiceImpl<CoreI18nMapper, CoreI18nEntity> implements CoreI18nService {

    @Override
    public MyPageResult<CoreI18nEntity> page(CoreI18nQuery coreI18nQuery) {
        // The page window and the filter condition both come from the same query object; the
        // inherited IService page call then runs them and its result is wrapped.
        Page<CoreI18nEntity> currentPage = PageFactory.getPage(coreI18nQuery);
        QueryWrapper<CoreI18nEntity> queryWrapper = QueryFactory.getWrapper(coreI18nQuery, CoreI18nEntity.class);
        return new MyPageResult<>(this.page(currentPage, queryWrapper));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(CoreI18nEntity coreI18n) {
        checkParam(coreI18n, false);
        // New records start enabled whatever status the caller sent, because the status is set
        // after the duplicate check and just before saving.
        coreI18n.setStatus(CommonStatusEnum.ENABLE.getCode());
        this.save(coreI18n);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void upStatus(Long id) {
        CoreI18nEntity coreI18n = queryCoreI18n(id);
        Integer status = coreI18n.getStatus();
        // The second if compares the original value kept in status, not the one just set, so an
        // enabled record flips to disabled once rather than back again; a status matching neither
        // code is written back unchanged.
        if (CommonStatusEnum.ENABLE.getCode().equals(status)) {
            coreI18n.setStatus(CommonStatusEnum.DISABLE.getCode());
        }
        if (CommonStatusEnum.DISABLE.getCode().equals(status)) {
            coreI18n.setStatus(CommonStatusEnum.ENABLE.getCode());
        }
        this.updateById(coreI18n);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void edit(CoreI18nEntity coreI18n) {
        // Passing true leaves the row's own id out of the duplicate search, so saving a record
        // with its unchanged name and code succeeds.
        checkParam(coreI18n, true);
        this.updateById(coreI18n);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void del(Long id) {
        // Called only for its exception: deleting a missing id fails with I18N_NOT_NULL instead of
        // quietly removing nothing.
        queryCoreI18n(id);
        this.removeById(id);
    }

    /**
     * 校验国际化名称和编码是否重复
     *
     */
    private void checkParam(CoreI18nEntity coreI18n, boolean isExcludeSelf) {
        Long id = coreI18n.getId();
        String i18nName = coreI18n.getI18nName();
        String i18nCode = coreI18n.getI18nCode();
        LambdaQueryWrapper<CoreI18nEntity> queryWrapperByI18nName = new LambdaQueryWrapper<>();
        queryWrapperByI18nName.eq(CoreI18nEntity::getI18nName, i18nName);
        LambdaQueryWrapper<CoreI18nEntity> queryWrapperByI18nCode = new LambdaQueryWrapper<>();
        queryWrapperByI18nCode.eq(CoreI18nEntity::getI18nCode, i18nCode);
        // Example: editing id 5 named English counts only rows named English whose id is not 5; on
        // add, every row with that name counts.
        if (isExcludeSelf) {
            queryWrapperByI18nName.ne(CoreI18nEntity::getId, id);
            queryWrapperByI18nCode.ne(CoreI18nEntity::getId, id);
        }
        // Both counts run before either check, and when both the name and the code are taken, the
        // name conflict is the one reported.
        long countByI18nName = this.count(queryWrapperByI18nName);
        long countByI18nCode = this.count(queryWrapperByI18nCode);
        if (countByI18nName > 0) {
            throw new MyException(CoreI18nExceptionEnum.I18N_NAME_CHONGFU);
        }
        if (countByI18nCode > 0) {
            throw new MyException(CoreI18nExceptionEnum.I18N_CODE_CHONGFU);
        }
    }

    private CoreI18nEntity queryCoreI18n(Long id) {
        CoreI18nEntity coreI18n = this.getById(id);
        if (ObjectUtil.isNull(coreI18n)) {
            throw new MyException(CoreI18nExceptionEnum.I18N_NOT_NULL);
        }
        return coreI18n;
    }

}
