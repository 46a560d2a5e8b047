/*
 * Service layer for single payment transaction records. It covers lookups by id, customer order
 * number, platform order number or transaction id, along with deletes, paged and full listings,
 * totals and saving. Apart from countCommission, every method hands its arguments straight to
 * PayTransDao and returns what it returns. countCommission fills in three commission amounts on
 * the given entity and then saves it. All methods run in Spring transactions from the class-level
 * annotation.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.PayTransDao;
import com.pelronex.subsystem.points.model.WpPayTransEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PayTransService {
	
	@Autowired
	private PayTransDao payTransDao;
	
	/**
	 * 获取指定Id的支付交易信息
	 * @param id
	 * @return
	 */
	public WpPayTransEntity getPayTransById(String id){
		return payTransDao.getPayTransById(id);
	}
	/**
	 * 删除指定Id的支付交易信息
	 * @param id
	 */
	public void deletePayTransById(String id){
		payTransDao.deletePayTransById(id);
	}
	
	/**
	 * 删除指定Id列表的支付交易信息
	 * @param ids
	 */
	public void deletePayTransByIds(List<String> ids){
		payTransDao.deletePayTransByIds(ids);
	}
	/**
	 * 加载指定条件的支付交易信息，分页显示
	 * @param pagedList		分页信息
	 * @throws Exception
	 */
	public PagedList loadPayTranss(PagedList pagedList,String sellerId,String type,String sellId,String startTime,String endTime) throws Exception{
		return payTransDao.loadPayTranss(pagedList,sellerId,type,sellId,startTime,endTime);
	}
	
	/**
	 * 保存支付交易信息
	 * @param payTrans
	 */
	@Transactional
	public void savePayTrans(WpPayTransEntity payTrans){
		payTransDao.saveEntity(payTrans);
	}
	
	/**
	 * 根据 客户订单号  来加载 支付流水，唯一
	 * @param sellId
	 * @return
	 */
	public WpPayTransEntity getPayTransBySellId(String sellId){
		return payTransDao.getPayTransBySellId(sellId);
	}
	/***
	 * 根据 平台订单号  来加载 支付流水，唯一
	 * @param orderId
	 * @return
	 */
	public WpPayTransEntity getPayTransByOrderId(String orderId){
		return payTransDao.getPayTransByOrderId(orderId);
	}
	
	public WpPayTransEntity getPayTransByTransactionId(String transactionId){
		return payTransDao.getPayTransByTransactionId(transactionId);
	}
	
	/**
	 * 加载指定用户的网站付款信息，分页显示
	 * @param pagedList		分页信息
	 * @param userName		用户名
	 * @throws Exception
	 */
	public PagedList loadPayTransByUserName(PagedList pagedList, String userName,String type,String sellId,String transStartDate, String transEndDate, String status) throws Exception{
		// Unlike loadPayTranss, this filters by userName and status instead of sellerId. All
		// filters are Strings, so their order must match the DAO call exactly.
		return payTransDao.loadPayTransByUserName(pagedList,userName,type,sellId,transStartDate,transEndDate,status);
	}
	
	/**
	 * 计算商品交易的分成
	 * 对于支付交易，根据佣金率计算它所获得的返现及佣金
	 * @param payTrans			网上支付交易
	 */
	public void countCommission(WpPayTransEntity payTrans) {
		//商家应得返现=交易额×商家返现率
		double sellerCommission =  payTrans.getSellAmount()*payTrans.getSellerCommPercent()/100;	
		//平台返现=交易额×平台返现率
		double aibaoCommission =  payTrans.getSellAmount()*payTrans.getAibaoCommPercent()/100;
		//渠道商佣金=商家返现-平台返现
		double channelCommission = sellerCommission-aibaoCommission;
		// The percent fields are whole percentages, hence the division by 100. For example,
		// sellAmount 200 with a seller rate of 10 and a platform rate of 4 gives seller 20,
		// platform 8 and channel 12. A platform rate above the seller rate makes the channel
		// amount negative.
		payTrans.setAibaoCommission(aibaoCommission);
		payTrans.setSellerCommission(sellerCommission);
		// The entity is changed in place before the save, so the caller's object carries the new
		// amounts even if the save below fails.
		payTrans.setChannelCommission(channelCommission);
		
		//更新支付交易记录
		payTransDao.saveEntity(payTrans);
	}
	
	/**
	 * Returns a raw List whose element type is decided by the DAO.
	 */
	public List loadAllPayTransByCondToCollect(String sellerId){
		return payTransDao.loadAllPayTransByCondToCollect(sellerId);
	}
	
	/**
	 * 导出网站付款信息
	 * @param sellId
	 * @param userName		用户名
	 */
	public List loadAllPayTrans(String sellId,String userName,String type,String transStartDate, String transEndDate, String status){
		return payTransDao.loadAllPayTrans(sellId, userName, type, transStartDate, transEndDate, status);
	}
	
	/**
	 * This four-argument form filters by seller, time range and status. The six-argument overload
	 * below adds type and sellId. Both return a single Object array of aggregate values.
	 */
	public Object[] countTotalPayTrans(String sellerId,String startTime, String endTime,String status){
		return payTransDao.countTotalPayTrans(sellerId,startTime, endTime,status);
	}
	
	public Object[] countTotalPayTrans(String sellerId,String startTime, String endTime,String status,String type,String sellId){
		return payTransDao.countTotalPayTrans(sellerId,startTime, endTime,status,type,sellId);
	}
	
	/**
	 * Filters by sellId and userName rather than sellerId. This matches the filter set of
	 * loadAllPayTrans, so totals can be computed for the same rows that it lists.
	 */
	public Object[] countTotalPays(String sellId, String transStartDate, String transEndDate, String status, String userName, String type){
		return payTransDao.countTotalPays(sellId,transStartDate,transEndDate,status, userName, type);
	}
}
