/*
 * Manages seller coupons: querying, saving, publishing, deleting and consuming them, and
 * exchanging a coupon for a customer. Most methods forward to CouponDao. exchangeCoupon charges
 * points through PointsInterfaceService before it writes a status record. deleteCouponById removes
 * the coupon's image through FileService before it deletes the row. Every public method runs
 * inside a Spring transaction from the class-level annotation.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CouponDao;
import com.pelronex.subsystem.common.dao.PointsCommonDao;
import com.pelronex.subsystem.points.model.WpSellerCouponEntity;
import com.pelronex.subsystem.points.model.WpSellerCouponStatusEntity;
import com.pelronex.subsystem.points.model.WpSellerCustomerInfoEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CouponService {
	@Autowired
	private CouponDao couponDao;
	@Autowired
	private PointsInterfaceService pointsInterfaceService;
	@Autowired
	private PointsCommonDao pointsCommonDao;
	@Autowired
	private FileService fileService;
	
	public PagedList loadMyCoupon(PagedList pagedList, String customerId, String name, String type, String startTime, String endTime) throws Exception {
		return couponDao.loadMyCoupon(pagedList, customerId, name, type, startTime, endTime);
	}
	
	public WpSellerCouponEntity getCouponById(String id) {
		return couponDao.getCouponById(id);
	}

	public List<WpSellerCouponEntity> loadAllCoupon(String sellerId) {
		return couponDao.loadAllCoupon(sellerId);
	}
	
	/**
	 * Works in order: charge points, build and save a status record, then increment and save the
	 * coupon's exchange count. Because of rollbackFor = Exception.class, checked exceptions also
	 * roll back the transaction's writes. Returns null, without creating a status record, when the
	 * points charge is refused. sellerCustomerId is attached as an id-only reference and is not
	 * loaded.
	 */
	@Transactional(rollbackFor = Exception.class)
	public WpSellerCouponStatusEntity exchangeCoupon(String customerId, String payType, WpSellerCouponEntity coupon,
			String sellerCustomerId) {
		// Coupons with zero or negative exchange points skip the charge entirely.
		if (coupon.getExchangePoints() > 0) {
			// 处理积分，余额不足是会返回失败
			boolean res = pointsInterfaceService.dealCouponExchangePoints(coupon.getSeller().getId(), customerId,
					Double.parseDouble(coupon.getExchangePoints()+""));
			if (!res) {
				return null;
			}
		}
		
		// Validity period, price and type are copied from the coupon onto the status record, and
		// the status starts as "0".
		WpSellerCouponStatusEntity status = new WpSellerCouponStatusEntity();
		status.setCoupon(coupon);
		status.setCouponName(coupon.getName());
		status.setCreateTime(new Date());
		status.setStartTime(coupon.getStartTime());
		status.setEndTime(coupon.getEndTime());
		status.setStatus("0");
		status.setPrice(coupon.getPrice());
		status.setPayType(payType);
		status.setType(coupon.getType());
		
		WpSellerCustomerInfoEntity customer = new WpSellerCustomerInfoEntity();
		customer.setId(sellerCustomerId);
		status.setSellerCustomer(customer);
		status.setSeller(coupon.getSeller());
		// payStatus is "1" for type "3" coupons or when the price is zero or less. For example,
		// price 0 gives "1" and price 5 gives "0". A null price on a coupon that is not type "3"
		// also gives "0".
		if ("3".equals(coupon.getType())) {
			status.setPayStatus("1");
		} else if (coupon.getPrice() != null && coupon.getPrice() <= 0) {
			status.setPayStatus("1");
		} else {
			status.setPayStatus("0");
		}
		couponDao.saveEntity(status);
		
		// The count rises by one only after the status record has been saved, for example from 7
		// to 8.
		coupon.setExchangeNum(coupon.getExchangeNum() + 1);
		couponDao.saveEntity(coupon);
		return status;
	}

	public boolean canExchangeCoupon(String customerId, String sellerId) {
		return couponDao.canExchangeCoupon(customerId, sellerId);
	}
	
	public List<WpSellerCouponStatusEntity> loadExchangeCouponByCustomerId(String customerId) {
		return couponDao.loadExchangeCouponByCustomerId(customerId);
	}

	public WpSellerCouponStatusEntity getCouponStatusById(String id) {
		return couponDao.getCouponStatusById(id);
	}

	/**
	 * Fills in a default only when the status is blank ("0") or the create time is missing (now),
	 * so values already set survive an update.
	 */
	@Transactional
	public void saveCoupon(WpSellerCouponEntity optCommodity) {
		if (StringUtils.isBlank(optCommodity.getStatus())) {
			optCommodity.setStatus("0");
		}
		if (optCommodity.getCreateTime() == null) {
			optCommodity.setCreateTime(new Date());
		}
		couponDao.saveEntity(optCommodity);
	}

	public PagedList loadCouponStatus(PagedList pagedList, String couponId, String name, String type, String startTime,
	        String endTime) throws Exception {
		return couponDao.loadCouponStatus(pagedList, couponId, name, type, startTime, endTime);
	}

	public int countCouponStatus(String couponId) {
		return couponDao.countCouponStatus(couponId);
	}

	/**
	 * The image file is removed before the coupon row is deleted. A coupon with a blank image
	 * skips the file step.
	 */
	@Transactional
	public void deleteCouponById(String id) {
	    WpSellerCouponEntity coupon = couponDao.getCouponById(id);
	    if (StringUtils.isNotBlank(coupon.getImage())) {
    		fileService.deletePointsFile(coupon.getImage());
	    }
	    couponDao.deleteCouponById(id);
	}

	/**
	 * Passes the id list and the selected value to the DAO unchanged.
	 */
	public void publicCoupon(List<String> ids, String selected) {
		couponDao.publicCoupon(ids, selected);
	}

	public void consumeCouponById(String id) {
		couponDao.consumeCouponById(id);
	}
	
}
