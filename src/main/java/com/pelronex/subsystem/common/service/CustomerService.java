/*
 * Customer service layer that mostly passes paging, lookup and save calls to CustomerDao, and adds
 * one workflow of its own, createQrcode. That method finds or builds the customer's
 * WpCustomerQrcode and gives it a scene id from the DAO when it has none. It then asks the Weixin
 * qrcode/create endpoint for a temporary QR_SCENE ticket and saves the record with the ticket only
 * when one comes back. Every public method runs inside the class-level Spring transaction, so DAO
 * saves made during one call commit or roll back together.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CustomerDao;
import com.pelronex.subsystem.common.util.JsonUtil;

import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.common.util.WeixinUtil;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpCustomerQrcode;
import com.pelronex.subsystem.points.model.WpCustomerWxAttentionEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CustomerService {

	/**
	 * Used by createQrcode to record the outgoing JSON and any error code and message returned by
	 * the remote API.
	 */
	private static final Logger log = LoggerFactory.getLogger(PointsCommonService.class);
	
	@Autowired
	private CustomerDao customerDao;
	
	public PagedList loadCustomerByParentCustomer(PagedList pagedList, String customerId, String name) throws Exception {
		return customerDao.loadCustomerByParentCustomer(pagedList,customerId,name);
	}
	
	public PagedList loadCustomerByInput(PagedList pagedList, String sellerId, String name) throws Exception {
		return customerDao.loadCustomerByInput(pagedList, sellerId, name);
	}
	
	public WpCustomerQrcode getCustomerQrcode(String customerId) {
		return customerDao.getCustomerQrcode(customerId);
	}
	
	public WpCustomerQrcode getCustomerQrcodeByInviteCode(String inviteCode) {
		return customerDao.getCustomerQrcodeByInviteCode(inviteCode);
	}
	
	public long getMaxCustomerInviteCode() {
		return customerDao.getMaxCustomerInviteCode();
	}
	
	public void saveCustomerInfo(WpCustomerInfoEntity customerInfo) {
		customerDao.saveEntity(customerInfo);
	}
	
	public void saveCustomerQrcode(WpCustomerQrcode customerQrcode) {
		customerDao.saveEntity(customerQrcode);
	}
	
	/**
	 * Returns the new ticket, or null when the response carries no ticket. Exceptions from the
	 * HTTP call or from JSON parsing propagate to the caller.
	 */
	@Transactional
	public String createQrcode(String customerId) throws Exception {
		WpCustomerQrcode qrcode = customerDao.getCustomerQrcode(customerId);
		if(qrcode == null) {
			// A new record gets its scene id from the DAO's max-scene-id query, turned into a
			// string. The record is not saved until a ticket arrives.
			long sceneId = customerDao.getMaxCustomerSceneId();
			qrcode = new WpCustomerQrcode();
			qrcode.setCustomerId(customerId);
			qrcode.setSceneId(sceneId+"");
		}else if(StringUtils.isBlank(qrcode.getSceneId())) {
			long sceneId = customerDao.getMaxCustomerSceneId();
			qrcode.setCustomerId(customerId);
			qrcode.setSceneId(sceneId+"");
		}

		// The token is requested under the "WpPoints" key with the app id and secret from
		// SysConstants.
		String accessToken = WeixinUtil.getAccessToken("WpPoints",SysConstants.WP_APPID,SysConstants.WP_APPSECRET);
		
		// Builds the body
		// {"expire_seconds":1800,"action_name":"QR_SCENE","action_info":{"scene":{"scene_id":...}}}.
		// The value 1800 seconds makes the code valid for 30 minutes.
		Map scene = new HashMap();
		scene.put("scene_id", qrcode.getSceneId());
		Map subMap = new HashMap();
		subMap.put("scene", scene);
		
		Map map = new HashMap();
		map.put("expire_seconds", 1800);
		map.put("action_name", "QR_SCENE");
		map.put("action_info", subMap);
		
		String url = WeixinUtil.apiUrl("/cgi-bin/qrcode/create")+"?access_token="+accessToken;
		
		HttpClient client = new HttpClient();
		PostMethod post = new PostMethod(url);
        post.setRequestBody(JsonUtil.toJson(map));
        post.getParams().setContentCharset("utf-8");
        log.info("发送参数："+JsonUtil.toJson(map));
        String respStr = "";
		try {
			client.executeMethod(post);
			respStr = post.getResponseBodyAsString();
			Map res = JsonUtil.toBean(respStr, Map.class);
			String ticket = (String)res.get("ticket");
			// Success is judged only by the presence of "ticket". On success createTime is stamped
			// and the record saved before returning. Otherwise errcode and errmsg are logged and
			// the method falls through to return null without saving.
			if(ticket != null) {
				qrcode.setTicket(ticket);
				qrcode.setCreateTime(new Date());
				customerDao.saveEntity(qrcode);
				return ticket;
			}else {
				log.error("生成二维码错误:("+res.get("errcode")+","+res.get("errmsg")+")");
			}
		}catch(Exception e) {
			// Rethrown unchanged, so the failure reaches the caller and the surrounding
			// transaction.
			throw e;
		}
		return null;
	}

	/**
	 * Loads the attention record by primary key, overwrites both its name remark and its remark
	 * with the given values, and saves it back.
	 */
	public void updateRemark(String id, String nameRemark, String remark) {
		WpCustomerWxAttentionEntity sellerWxAttentionEntity = (WpCustomerWxAttentionEntity)customerDao.getEntity(WpCustomerWxAttentionEntity.class, id);
		sellerWxAttentionEntity.setNameRemark(nameRemark);
		sellerWxAttentionEntity.setRemark(remark);
		customerDao.saveEntity(sellerWxAttentionEntity);
	}

	public boolean checkCustomerUnique(String sellerId, String mobile,String id) throws Exception{
		return customerDao.checkCustomerUnique(sellerId,mobile,id);
	}
	
	public WpCustomerInfoEntity getCustomerById(String customerId) {
		return customerDao.getCustomerById(customerId);
	}

	public PagedList loadCustomers(PagedList pagedList, String sellerId, String name) throws Exception {
		return customerDao.loadCustomers(pagedList,sellerId,name);
	}
	
}
