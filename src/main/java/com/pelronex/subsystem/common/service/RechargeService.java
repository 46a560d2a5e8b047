/*
 * Records seller recharges and withdrawal requests, and completes a paid recharge by crediting its
 * points and any bonus. saveRecharge stores a pending transaction with status "0".
 * paySellerSuccess later marks it "1", credits the points through PointsInterfaceService and picks
 * a bonus rule from the recharge configs. The class-level @Transactional runs each public method
 * in one Spring transaction, so the DAO writes and interface calls in a method commit or roll back
 * together.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.CommonDao;
import com.pelronex.subsystem.common.dao.PointsCommonDao;
import com.pelronex.subsystem.common.dao.RechargeDao;
import com.pelronex.subsystem.points.model.WpCustomerRechargeTrans;
import com.pelronex.subsystem.points.model.WpInformationEntity;
import com.pelronex.subsystem.points.model.WpRechargeConfigEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerRechargeTrans;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@SuppressWarnings("unchecked")
@Service
@Transactional
public class RechargeService {
	
	private static final Logger log=LoggerFactory.getLogger(RechargeService.class);

	@Autowired
	private CommonDao commonDao;
	@Autowired
	private PointsCommonDao pointsCommonDao;
	@Autowired
	private RechargeDao rechargeDao;
	@Autowired
	private PointsInterfaceService pointsInterfaceService;
	
	 /**
	  * Copies the seller's name, circle, trade and mobile (as login name) from the stored seller
	  * onto a new transaction, stamps the current time and saves it as pending (status "0"). The
	  * caller passes the returned record to paySellerSuccess once payment is confirmed.
	  */
	 public WpSellerRechargeTrans saveRecharge(String sellerId,double rechargePoints,double amount,String transCode){
		 WpSeller seller = pointsCommonDao.getSellerById(sellerId);
		 WpSellerRechargeTrans recharge=new WpSellerRechargeTrans();
		 recharge.setAmount(amount);
		 recharge.setRechargePoints(rechargePoints);
		 recharge.setSellerId(sellerId);
		 recharge.setSellerName(seller.getEname());
		 recharge.setSellerCircleId(seller.getCircleId());
		 recharge.setSellerTradeId(seller.getTradeId());
		 recharge.setTransCode(transCode);
		 recharge.setTransDate(new Date());
		 recharge.setLoginName(seller.getMobile());
		 recharge.setStatus("0");
		 rechargeDao.saveEntity(recharge);
		 return recharge;
	}
	
	 /**
	  * 申请提现
	  * @param sellerId
	  * @param amount
	  * @return 
	  */
	@Transactional
	public boolean saveWithdrawCash(String sellerId,double amount){
		// Saves a type "3" information entry whose content carries the amount. It then delegates
		// the withdrawal itself and returns that call's result. A runtime exception from the
		// delegate rolls back this entry as well.
		WpInformationEntity optInformation=new WpInformationEntity();
		optInformation.setCreateTime(new Date());
		WpSeller seller = pointsCommonDao.getSellerById(sellerId);
		optInformation.setSellerId(sellerId);
		optInformation.setSellerName(seller.getEname());
		optInformation.setTitle("提现");
		optInformation.setContent("提现金额："+amount);
		optInformation.setType("3");
		pointsCommonDao.saveEntity(optInformation);
		
		return pointsInterfaceService.dealSellerWithdrawCash(sellerId, amount);
	}
	 	
	 public WpSellerRechargeTrans getSellerRechargeTransById(String id){
		 return rechargeDao.getSellerRechargeTransById(id);
	 }
	 
	 public WpCustomerRechargeTrans getCustomerRechargeTransById(String id){
		 return rechargeDao.getCustomerRechargeTransById(id);
	 }
	 
	 public WpRechargeConfigEntity getRechargeConfigByType(String type){
		 return rechargeDao.getRechargeConfigByType(type);
	 }
	 public List loadRechargeConfigByType(String type){
		 return rechargeDao.loadRechargeConfigByType(type);
	 }
	 
	 @Transactional
	 public void paySellerSuccess(WpSellerRechargeTrans sellerRechargeTrans){
		 sellerRechargeTrans.setStatus("1");
		 // The seller's recharge count is read before this record is saved again below. A zero
		 // count selects the first-recharge bonus branch.
		 int count=rechargeDao.countSellerRechargeTime(sellerRechargeTrans.getSellerId());
		 pointsInterfaceService.addSellerRecharge(sellerRechargeTrans.getSellerId(), sellerRechargeTrans.getRechargePoints());
		 // First recharge: the type "1" config applies when its status is "0", the amount reaches
		 // its quota and its scale is positive. The bonus is amount × scale / 100, so an amount of
		 // 200 with scale 5 gives 10.
		 if(count==0){
			WpRechargeConfigEntity rechargeConfig=rechargeDao.getRechargeConfigByType("1");
			if("0".equals(rechargeConfig.getStatus()) && sellerRechargeTrans.getAmount()>=rechargeConfig.getQuota()
					&& rechargeConfig.getScale()>0){
				double d = sellerRechargeTrans.getAmount()*rechargeConfig.getScale()/100d;
				pointsInterfaceService.dealSellerPresent(sellerRechargeTrans.getSellerId(), d);
			}else{
				// When the first-recharge rule does not apply, the type "2" config is tried under
				// the same three conditions.
				rechargeConfig=rechargeDao.getRechargeConfigByType("2");
				if("0".equals(rechargeConfig.getStatus())){
					if(sellerRechargeTrans.getAmount()>=rechargeConfig.getQuota()){
						if(rechargeConfig.getScale()>0){
							double d = sellerRechargeTrans.getAmount()*rechargeConfig.getScale()/100d;
							pointsInterfaceService.dealSellerPresent(sellerRechargeTrans.getSellerId(), d);
						}
					}
				}
			}
		 }else{
			 // Later recharges ask the DAO for the type "2" config matching this amount. No match,
			 // or a scale of zero or less, gives no bonus.
			 WpRechargeConfigEntity rechargeConfig = rechargeDao.getRechargeConfigByQuota("2", sellerRechargeTrans.getAmount());
			 if(rechargeConfig!=null){
				 if(rechargeConfig.getScale()>0){
					 pointsInterfaceService.dealSellerPresent(sellerRechargeTrans.getSellerId(), sellerRechargeTrans.getAmount()*rechargeConfig.getScale()/100d);
				 }
			 }
		 }
		 // Persists the transaction with status "1" after the points and any bonus have been
		 // credited.
		 rechargeDao.saveEntity(sellerRechargeTrans);
	 }
	
	 public WpRechargeConfigEntity getRechargeConfigByQuota(String type,double quota){
		 return rechargeDao.getRechargeConfigByQuota(type,quota);
	 }
	 
	 public int countSellerRechargeTime(String sellerId){
		 return rechargeDao.countSellerRechargeTime(sellerId);
	 }
}
