/*
 * Manages parent-seller brand records by delegating lookup by id, paged search, save, delete and
 * the full per-seller listing to ParentSellerBrandDao. Every public method runs in the class-level
 * transaction. No method adds checks or defaults of its own.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ParentSellerBrandDao;
import com.pelronex.subsystem.points.model.WpParentSellerBrandEntity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ParentSellerBrandService {
    private static final Logger log = LoggerFactory
            .getLogger(ParentSellerBrandService.class);

    @Autowired
    private ParentSellerBrandDao parentSellerBrandDao;

    public WpParentSellerBrandEntity getParentSellerBrandById(String id){
        return this.parentSellerBrandDao.getParentSellerBrandById(id);
    }

    public PagedList loadParentSellerBrandList(PagedList pagedList, String parentSellerId, String id, String brandName){
        return this.parentSellerBrandDao.loadParentSellerBrandList(pagedList, parentSellerId, id, brandName);
    }

    /**
     * saveEntity receives the entity untouched; unlike savePackageTpl, no fields such as a
     * creation time are filled in here.
     */
    public void saveBrand(WpParentSellerBrandEntity wpParentSellerBrandEntity){
        this.parentSellerBrandDao.saveEntity(wpParentSellerBrandEntity);
    }

    public boolean deleteBrand(String id){
        return this.parentSellerBrandDao.deleteBrand( id);
    }

    /**
     * Returns every brand of one parent seller without paging, unlike loadParentSellerBrandList,
     * which fills a PagedList.
     */
    public List<WpParentSellerBrandEntity> loadAllParentSellerBrandList(String parentSellerId){
        return this.parentSellerBrandDao.loadAllParentSellerBrandList(parentSellerId);
    }
}
