/*
 * Thin service over SellerPayTypeDao for a seller's payment types: paged and full listing, lookup
 * by id, save, delete and a name uniqueness check. Each call runs in the transaction opened by the
 * class-level @Transactional.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerPayTypeDao;
import com.pelronex.subsystem.points.model.WpSellerPayTypeEntity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerPayTypeService {
    private static final Logger log= LoggerFactory.getLogger(SellerPayTypeService.class);

    @Autowired
    private SellerPayTypeDao sellerPayTypeDao;

    public PagedList loadAllSellerPayTypeBySellerId(PagedList pagedList,String sellerId,String payTypeName){
        return sellerPayTypeDao.loadAllSellerPayTypeBySellerId(pagedList,sellerId,payTypeName);
    }

    public WpSellerPayTypeEntity loadSellerPayTypeById(String id) {
        return sellerPayTypeDao.loadSellerPayTypeById(id);
    }

    /**
     * saveSellerPayType and savePayType below both hand the entity unchanged to saveEntity, with
     * no id or default filled in here, so the caller must set every required field.
     */
    public void saveSellerPayType(WpSellerPayTypeEntity sellerPayTypeEntity) {
        sellerPayTypeDao.saveEntity(sellerPayTypeEntity);
    }

    public void savePayType(WpSellerPayTypeEntity wpSellerPayTypeEntity) {
        sellerPayTypeDao.saveEntity(wpSellerPayTypeEntity);
    }

    /**
     * The boolean is the DAO's answer unchanged; this layer adds no trimming or case handling of
     * payTypeName.
     */
    public boolean checkPayTypeUnique(String sellerId,String id,String payTypeName){
        return sellerPayTypeDao.checkPayTypeUnique(sellerId,id,payTypeName);
    }

    public List loadSellerPayType(String sellerId){
        return sellerPayTypeDao.loadSellerPayType(sellerId);
    }

    public void delectPayType(String id){
        sellerPayTypeDao.delectPayType(id);
    }
}
