/*
 * Transactional service for seller message object records. It saves them and returns, for one
 * seller, the order list that SellerMessageObjectDao.loadSellerMessage produces.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SellerMessageObjectDao;
import com.pelronex.subsystem.points.model.WpOrderEntity;
import com.pelronex.subsystem.points.model.WpSellerMessageObjectEntity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerMessageObjectService {

	private static final Logger log = LoggerFactory.getLogger(SellerMessageObjectService.class);

	@Autowired
	private SellerMessageObjectDao sellerMessageObjectDao;

	public void saveSellerMessageObject(WpSellerMessageObjectEntity wpSellerMessageObjectEntity) {
		sellerMessageObjectDao.saveEntity(wpSellerMessageObjectEntity);
	}

	/**
	 * The DAO result is held as List<WpOrderEntity> but returned as a raw List, so callers get no
	 * element type.
	 */
	public List loadPushOrder(String sellerId){
		List<WpOrderEntity> list = sellerMessageObjectDao.loadSellerMessage(sellerId);
		return list;
	}
}
