/*
 * Service for seller orders held as WpSellerWaimaiOrderEntity, together with their detail and
 * extra rows. Queries, totals, push-flag updates and phone-number updates are delegated to
 * SellerMeituanOrderDao. createOrder is the one method with its own flow: it saves the order
 * header, then writes the detail and extra rows keyed by the header's orderId only when none are
 * stored yet. Each public call runs in the class-level transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerMeituanOrderDao;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderDetailDESCEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderExtraDESCEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerMeituanOrderService {

	@Autowired
	private SellerMeituanOrderDao sellerMeituanOrderDao;

	public PagedList loadAllSellerMeituanOrderByCond(PagedList pagedList,String sellerId,String cond,String startTime,String endTime){
		return sellerMeituanOrderDao.loadAllSellerMeituanOderByCond(pagedList, sellerId,cond,startTime,endTime);
	}

	/**
	 * Returns the DAO's aggregate row as an Object array; the position and type of each total are
	 * fixed by the DAO query.
	 */
	public Object[] countMeituanTotal(String sellerId,String startTime,String endTime){
		return sellerMeituanOrderDao.countMeituanTotal(sellerId,startTime,endTime);
	}

	public int countMeituanOrderBySellerIdTime(String sellerId,String startTime){
		return sellerMeituanOrderDao.countMeituanOrderBySellerIdTime(sellerId,startTime);
	}

	public List loadAllSellerMeituanOrderList(String sellerId){
		return sellerMeituanOrderDao.loadAllSellerMeituanOrderList(sellerId);
	}

	/**
	 * Saving the same order again does not duplicate children. Details are written only if
	 * loadOrderDetail returns null or empty for the orderId, and extras likewise through
	 * loadOrderExtra. The two checks are independent, so stored details with no stored extras
	 * still lead to the extras being written.
	 */
	public String createOrder(WpSellerWaimaiOrderEntity sellerMeituanOrder, List<WpSellerWaimaiOrderDetailDESCEntity> detailList, List<WpSellerWaimaiOrderExtraDESCEntity> orderExtrasList){
		sellerMeituanOrderDao.saveEntity(sellerMeituanOrder);
		List existOrder = sellerMeituanOrderDao.loadOrderDetail(sellerMeituanOrder.getOrderId());
		List existExtra = sellerMeituanOrderDao.loadOrderExtra(sellerMeituanOrder.getOrderId());
		if(existOrder==null||existOrder.size()==0)
		{
			// Each child is given the header's orderId before its save, which ties it to the
			// header.
			for (int i = 0; i < detailList.size(); i++) {
				detailList.get(i).setOrder_id(sellerMeituanOrder.getOrderId());
				sellerMeituanOrderDao.saveEntity(detailList.get(i));
			}
		}
		if(existExtra==null||existExtra.size()==0)
		{
			for (int i = 0; i < orderExtrasList.size(); i++) {
				orderExtrasList.get(i).setOrder_id(sellerMeituanOrder.getOrderId());
				sellerMeituanOrderDao.saveEntity(orderExtrasList.get(i));
			}
		}
		return sellerMeituanOrder.getOrderId();
	}

	public WpSellerWaimaiOrderEntity getSellerMeituanOrderById(String id){
		return sellerMeituanOrderDao.getSellerMeituanOrderById(id);
	}

	public void saveEntity(WpSellerWaimaiOrderEntity wpSellerCustomerInfoEntity) {
		sellerMeituanOrderDao.saveEntity(wpSellerCustomerInfoEntity);
	}

	public List loadAllSellerMeituanOrderListNoPush(String sellerId){
		return sellerMeituanOrderDao.loadAllSellerMeituanOrderListNoPush(sellerId);
	}

	public List loadOrderDetail(String orderId){
		return sellerMeituanOrderDao.loadOrderDetail(orderId);
	}

	/**
	 * orderIds is one String, and how it is split is up to the DAO.
	 */
	public void batchUpdatePushOrder(String orderIds){
		sellerMeituanOrderDao.batchUpdatePushOrder(orderIds);
	}

	public List loadOrderExtra(String orderId){
		return sellerMeituanOrderDao.loadOrderExtra(orderId);
	}

	public void updateMeituanOrderPhoneNum(String realPhoneNum, String remark, String orderId){
		sellerMeituanOrderDao.updateMeituanOrderPhoneNum(realPhoneNum, remark, orderId);
	}

	public void batchUpdateMeituanOrderPhoneNum(List<WpSellerWaimaiOrderEntity> wpSellerWaimaiOrderEntityList) {
		sellerMeituanOrderDao.batchUpdateMeituanOrderPhoneNum(wpSellerWaimaiOrderEntityList);
	}

    public List<Object[]> countMeituanPrivNumGroupbySellerId(String startTime) {
		return sellerMeituanOrderDao.countMeituanPrivNumGroupbySellerId(startTime);
    }
}
