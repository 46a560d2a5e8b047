/*
 * Manages supplier records per seller and copies suppliers from a parent seller into a child
 * seller. Listing, paging, uniqueness checks, lookup, delete and save all delegate to
 * SupplierInfoDao. saveImportmain builds a new supplier for each chosen parent supplier and links
 * it back to that parent. Each method runs in the class-level transaction, so a whole import
 * commits or rolls back as one.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SupplierInfoDao;
import com.pelronex.subsystem.points.model.WpSupplierInfoEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SupplierInfoService {

    @Autowired
    private SupplierInfoDao supplierInfoDao;

    public List loadSupplierInfo() {
        return supplierInfoDao.loadSupplierInfo();
    }

    public List loadSupplierInfo(String sellerId) {
        return supplierInfoDao.loadSupplierInfo(sellerId);
    }

    public PagedList loadSupplierInfos(PagedList pagedList, String sellId,
            String name, String encode) throws Exception {
        return supplierInfoDao.loadSupplierInfos(pagedList, sellId, name,
                encode);
    }

    public boolean checkSupplierInfoUnique(String ecode, String name, String id)
            throws Exception {
        return supplierInfoDao.checkSupplierInfoUnique(ecode, name, id);
    }

    public WpSupplierInfoEntity getSupplierInfoById(String id) {
        return supplierInfoDao.getSupplierInfoById(id);
    }
    
    public List<WpSupplierInfoEntity> getSupplierInfoBySellerId(String sellerId) {
        return supplierInfoDao.getSupplierInfoBySellerId(sellerId);
    }

    public void deleteSupplierInfoById(String id) {
        supplierInfoDao.deleteSupplierInfoById(id);
    }

    /**
     * Takes the ids as a single string; how it is split is set by SupplierInfoDao.
     */
    public void deleteSupplierInfoByIds(String ids) {
        supplierInfoDao.deleteSupplierInfoByIds(ids);
    }

    public void saveSupplierInfo(WpSupplierInfoEntity optSupplierInfo) {
        supplierInfoDao.saveEntity(optSupplierInfo);
    }
    public PagedList loadAllSupplierListByType(PagedList pagedList, String sellerId, String cond) {
        return supplierInfoDao.loadAllSupplierListByType(pagedList, sellerId, cond);
    }
    /**
     * Returns the suppliers under this seller, which saveImportmain creates by copying from parent
     * suppliers.
     */
    public List<WpSupplierInfoEntity> loadAllSonSupplierList(String sellerId) {
        return supplierInfoDao.loadAllSonSupplierList(sellerId);
    }
    @Transactional
    public String saveImportmain(String[] idList,String sellerId,String parentSellerId) {
        for(String parentId : idList){
            WpSupplierInfoEntity parentSupplier = supplierInfoDao.getSupplierInfoById(parentId);
            WpSupplierInfoEntity sonSupplier = new WpSupplierInfoEntity();
            // Clearing the id makes the save insert a new record instead of touching the parent
            // row.
            sonSupplier.setId(null);
            sonSupplier.setName(parentSupplier.getName());
            sonSupplier.setAddr(parentSupplier.getAddr());
            sonSupplier.setSellerId(sellerId);
            sonSupplier.setLinkMan(parentSupplier.getLinkMan());
            sonSupplier.setLinkSex(parentSupplier.getLinkSex());
            sonSupplier.setLinkPhone(parentSupplier.getLinkPhone());
            sonSupplier.setLinkEmail(parentSupplier.getLinkEmail());
            sonSupplier.setRemark(parentSupplier.getRemark());
            sonSupplier.setStatus(parentSupplier.getStatus());
            sonSupplier.setDeliveryRebate(parentSupplier.getDeliveryRebate());
            sonSupplier.setFixedRebate(parentSupplier.getFixedRebate());
            // The copy is tied to both the parent seller and the source supplier id, so its origin
            // can be traced. Every other field comes from the parent except sellerId, which is the
            // importing seller.
            sonSupplier.setParentSellerId(parentSellerId);
            sonSupplier.setParentSupplierId(parentId);
            supplierInfoDao.saveEntity(sonSupplier);
        }
        return null;
    }
    public String createSupplierId() {
        return supplierInfoDao.createSupplierId();
    }
    
}
