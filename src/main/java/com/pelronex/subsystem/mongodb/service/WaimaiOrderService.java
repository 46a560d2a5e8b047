/*
 * Puts the order, detail and extra DAOs behind one service. Creating an order writes all three
 * kinds of document, and deleting by orderId list removes all three. Reads for pushing and paging
 * go to one DAO each. Each service instance builds its own three DAOs, each with the datastore
 * from MongodbFlyAccess, and most methods pass straight through to one of them.
 */
package com.pelronex.subsystem.mongodb.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.mongodb.dao.WaimaiOrderDao;
import com.pelronex.subsystem.mongodb.dao.WaimaiOrderDetailDao;
import com.pelronex.subsystem.mongodb.dao.WaimaiOrderExtraDao;
import com.pelronex.subsystem.mongodb.model.WpSellerWaimaiOrderDetailEntity;
import com.pelronex.subsystem.mongodb.model.WpSellerWaimaiOrderEntity;
import com.pelronex.subsystem.mongodb.model.WpSellerWaimaiOrderExtraEntity;

import java.util.List;

/**
 * 
 * <b>WaimaiOrderService.java</b>
 * 
 * <p>
 * DESCRIPTION：外卖订单service
 * </p>
 */
public class WaimaiOrderService {

	private WaimaiOrderDao waimaiOrderDao = new WaimaiOrderDao(WpSellerWaimaiOrderEntity.class);
	private WaimaiOrderDetailDao waimaiOrderDetailDao = new WaimaiOrderDetailDao(WpSellerWaimaiOrderDetailEntity.class);
	private WaimaiOrderExtraDao WaimaiOrderExtraDao = new WaimaiOrderExtraDao(WpSellerWaimaiOrderExtraEntity.class);

	public List<WpSellerWaimaiOrderEntity> getSellerWaimaiOrderBySellerId(String sellerId, String isPush) {
		return waimaiOrderDao.getSellerWaimaiOrderBySellerId(sellerId, isPush);
	}

	public WpSellerWaimaiOrderEntity getSellerWaimaiOrderByOrderId(String orderId) {
		return waimaiOrderDao.getSellerWaimaiOrderByOrderId(orderId);
	}

	public void createMeituanOrder(WpSellerWaimaiOrderEntity SellerWaimaiOrder,
			List<WpSellerWaimaiOrderDetailEntity> wpSellerWaimaiOrderDetailList,
			List<WpSellerWaimaiOrderExtraEntity> SellerWaimaiOrderExtraList) {
		// The order is saved first, then its details and extras are bulk inserted; these are three
		// separate writes in this order, so an exception from a later one leaves the earlier
		// writes stored.
		waimaiOrderDao.save(SellerWaimaiOrder);
		waimaiOrderDetailDao.insert(wpSellerWaimaiOrderDetailList);
		WaimaiOrderExtraDao.insert(SellerWaimaiOrderExtraList);
	}

	public void saveMeituanOrder(WpSellerWaimaiOrderEntity SellerWaimaiOrder) {
		// Morphia save inserts a new document or replaces the one with the same id, so this also
		// serves to update an existing order.
		waimaiOrderDao.save(SellerWaimaiOrder);
	}

	public List<WpSellerWaimaiOrderDetailEntity> getNoPushOrderDetail(List ids) {
		return waimaiOrderDetailDao.getNoPushOrderDetail(ids);
	}

	public List<WpSellerWaimaiOrderExtraEntity> getNoPushOrderExtra(List ids) {
		return WaimaiOrderExtraDao.getNoPushOrderExtra(ids);
	}

	public void batchUpdateWaimaiOrder(List ids) {
		// Only order documents are marked pushed (isPush "1"); detail and extra rows are left as
		// they are.
		waimaiOrderDao.batchUpdateWaimaiOrder(ids);
	}
	
	public PagedList getWaimaiOrderPageList(PagedList pagedList,String sellerId, String cond, String startTime,
			String endTime){
		return waimaiOrderDao.getWaimaiOrderPageList(pagedList,sellerId,cond,startTime,endTime);
	}
	
	public PagedList getWaimaiOrderDetailPageList(PagedList pagedList,String orderId){
		return waimaiOrderDetailDao.getWaimaiOrderDetailPageList(pagedList, orderId);
	}
	
	public PagedList getWaimaiOrderExtraPageList(PagedList pagedList,String orderId){
		return WaimaiOrderExtraDao.getWaimaiOrderExtraPageList(pagedList, orderId);
	}
	
	public List getWaimaiOrderList(String sellerId, String cond, String startTime,
			String endTime){
		return waimaiOrderDao.getWaimaiOrderList(sellerId,cond,startTime,endTime);
	}

	public void batchDeteleWaimaiOrder(List ids) {
		// Orders, then extras, then details matching the same orderId list are deleted, each in
		// its own call, so an exception stops the later deletes.
		waimaiOrderDao.batchDeteleWaimaiOrder(ids);
		WaimaiOrderExtraDao.batchDeteleWaimaiOrderExtra(ids);
		waimaiOrderDetailDao.batchDeteleWaimaiOrderDeatil(ids);
	}

}
