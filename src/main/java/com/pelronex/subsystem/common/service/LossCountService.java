/*
 * Returns paged loss totals for a seller, handing the loss-cause, cond and start/end time filters
 * unchanged to LossCountDao within a class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.LossCountDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class LossCountService {

    private static final Logger log = LoggerFactory.getLogger(RechargeService.class);

    @Autowired
    private LossCountDao lossCountDao;

    public PagedList loadAllLossCount(PagedList pagedList, String sellerId, String lossCause, String cond, String startTime, String endTime) {
        return lossCountDao.loadAllLossCount(pagedList, sellerId, lossCause, cond, startTime, endTime);
    }
}
