/*
 * Handles parent-seller accounts through ParentSellerDao within a class-level transaction. It
 * offers a paged search, saving of the seller and its employee records, lookup by id, and password
 * reset or change. Both save methods call the same saveEntity, so the DAO persists either entity
 * type.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ParentSellerDao;
import com.pelronex.subsystem.headoffice.model.WpParentSellerEmployeeEntity;
import com.pelronex.subsystem.headoffice.model.WpParentSellerEntity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ParentSellerService {
    private static final Logger log = LoggerFactory
            .getLogger(ParentSellerService.class);
    @Autowired
    private ParentSellerDao parentSellerDao;

    public PagedList loadParentSellerList(PagedList pagedList,  String ename, String userName, String visitTel, String softwareServiceType,
                                          String serviceProviderType){

        return this.parentSellerDao.loadParentSellerList(pagedList, ename, userName, visitTel, softwareServiceType, serviceProviderType);
    }

    public void saveParentSeller(WpParentSellerEntity wpParentSellerEntity) {
        this.parentSellerDao.saveEntity(wpParentSellerEntity);
    }
    public void saveParentSellerEmployee(WpParentSellerEmployeeEntity wpParentSellerEmployeeEntity){
        this.parentSellerDao.saveEntity(wpParentSellerEmployeeEntity);
    }
    /**
     * The whole id list goes to the DAO in one call, so all resets share this transaction. The DAO
     * decides what password value is set.
     */
    public void resetPassword(List<String> ids) {
        this.parentSellerDao.resetPassword(ids);
    }
    /**
     * The DAO takes the password first and the id second, the reverse of this method's parameter
     * order, so keep that order when editing either signature.
     */
    public void editPassword(String id, String password) {
        this.parentSellerDao.editPassword(password,id);
    }


    public WpParentSellerEntity getWpParentSellerEntityById(String id){
        return this.parentSellerDao.getWpParentSellerEntityById(id);
    }

}
