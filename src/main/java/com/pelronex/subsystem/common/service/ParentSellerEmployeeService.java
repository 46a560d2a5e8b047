/*
 * Looks up employee records either by id or by parent seller, user name and password, passing each
 * call to ParentSellerEmployeeDao inside a transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.ParentSellerEmployeeDao;
import com.pelronex.subsystem.headoffice.model.WpParentSellerEmployeeEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ParentSellerEmployeeService {
    @Autowired
    private ParentSellerEmployeeDao parentSellerEmployeeDao;

    public WpParentSellerEmployeeEntity getParentSellerEmployeeById(String id){
        return this.parentSellerEmployeeDao.getParentSellerEmployeeById(id);
    }

    /**
     * The password is handed to the DAO exactly as received. How it is compared, and what comes
     * back when nothing matches, is decided by the DAO query.
     */
    public WpParentSellerEmployeeEntity getParentSellerEmployee(String parentSellerId, String userName, String password){
        return this.parentSellerEmployeeDao.getParentSellerEmployee(parentSellerId, userName, password);
    }
}
