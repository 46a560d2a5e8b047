/*
 * Service for seller extension records keyed by an ecode, delegating lookups, paging, uniqueness
 * checks, deletion and saves to SellerExtDao. Each method runs in the class-level Spring
 * transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerExtDao;
import com.pelronex.subsystem.common.dao.SellerPointsDao;
import com.pelronex.subsystem.points.model.WpSellerExt;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerExtService {

    @Autowired
    private SellerExtDao sellerExtDao;
    @Autowired
    private SellerPointsDao businessDao;

    public List loadSellerExt(String ecode) {
        return sellerExtDao.loadSellerExt(ecode);
    }

    public PagedList loadSellerExts(PagedList pagedList,
                                    String ecode, String name) throws Exception {
        return sellerExtDao.loadSellerExts(pagedList, ecode, name);
    }

    public boolean checkSellerExtUnique(String ecode, String id)
            throws Exception {
        return sellerExtDao.checkSellerExtUnique(ecode, id);
    }

    public WpSellerExt getSellerExtById(String id) {
        return sellerExtDao.getSellerExtById(id);
    }

    /**
     * The parameter is passed to the DAO lookup as the code value.
     */
    public WpSellerExt getSellerExtByCode(String seller) {
        return sellerExtDao.getSellerExtByCode(seller);
    }

    public void deleteSellerExtByIds(List<String> ids) {
        sellerExtDao.deleteSellerExtByIds(ids);
    }


    /**
     * 保存或更新商家
     *
     * @param optSellerExt
     */
    @Transactional
    public void saveSellerExt(WpSellerExt optSellerExt) {
        sellerExtDao.saveEntity(optSellerExt);

    }

    public void updateScale(String ecode, Long scale) {
    }

    /**
     * Uses the same code-based DAO lookup as getSellerExtByCode, passing sellerId as the code.
     */
    public WpSellerExt getSellerExtBySeller(String sellerId) {
        return sellerExtDao.getSellerExtByCode(sellerId);
    }

}
