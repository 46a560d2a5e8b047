/*
 * Service for seller help entries that forwards reads, updates, saves and paged searches to
 * SellerHelpDao inside the class-level Spring transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerHelpDao;
import com.pelronex.subsystem.points.model.WpSellerHelpEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerHelpService {
	
	private static final Logger log = LoggerFactory.getLogger(SellerHelpService.class);

    @Autowired
    private SellerHelpDao sellerHelpDao;

    public WpSellerHelpEntity getSellerHelpById(String id){
    	return sellerHelpDao.getSellerHelpById(id);
    }

    /**
     * Updates go through the DAO's updateSellerHelp, while save below goes through its save
     * method; the DAO decides how the two differ.
     */
    public void updateSellerHelp(WpSellerHelpEntity product){
    	sellerHelpDao.updateSellerHelp(product);
    }

	public void save(WpSellerHelpEntity product) {
		sellerHelpDao.save(product);
		
	}

	/**
	 * The help entity passed in acts as the search filter for the paged query, and the DAO decides
	 * how its fields are matched.
	 */
	public PagedList loadSellerHelp(PagedList pagedList,
			WpSellerHelpEntity sellerhelp) throws Exception {
		return sellerHelpDao.loadSellerHelp(pagedList, sellerhelp);
		
	}
}
