/*
 * Manages points orders and their detail lines: it loads orders with their details and
 * commodities, changes order status with the side effects each status brings, saves an order
 * together with its details, and marks orders paid. The status and payment methods follow one
 * pattern: load the order's details, look up each detail's commodity, and for category "4"
 * commodities grant packages through PackageInfoService. Refunds to a shopping card go through
 * PointsInterfaceService. Every public method runs inside the class-level Spring transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CommodityDao;
import com.pelronex.subsystem.common.dao.CommonDao;
import com.pelronex.subsystem.common.dao.PackageTplDao;
import com.pelronex.subsystem.common.dao.PointsCommonDao;
import com.pelronex.subsystem.common.dao.PointsOrderDao;
import com.pelronex.subsystem.common.dao.WeixinDao;
import com.pelronex.subsystem.common.util.NumberUtil;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpOrderDetailEntity;
import com.pelronex.subsystem.points.model.WpOrderEntity;
import com.pelronex.subsystem.points.model.WpSellerCouponStatusEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PointsOrderService {
	private static final Logger log = LoggerFactory.getLogger(PointsOrderService.class);
	@Autowired
	private PointsOrderDao orderDao;
	@Autowired
	private CommonDao commonDao;
	@Autowired
	private PointsCommonDao pointsCommonDao;
	@Autowired
	private PointsInterfaceService pointsInterfaceService;
	@Autowired
	private ConstantService constantService;
	@Autowired
	private PackageTplDao packageTplDao;
	@Autowired
	private PackageInfoService packageInfoService;
	@Autowired
	private CommodityDao commodityDao;
	@Autowired
	private CustomerAmountService customerAdvanceService;
	@Autowired
	private WeixinDao weixinDao;
	public List loadOrder() {
		return orderDao.loadOrder();
	}

	/**
	 * For each push order of the seller, attaches its detail list, and gives each detail its
	 * commodity through one lookup per detail.
	 */
	public List loadPushOrder(String sellerId) {
		List<WpOrderEntity> list = orderDao.loadPushOrder(sellerId);
		for (WpOrderEntity order : list) {
				List<WpOrderDetailEntity>  details = orderDao.loadSellDetail(order.getId());
				// If the DAO returns no list, the order still gets a null detail list rather than
				// an empty one.
				if (details!=null) {
					for (WpOrderDetailEntity detail : details) {
						detail.setCommodityInfo(commodityDao.getCommodityById(detail.getCommodityId()));
					}
				}
				order.setDetailList(details);
		}
		return list;
	}

	public List loadPushPaidOrder(String sellerId) {
		return orderDao.loadPushPaidOrder(sellerId);
	}

	/**
	 * Enriches each detail with its commodity and returns that same list, or null when the DAO
	 * returned null.
	 */
	public List loadSellDetailByOrder(String OrderId) {
		List<WpOrderDetailEntity> details = orderDao.loadSellDetail(OrderId);
		if (details!=null) {
			for (WpOrderDetailEntity detail : details) {
				detail.setCommodityInfo(commodityDao.getCommodityById(detail.getCommodityId()));
			}
			return details;
		}
		return details;
	}

	public int countSellDetail(String orderId) {
		return orderDao.countSellDetail(orderId);
	}

	/**
	 * This paged overload only delegates, so its details carry no commodity info.
	 */
	public PagedList loadSellDetailByOrder(PagedList pagedList,
			String OrderId) {
		return orderDao.loadSellDetail(pagedList, OrderId);
	}

	public PagedList loadOrders(PagedList pagedList, String ecode,
			String sellerId, String customerName, String customerId,String mobile,
			String submitType, String sourceType, String type, String startTime,
			String endTime,String cond) throws Exception {
		return orderDao.loadOrders(pagedList, ecode, sellerId, customerName, customerId,mobile, submitType,
				sourceType, type, startTime, endTime,cond);
	}

	public PagedList loadOrderWithSellers(PagedList pagedList, String ecode,
			String sellerId, String customerName, String customerId,String mobile,
			String payType,String payStatus, String status, String startTime,
			String endTime) throws Exception {
		return orderDao.loadOrderWithSellers(pagedList, ecode, sellerId, customerName, customerId,mobile,payType,payStatus,
				status, startTime, endTime);
	}
	/**
	 * Unlike loadPushOrder, the details attached here get no commodity lookup. statusName is
	 * derived from status: "9" is rejected, "1" processed, "3" refunded, and any other value, null
	 * included, is unprocessed.
	 */
	public void fillOrder(List<WpOrderEntity> list){
		for (WpOrderEntity order : list) {
			List<WpOrderDetailEntity> detailList = orderDao.loadSellDetail(order.getId());
			order.setDetailList(detailList);
			if ("9".equals(order.getStatus())) {
				order.setStatusName("驳回");
			}else if ("1".equals(order.getStatus())) {
				order.setStatusName("已处理");
			}else if ("3".equals(order.getStatus())) {
				order.setStatusName("已退款");
			}else{
				order.setStatusName("未处理");
			}
		}
	}

	public boolean checkOrderUnique(String ecode, String id) throws Exception {
		return orderDao.checkOrderUnique(ecode, id);
	}

	/**
	 * Runs dealOrder for each id with no reason. A null or empty list does nothing. An exception
	 * on one id stops the loop, so later ids are not handled.
	 */
	@Transactional
	public String dealOrders(List<String> ids, String status) throws Exception {
		if (ids != null && ids.size() > 0) {
			for (String id : ids) {
				dealOrder(id, status, null);
			}
		}
		return null;
	}

	@Transactional
	public void dealOrderPush(List<String> ids, String isPush) throws Exception {
		orderDao.dealOrderPushByIds(ids,isPush);
	}
	@Transactional
	public void dealPaidOrderPushByIds(List<String> ids, String isPush) throws Exception {
		orderDao.dealPaidOrderPushByIds(ids,isPush);
	}
	public void cancelOrder(String id, String status) throws Exception {
		orderDao.cancelOrder(id, status);
	}

	/**
	 * Throws if the order is missing. Status "2" grants packages for category "4" details, and
	 * status "3" may refund a shopping card payment. In both cases the new status and reason are
	 * then stored.
	 */
	@Transactional
	public String dealOrder(String id, String status, String reason) throws Exception {
		String msg = null;
		WpOrderEntity order = orderDao.getOrderById(id);
		if (order == null) {
			throw new Exception("该订单不存在,ID:" + id);
		}
		// 代理商信息
		if ("2".endsWith(status)) {
			pointsCommonDao.getSellerById(order.getSellerId());
			List<WpOrderDetailEntity> detailList = orderDao.loadSellDetail(id);
			for (WpOrderDetailEntity detail : detailList) {
				WpCommodityInfoEntity commodityInfo = commodityDao.getCommodityById(detail.getCommodityId());
				if (commodityInfo!=null) {
					// The package count is the detail's sellNum truncated to int, e.g. 2.0 gives
					// 2.
					if("4".equals(commodityInfo.getCategory())){//为套餐，则给客户添加套餐信息
						packageInfoService.addPackageInfoByCommodityId(order.getSellerId(),commodityInfo.getId(),order.getCustomerId(),detail.getSellNum().intValue());
					}else if("3".equals(commodityInfo.getCategory())){
						//是否发放赠送积分中
						double presentDoub = NumberUtil.nvlDouble(commodityInfo.getPresentAmount());
						// The present amount scales with quantity, e.g. presentAmount 5 and
						// sellNum 3 give 15.
						double sendAmount = presentDoub*detail.getSellNum().doubleValue();
					}
				}
			}
		}else if("3".endsWith(status)){
			if ("3".equals(order.getPayType()) && !"3".equals(order.getStatus())) {//购物卡退款
				//退款购物卡金额
				pointsInterfaceService.dealOverruleExchangePoints(order.getSellerId(), order.getCustomerId(), order.getSendAmount());			
			}			
		}
		
		// The status is written only after the side effects above, so an exception thrown by them
		// leaves the status unchanged. The reason is null when the call comes from dealOrders.
		order.setStatus(status);
		order.setReason(reason);
		orderDao.saveEntity(order);

		return msg;
	}
	
	@Transactional
	public void cancelOrder(WpOrderEntity order) {
		orderDao.delete(order);
		if ("3".equals(order.getPayType()) && !"3".equals(order.getStatus())) {//购物卡退款
			pointsInterfaceService.dealOverruleExchangePoints(order.getSellerId(), order.getCustomerId(), order.getSendAmount());			
		}
	}

	public WpOrderEntity getOrderById(String id) {
		return orderDao.getOrderById(id);
	}

	public WpOrderDetailEntity getSellDetailById(String id) {
		return orderDao.getSellDetailById(id);
	}

	public void deleteOrderByIds(List<String> ids) {
		orderDao.deleteOrderByIds(ids);
	}

	/**
	 * 保存销售单
	 */
	@SuppressWarnings("unchecked")
	@Transactional(rollbackFor = Exception.class)
	public String saveOrder(WpOrderEntity wpOrder) {

		String res = null;

		// The details come from the entity the caller passed in.
		List<WpOrderDetailEntity> list = wpOrder.getDetailList();
		List idList = new ArrayList();

		// The create time is filled only when it is absent, so saving an existing order again
		// keeps its first time.
		if(wpOrder.getCreateTime()==null){
			wpOrder.setCreateTime(new Date());
		}
		orderDao.saveEntity(wpOrder);
		if (list != null && list.size() > 0) {
			for (WpOrderDetailEntity sellDetail : list) {
				if ("".equals(sellDetail.getId())) {
					sellDetail.setId(null);
				}
				sellDetail.setOrderId(wpOrder.getId());
				orderDao.saveEntity(sellDetail);
				idList.add(sellDetail.getId());
			}
		}
		// This runs after every detail has been saved, so idList holds the final ids, generated
		// ones included. It runs even when the order has no details, in which case it gets an
		// empty id list.
		orderDao.deleteSellDetailNotByIds(wpOrder.getId(), idList);
		return res;

	}

	public void saveOrderOnly(WpOrderEntity wpOrder){
		orderDao.saveEntity(wpOrder);
	}
	
	@Transactional
	public void dealPayOrderHandler(WpOrderEntity order,String total_fee) {
		double sa = Math.ceil(order.getSellAmount().doubleValue() * 100);
		log.info("total_fee:" + total_fee);
		log.info("sa:" + sa);
		order.setPayStatus("1");
		saveOrderOnly(order);
		log.info("支付处理成功！");
		
		commonDao.getCustomerById(order.getCustomerId());
		
		List<WpOrderDetailEntity> detailList = loadSellDetailByOrder(order.getId());
		for (WpOrderDetailEntity detail : detailList) {
			WpCommodityInfoEntity commodityInfo = commodityDao.getCommodityById(detail.getCommodityId());
			if(commodityInfo!=null && "4".equals(commodityInfo.getCategory())){//为套餐，则给客户添加套餐信息
				packageInfoService.addPackageInfoByCommodityId(order.getSellerId(), commodityInfo.getId(), order.getCustomerId(), detail.getSellNum().intValue());
			}
		}
	}
	
	@Transactional
	public void dealPayCouponHandler(WpSellerCouponStatusEntity sellerCouponStatus,String total_fee) {
		// The coupon price is turned into cents and rounded up for the log only, e.g. 9.99 gives
		// 999. The coupon status entity is then saved as passed.
		double price = Math.ceil(sellerCouponStatus.getPrice() * 100);
		log.info("total_fee:" + total_fee);
		log.info("price"+price);
		weixinDao.saveEntity(sellerCouponStatus);
		log.info("支付处理成功！");
	}

	public List loadOrders(String[] orderIds) {
		return orderDao.loadOrders(orderIds);
	}

	/**
	 * Returns true when either DAO check finds a match for the seller and place. The second query
	 * runs only if the first one finds none.
	 */
	public boolean isAdd(String sellerId, String placeId) {
		if(orderDao.isAddOrder(sellerId,placeId))
			return true;
		if(orderDao.isAddSellInfo(sellerId,placeId))
			return true;
		return false;
	}

}
