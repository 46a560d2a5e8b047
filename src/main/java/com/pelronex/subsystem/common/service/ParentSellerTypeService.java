/*
 * Manages parent-seller type records by delegating lookup by id, paged search, save, delete and
 * the full per-seller listing to ParentSellerTypeDao. Each method runs in the class-level
 * transaction and adds no logic of its own.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ParentSellerTypeDao;
import com.pelronex.subsystem.points.model.WpParentSellerTypeEntity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ParentSellerTypeService {

    private static final Logger log = LoggerFactory
            .getLogger(ParentSellerTypeService.class);

    @Autowired
    private ParentSellerTypeDao parentSellerTypeDao;

    public WpParentSellerTypeEntity getParentSellerTypeById(String id){
        return this.parentSellerTypeDao.getParentSellerTypeById(id);
    }

    /**
     * Both filters go to the DAO unchanged, and the DAO fills and returns the given PagedList.
     */
    public PagedList loadParentSellerTypeList(PagedList pagedList, String parentSellerId, String typeName) {

        return this.parentSellerTypeDao.loadParentSellerTypeList( pagedList, parentSellerId, typeName);
    }

    public void saveType(WpParentSellerTypeEntity wpParentSellerTypeEntity){
        this.parentSellerTypeDao.saveEntity(wpParentSellerTypeEntity);
    }

    /**
     * The DAO's boolean is returned directly; nothing here checks whether the type is still
     * referenced before deleting.
     */
    public boolean deleteType(String id){
        return this.parentSellerTypeDao.deleteType(id);
    }

    /**
     * Returns all types of one parent seller without paging.
     */
    public List<WpParentSellerTypeEntity> loadAllParentSellerType(String parentSellerId){
        return this.parentSellerTypeDao.loadAllParentSellerType(parentSellerId);
    }
}
