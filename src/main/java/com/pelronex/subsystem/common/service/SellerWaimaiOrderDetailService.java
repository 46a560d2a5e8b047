/*
 * Serves order line details for an external food-delivery order by delegating to
 * SellerWaimaiOrderDetailDao: a paged list filtered by order id, and single-row lookup by id.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerWaimaiOrderDetailDao;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderDetailEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerWaimaiOrderDetailService {
    
    @Autowired
    private SellerWaimaiOrderDetailDao sellerWaimaiOrderDetailDao;
    /**
     * The caller's PagedList carries the paging parameters in; the DAO's returned list is passed
     * back unchanged.
     */
    public PagedList loadAllSellerMeituanOrderDetail(PagedList pagedList,String orderId){
        return sellerWaimaiOrderDetailDao.loadAllSellerMeituanOrderDetail(pagedList,orderId);
    }
    
    public WpSellerWaimaiOrderDetailEntity getSellerWaimaiOrderDetailById(String id){
        return sellerWaimaiOrderDetailDao.getSellerWaimaiOrderDetailById(id);
    }
    

}
