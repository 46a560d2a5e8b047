/*
 * Runnable that saves an order with its detail lines and extras in a background thread, by passing
 * all three to SellerMeituanOrderService.createOrder in one call. The service is handed in by the
 * caller rather than looked up, so this class holds no state of its own beyond the arguments. A
 * failure is printed and logged with the order id, and run returns normally.
 */
package com.pelronex.subsystem.common.util;

import com.pelronex.subsystem.common.service.SellerMeituanOrderService;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderDetailDESCEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderEntity;
import com.pelronex.subsystem.meituan.model.WpSellerWaimaiOrderExtraDESCEntity;

import java.util.List;

import org.apache.log4j.Logger;

public class SaveMeituanOrderNew implements Runnable {

	private static final Logger logger=Logger.getLogger(SaveMeituanOrderNew.class);
	
	private SellerMeituanOrderService sellerMeituanOrderService;
	private WpSellerWaimaiOrderEntity sellerMeituanOrder;
	private List<WpSellerWaimaiOrderDetailDESCEntity> detailList;
	private List<WpSellerWaimaiOrderExtraDESCEntity> orderExtrasList;

	/**
	 * Only references are stored, so changes made to the lists before run executes are what
	 * createOrder receives.
	 */
	public SaveMeituanOrderNew(WpSellerWaimaiOrderEntity sellerMeituanOrder,List<WpSellerWaimaiOrderDetailDESCEntity> detailList,List<WpSellerWaimaiOrderExtraDESCEntity> orderExtrasList,SellerMeituanOrderService sellerMeituanOrderService) {
		this.sellerMeituanOrder=sellerMeituanOrder;
		this.detailList=detailList;
		this.orderExtrasList=orderExtrasList;
		this.sellerMeituanOrderService=sellerMeituanOrderService;
	}
	
	public void run() {
		try {
			sellerMeituanOrderService.createOrder(sellerMeituanOrder,detailList,orderExtrasList);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("保存美团订单出错:Id="+sellerMeituanOrder.getOrderId());
		}
		
	}

}
