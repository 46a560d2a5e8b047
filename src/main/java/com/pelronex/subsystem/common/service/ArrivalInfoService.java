/*
 * Transactional service for arrival records, covering both purchases and returns. The paged
 * queries hand their filters unchanged to ArrivalInfoDao. suplierSettle records a supplier
 * payment: it loads the stored record by the incoming id and adds the new amount to what was
 * already paid. It then sets payStatus to "1" for part paid or "2" for fully paid, and saves the
 * stored record with the payer and the current time.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ArrivalInfoDao;
import com.pelronex.subsystem.points.model.WpArrivalInfoEntity;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ArrivalInfoService{
	@Autowired
	private ArrivalInfoDao arrivalInfoDao;
	
	/**
	 * 进货单确认查询
	 * @param pagedList
	 * @param sellerId 商家编号
	 * @param supplierId 供应商编号
	 * @param arrivalInfoId 进货单号
	 * @param startTime 进货开始时间
	 * @param endTime 进货结束时间
	 * @return
	 */
	public PagedList loadAllWpArrivalInfoConfirm(PagedList pagedList, String sellerId, String supplierId,String arrivalInfoId, String startTime,String endTime) {
		return arrivalInfoDao.loadAllWpArrivalInfoConfirm(pagedList, sellerId, supplierId,arrivalInfoId, startTime, endTime);
		
	}
	
	/**
	 * 进货单查询
	 * @param pagedList
	 * @param sellerId 商家编号
	 * @param supplierId 供应商编号
	 * @param startTime 进货开始时间
	 * @param endTime 进货结束时间
	 * @return
	 */
	public PagedList loadAllWpArrivalInfo(PagedList pagedList, String sellerId, String supplierId, String startTime,String endTime,String purchaseType) {
		return arrivalInfoDao.loadAllWpArrivalInfo(pagedList, sellerId, supplierId, startTime, endTime,purchaseType);
		
	}
	
	public WpArrivalInfoEntity getArrivalInfoById(String id) {
		return arrivalInfoDao.getArrivalInfoById(id);
	}
	
	public WpArrivalInfoEntity getArrivalInfoByPurchaseId(String sellerId,String purchaseId) {
		return arrivalInfoDao.getArrivalInfoByPurchaseId(sellerId, purchaseId);
	}

	public void saveWpArrivalInfo(WpArrivalInfoEntity wpArrivalInfoEntity) {
		arrivalInfoDao.saveEntity(wpArrivalInfoEntity);
	}

	/**
	 * 进货单结算查询
	 * @param pagedList
	 * @param sellerId 商家编号
	 * @param supplierId 供应商编号
	 * @param startTime 进货开始时间
	 * @param endTime 进货结束时间
	 * @return
	 */
	public PagedList loadSettleWpArrivalInfo(PagedList pagedList, String sellerId, String supplierId, String startTime,
			String endTime) {
		return arrivalInfoDao.loadSettleWpArrivalInfo(pagedList, sellerId, supplierId, startTime, endTime);
	}
	public void suplierSettle(WpArrivalInfoEntity wpArrivalInfoEntity) {
	WpArrivalInfoEntity WpArrivalInfoEntityOld = arrivalInfoDao.getArrivalInfoById(wpArrivalInfoEntity.getId());
	// Only id, nowPayAmount, payWorkId and payWorkName are read from the argument; every change is
	// made on the freshly loaded record.
	double newPayAmount = WpArrivalInfoEntityOld.getPayAmount() +  wpArrivalInfoEntity.getNowPayAmount();
	if(WpArrivalInfoEntityOld.getPurchaseType().equals("0")) {//若为进货单
	// Total 100 with 30 paid and 50 now gives 80 < 100, so status "1"; paying 20 more reaches 100
	// and gives status "2", as does paying over the total.
	if (newPayAmount < WpArrivalInfoEntityOld.getTotalAmount()) {
	WpArrivalInfoEntityOld.setPayStatus("1");
	} else {
	WpArrivalInfoEntityOld.setPayStatus("2");
	}
	} else {//若为退货单(退货单金额都是负数，所以在此需要取反比较)
		// Negating both sides makes the comparison work like a purchase: a total of -100 with -80
		// paid becomes 80 < 100, so status "1"; at -100 or beyond the status is "2".
		double newPayAmountTemp = 0 - newPayAmount;
		double totalAmountTemp = 0 - WpArrivalInfoEntityOld.getTotalAmount();
	if (newPayAmountTemp < totalAmountTemp) {
	WpArrivalInfoEntityOld.setPayStatus("1");
	} else {
	WpArrivalInfoEntityOld.setPayStatus("2");
	}
	}
	// Stores the running total; the payer fields and pay date are overwritten with this payment's
	// values, so earlier payers are not kept.
	WpArrivalInfoEntityOld.setPayAmount(newPayAmount);
	WpArrivalInfoEntityOld.setPayWorkId(wpArrivalInfoEntity.getPayWorkId());
	WpArrivalInfoEntityOld.setPayWorkName(wpArrivalInfoEntity.getPayWorkName());
	WpArrivalInfoEntityOld.setPayDate(new Date());
	arrivalInfoDao.saveEntity(WpArrivalInfoEntityOld);
	}
}
