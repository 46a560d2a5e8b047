/*
 * Thin transactional service for a seller's kitchen printer records. It forwards listing by
 * seller, lookup by id, save and delete to SellerKitchenPrinterDao.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SellerKitchenPrinterDao;
import com.pelronex.subsystem.points.model.WpSellerKitchenPrinterEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerKitchenPrinterService {
	@Autowired
	private SellerKitchenPrinterDao sellerKitchenPrinterDao;

	/**
	 * Returns a raw List, so the element type is set by the DAO query, not checked here.
	 */
	public List loadAllSellerKitchenPrinter(String sellerId){
		return sellerKitchenPrinterDao.loadAllSellerKitchenPrinter(sellerId);
	}

	public WpSellerKitchenPrinterEntity getKitchenPrinterById(String id){
		return sellerKitchenPrinterDao.getKitchenPrinterById(id);
	}
	
	public void saveKitchenPrinter(WpSellerKitchenPrinterEntity kitchenPrinter){
		sellerKitchenPrinterDao.saveEntity(kitchenPrinter);
	}

	/**
	 * The boolean result comes straight from the DAO's delete; no lookup is done here first.
	 */
	public boolean deleteKitchenPrinter(String id){
		return sellerKitchenPrinterDao.deleteKitchenPrinter(id);
	}
}
