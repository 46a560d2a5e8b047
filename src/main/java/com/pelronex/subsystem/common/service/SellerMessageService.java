/*
 * Transactional service that saves seller message records and asks SellerMessageDao whether a
 * given id and message content pair is unique.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SellerMessageDao;
import com.pelronex.subsystem.points.model.WpSellerMessageEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerMessageService {

	private static final Logger log = LoggerFactory.getLogger(SellerMessageService.class);

	@Autowired
	private SellerMessageDao sellerMessageDao;

	public void saveSellerMessage(WpSellerMessageEntity wpSellerMessageEntity) {
		sellerMessageDao.saveEntity(wpSellerMessageEntity);
	}

	/**
	 * The boolean comes straight from the DAO. saveSellerMessage does not call it, so callers that
	 * want to avoid duplicates must check first.
	 */
	public boolean checkSellerMessageUnique(String id,String messageContent){
		return sellerMessageDao.checkSellerMessageUnique(id,messageContent);
	}
}
