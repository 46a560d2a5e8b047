/*
 * Serves points-transaction queries and saves by handing each call straight to PointsTransDao,
 * with no filtering or shaping of its own. Each query method takes a PagedList plus seller,
 * customer, user-name and time-range filters, and returns the PagedList the DAO fills, so paging
 * state goes in and comes back through that one object. The class-level @Transactional makes every
 * public method run inside a Spring transaction, so a DAO failure during saveTrans rolls back that
 * write.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.PointsCommonDao;
import com.pelronex.subsystem.common.dao.PointsTransDao;
import com.pelronex.subsystem.points.model.WpPointsTrans;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PointsTransService {
	/**
	 * Injected by Spring; every query, lookup and save in this class goes through this DAO.
	 */
	@Autowired
	private PointsTransDao transDao;
	@Autowired
	private PointsCommonDao commonDao;

	/**
	 * Lists sale transactions filtered by seller, customer, user name and the startTime/endTime
	 * strings. The arguments pass through unchanged and in the same order, so any format rules for
	 * the time strings belong to the DAO, and DAO exceptions reach the caller as they are.
	 */
	public PagedList loadSaleTranss(PagedList pagedList, String sellerId,
			String sellerName, String customerId, String customerName,
			String userName, String startTime, String endTime)
			throws Exception {
		return transDao.loadSaleTranss(pagedList, sellerId, sellerName,
				customerId, customerName, userName, startTime, endTime);
	}

	/**
	 * Seller-side view: it filters by sellerId plus customer fields, and takes no seller name or
	 * user name.
	 */
	public PagedList loadSellerPointsTranss(PagedList pagedList,
			String sellerId, String customerId, String customerName,String startTime,
			String endTime) throws Exception {
		return transDao.loadSellerPointsTranss(pagedList, sellerId,customerId,customerName, startTime,
				endTime);
	}

	/**
	 * Customer-side counterpart of the seller query: customerId is the fixed party and the seller
	 * fields become the filters.
	 */
	public PagedList loadCustomerPointsTranss(PagedList pagedList,
			String customerId, String sellerId,String sellerName,String startTime,
			String endTime) throws Exception {
		return transDao.loadCustomerPointsTranss(pagedList, customerId,sellerId,sellerName, startTime,
				endTime);
	}

	public PagedList loadCustomerRechargeTranss(PagedList pagedList,String customerId,
			String customerName, String startTime,String endTime) throws Exception {
		return transDao.loadCustomerRechargeTranss(pagedList,customerId,customerName,startTime,endTime);
	}
	public PagedList loadExchangeTranss(PagedList pagedList, String sellerId,
			String sellerName, String customerId, String customerName,
			String userName, String startTime, String endTime)
			throws Exception {
		return transDao.loadExchangeTranss(pagedList, sellerId, sellerName,
				customerId, customerName, userName, startTime, endTime);
	}

	/**
	 * proxyLevel is a primitive int, so it can never be null and always reaches the DAO as a
	 * value, placed right after sellerId.
	 */
	public PagedList loadCommissionIncomeTranss(PagedList pagedList,
			String sellerId,int proxyLevel, String sellerName,String customerId, String customerName,
			String userName, String startTime, String endTime)
			throws Exception {
		return transDao.loadCommissionIncomeTranss(pagedList, sellerId, proxyLevel,sellerName,
				customerId, customerName, userName, startTime, endTime);
	}

	public PagedList loadCommissionExpendTranss(PagedList pagedList,
			String sellerId, String sellerName, String customerId,
			String customerName, String userName, String startTime,
			String endTime) throws Exception {
		return transDao.loadCommissionExpendTranss(pagedList, sellerId, sellerName,
				customerId, customerName, userName, startTime, endTime);
	}
	public PagedList loadCustomerCommissionIncomeTranss(PagedList pagedList,
			String sellerId,int proxyLevel, String sellerName,String customerId, String customerName,
			String userName, String startTime, String endTime)
			throws Exception {
		return transDao.loadCustomerCommissionIncomeTranss(pagedList, sellerId, sellerName,
				customerId, customerName, userName, startTime, endTime);
	}

	public PagedList loadCustomerCommissionExpendTranss(PagedList pagedList,
			String sellerId, String sellerName, String customerId,
			String customerName, String userName, String startTime,
			String endTime) throws Exception {
		return transDao.loadCustomerCommissionExpendTranss(pagedList, sellerId, sellerName,
				customerId, customerName, userName, startTime, endTime);
	}
	public PagedList loadRechargeTranss(PagedList pagedList, String sellerId,
			String sellerName, String startTime, String endTime) throws Exception {
		return transDao.loadRechargeTranss(pagedList, sellerId, sellerName,startTime, endTime);
	}
	public PagedList loadWithdrawCashTranss(PagedList pagedList, String sellerId,
			String sellerName, String startTime, String endTime) throws Exception {
		return transDao.loadWithdrawCashTranss(pagedList, sellerId, sellerName,startTime, endTime);
	}
	/**
	 * Looks up a single record by id with no paging; the DAO decides what comes back when no row
	 * matches.
	 */
	public WpPointsTrans getTransById(String id) {
		return transDao.getTransById(id);
	}

	/**
	 * Persists through the DAO's generic saveEntity, inside the class-level transaction.
	 */
	public void saveTrans(WpPointsTrans optTrans) {
		transDao.saveEntity(optTrans);
	}
	
	public void fillOrder(List<WpPointsTrans> list){
		for (WpPointsTrans trans : list) {
			
		}
	}
}
