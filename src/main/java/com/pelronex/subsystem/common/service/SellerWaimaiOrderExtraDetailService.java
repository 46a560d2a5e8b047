/*
 * Returns a page of the extra charges and discounts attached to one delivery order, delegating
 * directly to SellerWaimaiOrderExtraDetailDao within a class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerWaimaiOrderExtraDetailDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerWaimaiOrderExtraDetailService {

    @Autowired
    private SellerWaimaiOrderExtraDetailDao sellerWaimaiOrderExtraDetailDao;
    
    public PagedList loadAllSellerMeituanOrderExtraDetail(PagedList pagedList, String orderId){
        return sellerWaimaiOrderExtraDetailDao.loadAllSellerMeituanOrderExtraDetail(pagedList,orderId);
    }
}
