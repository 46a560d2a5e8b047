/*
 * Thin service for loss causes: paged listing by seller, save, and delete by id, each passed
 * straight to LossCauseDao inside the class-level transaction. The injected loss info and loss
 * detail DAOs are not called by any method here.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.LossCauseDao;
import com.pelronex.subsystem.common.dao.LossDetailDao;
import com.pelronex.subsystem.common.dao.LossInfoDao;
import com.pelronex.subsystem.points.model.WpLossCauseEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class LossCauseService {
    private static final Logger log = LoggerFactory.getLogger(RechargeService.class);

    @Autowired
    private LossInfoDao lossInfoDao;

    @Autowired
    private LossDetailDao lossDetailDao;

    @Autowired
    private LossCauseDao lossCauseDao;

    public PagedList loadAllLossCause(PagedList pagedList, String sellerId) {
        return lossCauseDao.loadAllLossCause(pagedList, sellerId);
    }

    /**
     * The entity is saved as given; no id or seller fields are filled in here, unlike the confirm
     * flows.
     */
    public void saveLossCause(WpLossCauseEntity wpLossCauseEntity) {
        lossCauseDao.saveEntity(wpLossCauseEntity);
    }

    public void deleteLossCauseById(String id) {
        lossCauseDao.deleteLossCauseById(id);
    }
}
