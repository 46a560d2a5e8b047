/*
 * Saves activation detail records and runs a paged, filtered search over them through
 * WPactivationdetailDao, with each call inside the class-level Spring transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.WPactivationdetailDao;
import com.pelronex.subsystem.points.model.WPActivationdetailEnity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WPactivationdetailService
{

    @Autowired
    private WPactivationdetailDao wPactivationdetailDao;

    public void saveEntity(WPActivationdetailEnity wPActivationdetailEnity)
    {
        wPactivationdetailDao.saveEntity(wPActivationdetailEnity);
    }

    /**
     * Passes every filter to loadWPactivationdetail unchanged and in the same order: seller id,
     * activation start and end time, code, seller name and status; how blank filters behave is up
     * to the DAO.
     */
    public PagedList loadinfo(PagedList pagedList, String sellerId , String activationStartTime , String activationEndTime , String activationcode , String sellerEname , String activationStatus)
    {
        return wPactivationdetailDao.loadWPactivationdetail(pagedList, sellerId , activationStartTime , activationEndTime , activationcode , sellerEname , activationStatus);
    }
}
