/*
 * Lists the detail lines of one loss record page by page, delegating entirely to LossDetailDao;
 * the injected LossInfoDao is not used by the method shown.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.LossDetailDao;
import com.pelronex.subsystem.common.dao.LossInfoDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class LossDetailService {
    private static final Logger log = LoggerFactory.getLogger(RechargeService.class);

    @Autowired
    private LossInfoDao lossInfoDao;

    @Autowired
    private LossDetailDao lossDetailDao;

    /**
     * The inventoryId argument is the parent record id passed on to the detail query.
     */
    public PagedList loadAllLossDetail(PagedList pagedList, String sellerId, String inventoryId) {
        return lossDetailDao.loadAllLossDetail(pagedList, sellerId, inventoryId);
    }
}
