/*
 * Runs one paged query, activity extras for an order id, passing the caller's PagedList and the
 * order id straight to WaimaiActivityExtraDao inside a Spring transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.WaimaiActivityExtraDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
@SuppressWarnings("all")
public class WaimaiActivityExtraService {

    @Autowired
    private WaimaiActivityExtraDao waimaiActivityExtraDao;

    public PagedList loadAllMeituanActivityExtra(PagedList pagedList, String orderId) {
        return waimaiActivityExtraDao.loadAllMeituanActivityExtra(pagedList, orderId);
    }
}
