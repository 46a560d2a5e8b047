/*
 * Spring service for activation codes. Paging and lookups pass straight to ActivationInfoDao,
 * while the other methods apply rules on top. activation marks an unused code as used and fills in
 * its expiry. bindActivation links a code and a seller in both directions. The checkActivation
 * pair and checkDiffActivation return a user-facing message, or null when there is nothing to
 * report; status "1" means activated throughout.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.ActivationInfoDao;
import com.pelronex.subsystem.common.dao.SellerDao;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpActivationInfoEntity;
import com.pelronex.subsystem.points.model.WpSeller;

import java.util.Calendar;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 激活service
 */
@Service
@Transactional
public class ActivationInfoService {

	@Autowired
	private ActivationInfoDao activationInfoDao;
	@Autowired
	private SellerDao sellerDao;

	/**
	 * 激活管理分页
	 * 
	 * @param pagedList
	 */
	public PagedList loadActivationInfos(PagedList pagedList, String sellerId, String remark) throws Exception {
		return activationInfoDao.loadActivationInfos(pagedList, sellerId, remark);
	}

	
	/**
	 * 激活管理分页
	 * 
	 * @param pagedList
	 */
	public PagedList loadActivationInfos(PagedList pagedList, String ecode, String sellerUserName, String sellerEname, String id,
			String activationStatus, String createStartTime, String createEndTime, String activationStartTime,
			String activationEndTime,String sellerId,boolean checked) throws Exception {
		return activationInfoDao.loadActivationInfos(pagedList, ecode, sellerUserName, sellerEname, id, activationStatus,
				createStartTime, createEndTime, activationStartTime, activationEndTime,sellerId,checked);
	}
	
	/**
	 * 删除激活码
	 * 
	 * @param id
	 *            激活码编号
	 */
	public void deleteActivationInfoById(String id) {
		activationInfoDao.deleteActivationInfoById(id);
	}

	/**
	 * 根据id获取激活码信息
	 * 
	 * @param id
	 *            激活码id
	 * @return
	 */
	public WpActivationInfoEntity getActivationInfoById(String id) {
		return activationInfoDao.getActivationInfoById(id);
	}

	/**
	 * 根据激活码获取激活码信息
	 * 
	 * @param activationCode
	 *            激活码
	 * @return
	 */
	public WpActivationInfoEntity getActivationInfoByCode(String activationCode) {
		return activationInfoDao.getActivationInfoByCode(activationCode);
	}

	/**
	 * 根据商家编号获取激活码信息
	 * 
	 * @param sellerId
	 *            商家编号
	 * @return
	 */
	public WpActivationInfoEntity getActivationInfoBySeller(String sellerId) {
		return activationInfoDao.getActivationInfoBySeller(sellerId);
	}
	
	
	
	/**
	 * Saves the passed entity through saveEntity as it is, with no lookup or validation.
	 */
	public void saveActivationInfoByCode(WpActivationInfoEntity activationInfo) {
		activationInfoDao.saveEntity(activationInfo);
	}
	

	/**
	 * 商家激活验证
	 * 
	 * @param sellerId
	 *            商家编号
	 * @return null：表示激活或激活码未过期
	 */
	public String checkActivation(String sellerId) {

		WpActivationInfoEntity activationInfo = activationInfoDao.getActivationInfoBySeller(sellerId);

		// A seller with no activation record gives null here, which the overload reports as a
		// seller account not yet activated.
		return checkActivation(activationInfo);
	}
	
	
	/**
	 * 激活码激活验证
	 * @param activationInfo
	 * @return null：表示激活或激活码未过期
	 */
	public String checkActivation(WpActivationInfoEntity activationInfo) {
		if (activationInfo != null) {
			if ("1".equals(activationInfo.getActivationStatus())) {
				// Zero-padded yyyy-MM-dd strings sort in calendar order, so the string compareTo
				// orders the dates and ignores time of day. A code that expires today still
				// passes; one that expired yesterday returns the expired message.
				String date1 = DateUtil.fmtDateToString(activationInfo.getExpirationDate(), "yyyy-MM-dd");
				String date2 = DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd");
				if (date1.compareTo(date2) < 0) {
					return "您好，你的激活码已过期！";
				} else {
					return null;
				}
			} else {
				return "您好，你的账号未激活！";
			}
		} else {
			return "您好，你的商家账号还未激活！";
		}

	}
	
	/**
	 * 剩余天数少于20天验证
	 * @param activationInfo
	 * @return
	 */
	public String checkDiffActivation(WpActivationInfoEntity activationInfo) {
		// The difference is divided by the 86,400,000 milliseconds in a day with integer division,
		// then 1 is added. A gap of 19.5 days gives 19 + 1 = 20 and no warning, while 18.2 days
		// gives 19 and a warning.
		long diff = DateUtil.dateDiff(activationInfo.getExpirationDate(), new Date());
		diff = diff/(1000 * 60 * 60 * 24)+1;
		if(diff<20){
			return "您好，你的商家账号还有" + diff + "天将过期!";
		}else {
			return null;
		}
	}

	/**
	 * 激活验证
	 * 
	 * @param activationCode
	 *            激活码
	 * @return null表示成功，否则错误信息
	 */
	public String activation(String activationCode) {

		// An unknown code or an already used code returns an error text before anything is
		// changed; null means success.
		WpActivationInfoEntity activationInfo = activationInfoDao.getActivationInfoByCode(activationCode);
		if (activationInfo == null) {
			return "该激活码无效!";
		}
		if ("1".equals(activationInfo.getActivationStatus())) {
			return "该激活码已被使用过!";
		}
		// The status and activation date are set on the loaded entity before the expiry is worked
		// out, and everything is written by the single save below.
		activationInfo.setActivationStatus("1");
		activationInfo.setActivationDate(new Date());
		if(activationInfo.getExpirationDate()==null){//未设置过期时间时按可用天数计算
			// Expiry becomes the current moment plus useDay days, time of day included; with
			// useDay 30 the code expires exactly 30 days after activation. An expiry date that is
			// already set is kept as it is.
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.DAY_OF_MONTH, activationInfo.getUseDay());
			activationInfo.setExpirationDate(cal.getTime());
		}
		
		activationInfoDao.saveEntity(activationInfo);
		return null;
	}

	/**
	 * 商家账号绑定激活码
	 * 
	 * @param sellerId
	 * @param activationCode
	 * @return 激活码信息
	 */
	@Transactional(rollbackFor = Exception.class)
	public WpActivationInfoEntity bindActivation(String sellerId, String activationCode) {
		WpActivationInfoEntity activationInfo = activationInfoDao.getActivationInfoByCode(activationCode);
		// With an unknown code this returns null and writes nothing.
		if (activationInfo != null) {
			WpSeller seller =  sellerDao.getSellerById(sellerId);
			activationInfo.setSellerId(seller.getId());
			activationInfo.setSellerMobile(seller.getMobile());
			activationInfo.setSellerEname(seller.getEname());
			activationInfo.setSellerUserName(seller.getUserName());
			activationInfoDao.saveEntity(activationInfo);
			// The link runs both ways: the code receives the seller's id, mobile, ename and user
			// name, and the seller receives the code's ecode.
			seller.setEcode(activationInfo.getEcode());
			sellerDao.saveEntity(seller);
		}
		return activationInfo;
	}
	
	
	/**
	 * 判断激活码唯一性
	 * 
	 * @param activationCode
	 *            激活码
	 * @return
	 */
	public boolean checkActivationUnique(String  activationCode) throws Exception {
		return activationInfoDao.checkActivationUnique(activationCode);
	}
	
	
	/**
	 * 根据商家编号更新激活码过期时间
	 * @param sellerId
	 * @param expirationDate
	 */
	
	public void  updateExpirationDateById(String sellerId,String expirationDate){
		// Delegates to SellerDao rather than ActivationInfoDao, and passes the expiration date on
		// as a string.
		sellerDao.updateExpirationDateById(sellerId, expirationDate);
	}
	
	
	/**
	 * 刷新账号使用次数
	 * @param sellerId
	 */
	public void updateCount(String  sellerId){
		activationInfoDao.updateCount(sellerId);
	}


	/**
	 * Performs the same seller lookup as getActivationInfoBySeller.
	 */
	public WpActivationInfoEntity geWpActivationInfoBySellerId(String id) {
		return activationInfoDao.getActivationInfoBySeller(id);		
	}
	
}
