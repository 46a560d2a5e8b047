/*
 * Manages per-owner kanjia info records, the price steps applied to them, and turning a record
 * into an order. addKanjia finds or creates the info record for a kanjia id and an owner uid. It
 * then lowers the record's current price by a fixed or random step, never going under the floor
 * price, and stores a detail row for the helping customer. submitOrder later reads the same record
 * to price a one-item order at that current price. The remaining methods forward queries and saves
 * to SellerKanJiaInfoDao.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CommonDao;
import com.pelronex.subsystem.common.dao.PointsCommonDao;
import com.pelronex.subsystem.common.dao.SellerKanJiaDao;
import com.pelronex.subsystem.common.dao.SellerKanJiaInfoDao;
import com.pelronex.subsystem.common.util.NumberUtil;
import com.pelronex.subsystem.common.vo.KanjiaExecuteResult;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpOrderDetailEntity;
import com.pelronex.subsystem.points.model.WpOrderEntity;
import com.pelronex.subsystem.points.model.WpSellerKanjiaDetailEntity;
import com.pelronex.subsystem.points.model.WpSellerKanjiaEntity;
import com.pelronex.subsystem.points.model.WpSellerKanjiaInfoEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerKanjiaInfoService {

	@Autowired
	private SellerKanJiaInfoDao sellerKanJiaInfoDao;

	@Autowired
	private SellerKanJiaDao sellerKanJiaDao;

	/**
	 * Used here only to resolve the customer behind formUid in addKanjia.
	 */
	@Autowired
	private CommonDao commonDao;

	@Autowired
	private PointsCommonDao pointsCommonDao;

	public PagedList loadSellerKanjias(PagedList pagedList,String circleId,String sellerId,String name,String tradeId,String orderField,String startTime,String endTime,double lat,double lon) throws Exception{
		return sellerKanJiaInfoDao.loadSellerKanjias(pagedList,circleId,sellerId,name,tradeId,orderField,startTime,endTime,lat,lon);
	}

	public PagedList loadSellerKanjias(PagedList pagedList,String circleId,String sellerId,String name) throws Exception{
		return sellerKanJiaInfoDao.loadSellerKanjias(pagedList,circleId,sellerId,name);
	}

	public boolean checkSellerKanjiaInfoUnique(String uid,String id) throws Exception{
		return sellerKanJiaInfoDao.checkSellerKanjiaInfoUnique(uid,id);
	}



	public WpSellerKanjiaInfoEntity getSellerKanjiaInfoById(String id){
		return sellerKanJiaInfoDao.getSellerKanjiaInfoById(id);
	}

	public WpSellerKanjiaInfoEntity getSellerKanjiaInfoByUid(String kanjiaId, String uId){
		return sellerKanJiaInfoDao.getSellerKanjiaInfoByUid(kanjiaId, uId);
	}

	public int countSellerKanjiaNum(String kanjiaInfoId){
		return sellerKanJiaInfoDao.countSellerKanjiaNum(kanjiaInfoId);
	}

	public List<WpSellerKanjiaDetailEntity> loadSellerKanjiaDetail(String kanjiaInfoId){
		return sellerKanJiaInfoDao.loadSellerKanjiaDetail(kanjiaInfoId);
	}

	public void saveSellerKanjiaIfo(WpSellerKanjiaInfoEntity sellerKanjiaInfo){
		sellerKanJiaInfoDao.saveEntity(sellerKanjiaInfo);
	}

	/**
	 * Applies one step for customer on the record owned by formUid. The result's success flag
	 * starts false and becomes true only after both saves; the early return for a repeat helper
	 * carries a message instead. When no record exists yet, a kanjia must exist for id, because
	 * its commodity price seeds the current price.
	 */
	public KanjiaExecuteResult addKanjia(String id, String formUid, WpCustomerInfoEntity customer) throws Exception {
		KanjiaExecuteResult result = new KanjiaExecuteResult();
		result.setSuccess(false);
		WpSellerKanjiaEntity sellerKanjia = null;
		double kanjiaPrice = 0;
		double currPrice = 0;
		WpSellerKanjiaDetailEntity sellerKanjiaDetail = new WpSellerKanjiaDetailEntity();

		WpSellerKanjiaInfoEntity sellerKanjiaInfo = sellerKanJiaInfoDao.getSellerKanjiaInfoByUid(id, formUid);
		WpCustomerInfoEntity fromCustomer = commonDao.getCustomerByUid(formUid);
		// A new record starts with a count of 1 and the commodity list price. The repeat-helper
		// check below runs only for an existing record.
		if(sellerKanjiaInfo==null){
			sellerKanjia = sellerKanJiaDao.getSellerKanjiaById(id);
			sellerKanjiaInfo = new WpSellerKanjiaInfoEntity();
			sellerKanjiaInfo.setuId(formUid);
			sellerKanjiaInfo.setCreateTime(new Date());
			sellerKanjiaInfo.setKanjiaNum(1L);
			sellerKanjiaInfo.setSellerKanjia(sellerKanjia);
			currPrice = sellerKanjia.getCommodityInfo().getPrice();
			sellerKanjiaInfo.setCustomerId(fromCustomer.getId());
		}else{
			sellerKanjia = sellerKanjiaInfo.getSellerKanjia();
			sellerKanjiaInfo.setKanjiaNum(sellerKanjiaInfo.getKanjiaNum()+1);
			currPrice = sellerKanjiaInfo.getCurrPrice();

			//判断用户是否已经砍价
			boolean canKanjia = sellerKanJiaInfoDao.checkKanjiaByUserId(customer.getId(),sellerKanjiaInfo.getId());
			if(!canKanjia){
				result.setMsg("你已帮忙砍价，不能再砍！");
				return result;
			}
		}
		// Type "2" uses the fixed stepPrice. Any other type, including null, draws a value between
		// lowStepPrice and topStepPrice through NumberUtil, which returns a string that is parsed
		// here as a double.
		if("2".equals(sellerKanjia.getType())){
			kanjiaPrice = sellerKanjia.getStepPrice();
		}else{
			kanjiaPrice = Double.parseDouble(NumberUtil.createRandomNum(sellerKanjia.getLowStepPrice(), sellerKanjia.getTopStepPrice()));
		}

		// The price never drops below lowPrice. From 100 with a step of 15 and a floor of 90, the
		// price becomes 90 and the detail records 10. With a step of 5 it becomes 95 and records
		// 5. Once the price sits at the floor, further steps record 0.
		if(currPrice-kanjiaPrice<sellerKanjia.getLowPrice()){
			sellerKanjiaInfo.setCurrPrice(sellerKanjia.getLowPrice());
			sellerKanjiaDetail.setKanjiaPrice(currPrice-sellerKanjia.getLowPrice());
		}else{
			sellerKanjiaInfo.setCurrPrice(currPrice-kanjiaPrice);
			sellerKanjiaDetail.setKanjiaPrice(kanjiaPrice);
		}
		// The info record is saved before the detail so that its id can be copied into the
		// detail's kanjiaInfoId.
		sellerKanJiaDao.saveEntity(sellerKanjiaInfo);
		sellerKanjiaDetail.setCreateTime(new Date());
		sellerKanjiaDetail.setCustomerId(customer.getId());
		sellerKanjiaDetail.setKanjiaInfoId(sellerKanjiaInfo.getId());
		sellerKanjiaDetail.setCustomerName(customer.getName());
		sellerKanJiaDao.saveEntity(sellerKanjiaDetail);
		result.setSellerKanjia(sellerKanjia);
		result.setCustomer(customer);
		result.setFromCustomer(fromCustomer);
		result.setSellerKanjiaDetail(sellerKanjiaDetail);
		result.setSellerKanjiaInfo(sellerKanjiaInfo);
		result.setSuccess(true);
		return result;
	}

	/**
	 * rollbackFor widens the class-level transaction so that checked exceptions also roll back the
	 * order, detail and customer writes together.
	 */
	@Transactional(rollbackFor = Exception.class)
	public WpOrderEntity submitOrder(String formUid,String id, WpCustomerInfoEntity fromCustomer, String name, String mobile, String address, String payType,String sendType,String takeAddress,String remark,double sendAmount) {
		WpSellerKanjiaInfoEntity sellerKanjiaInfo = sellerKanJiaInfoDao.getSellerKanjiaInfoByUid(id,formUid);
		WpSellerKanjiaEntity sellerKanjia = null;
		// Without an info record, the kanjia is loaded directly and the order uses the commodity
		// list price instead of a reduced one.
		if(sellerKanjiaInfo==null){
			sellerKanjia = sellerKanJiaDao.getSellerKanjiaById(id);
		}else{
			sellerKanjia = sellerKanjiaInfo.getSellerKanjia();
		}

		//order
		WpOrderEntity order = new WpOrderEntity();
		order.setCustomerId(fromCustomer.getId());
		order.setSendDate(new Date());
		order.setCreateTime(new Date());
		order.setName(name);
		order.setMobile(mobile);
		order.setAddress(address);
		order.setPayType(payType);
		order.setSendAmount(0.0);
		order.setTakeAddress(takeAddress);
		order.setRemark(remark);
		order.setSourceType("8");
		order.setSubmitType("1");
		order.setSellerId(sellerKanjia.getSeller().getId());
		order.setSendType(sendType);


		//orderDetail
		WpOrderDetailEntity sellDetail = null;
		//购买的商品
		WpCommodityInfoEntity commodity = null;
		//商品价格
		double total = 0;
		sellDetail = new WpOrderDetailEntity();
		commodity = sellerKanjia.getCommodityInfo();
		sellDetail.setCommodityInfo(commodity);
		sellDetail.setCommodityId(commodity.getId());
		if(sellerKanjiaInfo!=null){
			sellDetail.setSellPrice(sellerKanjiaInfo.getCurrPrice());
		}else{
			sellDetail.setSellPrice(commodity.getPrice());
		}
		// The order is always one unit, so the line total and the order amount both equal the sell
		// price. For example, a current price of 90 gives 90 for both.
		total = sellDetail.getSellPrice();
		sellDetail.setSellNum(new BigDecimal(1));
		sellDetail.setCommodityName(commodity.getName());
		sellDetail.setTotalAmount(total);
		order.setSellNum(new BigDecimal(1));
		order.setSellAmount(new BigDecimal(total));
		// The order is saved first so that its id can be set on the detail row.
		sellerKanJiaDao.saveEntity(order);
		sellDetail.setOrderId(order.getId());
		sellerKanJiaDao.saveEntity(sellDetail);
		// The name, mobile and address entered for this order overwrite the stored fields of
		// fromCustomer before it is saved.
		fromCustomer.setAddress(address);
		fromCustomer.setMobile(mobile);
		fromCustomer.setName(name);
		sellerKanJiaDao.saveEntity(fromCustomer);
		return order;
	}

	public boolean checkKanjiaByUserId(String customerId, String id) throws Exception {
		return sellerKanJiaInfoDao.checkKanjiaByUserId(customerId, id);
	}
}
