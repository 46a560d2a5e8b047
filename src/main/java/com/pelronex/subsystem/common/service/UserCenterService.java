/*
 * Handles seller accounts: lookups by id, login name, or name and password for sellers and parent
 * sellers; the open-id-to-seller link; saving a seller; and two registration flows. Registration
 * draws ids from the sellerSeq sequence until SellerService reports one that is not in use. It
 * then gets a pay token for that id, saves the seller, and saves a WpActivationInfoEntity tied to
 * it. The two flows differ only in the activation-code generator and in whether the seller also
 * gets the 30-day expiration date.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.PointsInterfaceDao;
import com.pelronex.subsystem.common.dao.SequenceDao;
import com.pelronex.subsystem.common.dao.SysConfigDao;
import com.pelronex.subsystem.common.dao.UserCenterDao;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.common.util.SysUtil;
import com.pelronex.subsystem.headoffice.model.WpParentSellerEntity;
import com.pelronex.subsystem.points.model.WpActivationInfoEntity;
import com.pelronex.subsystem.points.model.WpOpenIdNavSellerEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.util.XhUtil;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class UserCenterService {

	@Autowired
	private UserCenterDao userDao;

	@Autowired
	private PointsInterfaceDao pointsInterfaceDao;
	
	@Autowired
	private SysConfigDao sysConfigDao;
	
	@Autowired
	private SequenceDao sequenceDao;

	@Autowired
	private SellerService sellerService;

	public WpOpenIdNavSellerEntity getOpenIdNavSellerByOpenId(String openId) {

		// The DAO result is cast, so a stored object of another type would fail here with a
		// ClassCastException.
		return (WpOpenIdNavSellerEntity)userDao.getOpenIdNavSellerByOpenId(openId);
	}
	public void saveOpenIdNavSeller(WpOpenIdNavSellerEntity openIdNavSeller){
		userDao.saveEntity(openIdNavSeller);
	}
	public WpSeller getUserById(String userId) {

		// Generic lookup by class and primary key; the cast matches the class passed in.
		return (WpSeller) this.userDao.getEntity(WpSeller.class, userId);
	}
	public WpParentSellerEntity getParentUserById(String userId) {

		return (WpParentSellerEntity) this.userDao.getEntity(WpParentSellerEntity.class, userId);
	}
	
	/**
	 * Name and password are passed to the DAO exactly as given; this method does no transformation
	 * of its own.
	 */
	public WpSeller getUser(String userName, String password) {

		return this.userDao.getUser(userName, password);
	}
	
	public WpParentSellerEntity getParentUser(String userName, String password) {
		return this.userDao.getParentUser(userName, password);
	}
	
	public WpSeller getUser(String loginName) {

		return userDao.getUser(loginName);
	}
	
	@Transactional
	public void saveUser(WpSeller user){
		boolean isCreate = false;
		if (StringUtils.isBlank(user.getId())) {
			isCreate = true;
		}
		userDao.saveEntity(user);
	}

	
	/**
	 * rollbackFor = Exception.class also rolls back checked exceptions, so a failure saving the
	 * activation record undoes the seller insert too.
	 */
	@Transactional(rollbackFor = Exception.class)
	public void regitstUser(WpSeller user, String registFrom) {
		user.setIsWxpay("0");
		user.setIsRegisterPay("0");

		// The sequence value becomes a decimal string id; if, say, 1005 already exists, the loop
		// draws the next value and checks again.
		String id = new StringBuilder().append(this.sequenceDao.getNextVal("sellerSeq")).toString();

		while (this.sellerService.isExist(id)) {
			id = new StringBuilder().append(this.sequenceDao.getNextVal("sellerSeq")).toString();
		}

		// The pay token is derived from the final id, so it must come after the loop settles it.
		String payToken = this.sellerService.getPayToken(id);

		user.setId(id);
		user.setPayToken(payToken);
		// Now plus 30 days; the same Date object is reused for the activation record, so both
		// expirations match exactly.
		Date expirationDate =  DateUtil.getSpecifiedDayAfter(new Date(),30) ;
		user.setExpirationDate(expirationDate);
		userDao.saveEntity(user);
		sysConfigDao.getSysConfig();
		WpActivationInfoEntity wpActivationInfo = new WpActivationInfoEntity();
		wpActivationInfo.setId(null);
		wpActivationInfo.setActivationStatus("1");
		wpActivationInfo.setEcode(user.getEcode());
		wpActivationInfo.setActivationCode(SysUtil.createId(""));
		wpActivationInfo.setCreateDate(new Date());
		wpActivationInfo.setIsRegister("1");
		Calendar.getInstance();
		
		wpActivationInfo.setExpirationDate(expirationDate);
		// Read after setId, so the activation record points at the newly assigned seller id.
		wpActivationInfo.setSellerId(user.getId());
		wpActivationInfo.setSellerEname(user.getEname());
		wpActivationInfo.setSellerMobile(user.getMobile());
		wpActivationInfo.setSellerUserName(user.getUserName());
		this.userDao.saveEntity(wpActivationInfo);
	}

	@Transactional(rollbackFor = Exception.class)
	public void regitstUserForMule(WpSeller user, String registFrom) {
		user.setIsWxpay("0");
		user.setIsRegisterPay("0");
		String id = new StringBuilder().append(this.sequenceDao.getNextVal("sellerSeq")).toString();
		while (this.sellerService.isExist(id)) {
			id = new StringBuilder().append(this.sequenceDao.getNextVal("sellerSeq")).toString();
		}
		String payToken = this.sellerService.getPayToken(id);
		user.setId(id);
		user.setPayToken(payToken);
		// Unlike regitstUser, the seller is saved with whatever expiration date the caller set.
		userDao.saveEntity(user);
		sysConfigDao.getSysConfig();
		WpActivationInfoEntity wpActivationInfo = new WpActivationInfoEntity();
		wpActivationInfo.setId(null);
		wpActivationInfo.setActivationStatus("1");
		wpActivationInfo.setEcode(user.getEcode());
		wpActivationInfo.setActivationCode(XhUtil.createId(""));
		wpActivationInfo.setCreateDate(new Date());
		wpActivationInfo.setIsRegister("1");
		Calendar.getInstance();
		
		// Computes its own now-plus-30-days date for the activation record only.
		wpActivationInfo.setExpirationDate( DateUtil.getSpecifiedDayAfter(new Date(),30) ); 
		wpActivationInfo.setSellerId(user.getId());
		wpActivationInfo.setSellerEname(user.getEname());
		wpActivationInfo.setSellerMobile(user.getMobile());
		wpActivationInfo.setSellerUserName(user.getUserName());
		this.userDao.saveEntity(wpActivationInfo);
	}


}
