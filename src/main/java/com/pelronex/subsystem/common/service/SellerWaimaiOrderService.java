/*
 * Stores and queries food-delivery orders together with their detail and extra rows. Queries
 * either filter by seller, a condition string and a time range, or run across sellers by user name
 * and mobile. Each pair of a list query and a count method takes the same filters, so a page and
 * its totals can be computed alike. Every call passes straight to SellerWaimaiOrderDao except
 * createOrder, which writes an order and its children in one transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerWaimaiOrderDao;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderDetailDESCEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderExtraDESCEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerWaimaiOrderService {

	@Autowired
	private SellerWaimaiOrderDao sellerWaimaiOrderDao;

	/**
	 * The DAO method name is spelled "Oder"; a search for "Order" will not find it.
	 */
	public PagedList loadAllSellerMeituanOrderByCond(PagedList pagedList,
			String sellerId,String cond,String startTime,String endTime) {
		
		return sellerWaimaiOrderDao.loadAllSellerMeituanOderByCond(pagedList,sellerId,cond,startTime,endTime);
	}
	
	/**
	 * Returns raw aggregate columns as an Object array; the order and meaning of the columns are
	 * set by the DAO query.
	 */
	public Object[] countMeituanTotal(String sellerId,String startTime,String endTime)
	{
		return sellerWaimaiOrderDao.countMeituanTotal(sellerId,startTime,endTime);
	}
	
	/**
	 * 加载商家某期内收单的所有订单
	 * @param sellerId
	 * @return
	 */
	public List loadAllSellerMeituanOrderList(String sellerId)
	{
		return sellerWaimaiOrderDao.loadAllSellerMeituanOrderList(sellerId);
	}

	/**
	 * Both lists must be non-null, since size() is called on them. Pass empty lists when there are
	 * no details or extras.
	 */
	public void createOrder(WpSellerWaimaiOrderEntity sellerMeituanOrder,
			List<WpSellerWaimaiOrderDetailDESCEntity> detailList,
			List<WpSellerWaimaiOrderExtraDESCEntity> orderExtrasList) {
				
		// The order is saved first and its order id is then copied into every detail and extra
		// row, so the children carry the parent's id. Because the class is transactional, a
		// runtime failure on any save rolls back the whole order.
		sellerWaimaiOrderDao.saveEntity(sellerMeituanOrder);
		for (int i = 0; i < detailList.size(); i++) {
			detailList.get(i).setOrder_id(sellerMeituanOrder.getOrderId());
			sellerWaimaiOrderDao.saveEntity(detailList.get(i));
		}
		for (int i = 0; i < orderExtrasList.size(); i++) {
			orderExtrasList.get(i).setOrder_id(sellerMeituanOrder.getOrderId());
			sellerWaimaiOrderDao.saveEntity(orderExtrasList.get(i));
		}
		return;
		
	}

	public WpSellerWaimaiOrderEntity getSellerMeituanOrderById(String id) {
		
		return sellerWaimaiOrderDao.getSellerMeituanOrderById(id);
	}
	
	public void saveEntity(WpSellerWaimaiOrderEntity wpSellerCustomerInfoEntity) {
		sellerWaimaiOrderDao.saveEntity(wpSellerCustomerInfoEntity);
	}
	
	/**
	 * 加载商家某期内收单的所有未推送的订单
	 * @param sellerId
	 * @return
	 */
	public List loadAllSellerMeituanOrderListNoPush(String sellerId)
	{
		return sellerWaimaiOrderDao.loadAllSellerMeituanOrderListNoPush(sellerId);
	}

	public List loadOrderDetail(String orderId) {
		return sellerWaimaiOrderDao.loadOrderDetail(orderId);
	}
	
	public List loadOrderExtra(String orderId)
	{
		return sellerWaimaiOrderDao.loadOrderExtra(orderId);
	}

	/**
	 * Same kind of query as loadAllSellerMeituanOrderByCond, but filtered by user name and mobile
	 * instead of seller id.
	 */
	public PagedList loadAllSellerWaimaiOderByCond(PagedList pagedList, String cond, String startTime, String endTime,
			String userName, String mobile) {
		return sellerWaimaiOrderDao.loadAllSellerWaimaiOderByCond(pagedList,cond,startTime,endTime,userName,mobile);
	}
	
	public Object[] countWaimaiTotal(String startTime,String endTime,String cond,String userName,String mobile)
	{
		return sellerWaimaiOrderDao.countWaimaiTotal(startTime, endTime, cond, userName, mobile);
	}

	public List loadSellerMeituanWaimaiByCond(String sellerId, String cond,
			String startTime, String endTime) {
		return sellerWaimaiOrderDao.loadSellerMeituanWaimaiByCond(sellerId,cond,startTime,endTime);
	}

	public List loadMeituanWaimaiByCond(String cond, String startTime,
			String endTime, String userName, String mobile) {
		return sellerWaimaiOrderDao.loadMeituanWaimaiByCond(cond,startTime,endTime,userName,mobile);
	}

	public List getWaimaiBoxPrice(String orderId) {
		return sellerWaimaiOrderDao.getWaimaiBoxPrice(orderId);
	}
}
