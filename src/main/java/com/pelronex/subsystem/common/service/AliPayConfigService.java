package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.AliPayConfigDao;
import com.pelronex.subsystem.points.model.WpSellerAlipayConfigEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 支付宝配置service
 */
@Service
@Transactional
public class AliPayConfigService {

	@Autowired
	private AliPayConfigDao aliPayConfigDao;

	/**
	 * 保存支付宝配置
	 * 
	 * @param alipayConfig
	 */
	public void saveAliPayConfig(WpSellerAlipayConfigEntity alipayConfig) {

		aliPayConfigDao.saveEntity(alipayConfig);

	}

	/**
	 * 根据id获取支付宝配置信息
	 * 
	 * @param id
	 *            支付宝配置id
	 * @return
	 */
	public WpSellerAlipayConfigEntity getAlipayConfigById(String id) {
		return aliPayConfigDao.getAlipayConfigById(id);
	}
	
	

	/**
	 * 根据sellerId获取支付宝配置信息
	 * 
	 * @param sellerId
	 *            商户编号
	 * @return
	 */
	public WpSellerAlipayConfigEntity getAlipayConfigBySellerId(String sellerId) {
		return aliPayConfigDao.getAlipayConfigBySellerId(sellerId);
	}
	
	/**
	 * 根据storeId获取支付宝配置信息
	 * 
	 * @param storeId
	 *            门店编号
	 * @return
	 */
	public List<WpSellerAlipayConfigEntity> loadAliPayConfigByStoreId(String storeId) {
		return aliPayConfigDao.loadAliPayConfigByStoreId(storeId);
	}
	
	
	/**
	 * 支付宝配置审核管理
	 * 
	 * @param ename
	 *            商家名称
	 * @param userName
	 *            登录用户名
	 * @param mobile
	 *            手机号
	 * @param startTime
	 *            开始日期
	 * @param endTime
	 *            结束日期
	 * @param status
	 *            支付宝配置状态
	 * @param sellerId
	 *            商户编号
	 * @param pagedList
	 * @return
	 */
	public PagedList loadAlipayConfig(PagedList pagedList, String ename, String userName, String mobile, String startTime,
			String endTime, String status, String sellerId) throws Exception {
		return aliPayConfigDao.loadAlipayConfig(pagedList, ename, userName, mobile, startTime, endTime, status, sellerId);
	}

	
	/**
	 * 修改支付宝配置审核状态
	 * 
	 * @param id
	 *            支付宝配置id
	 * @param status
	 *            支付宝配置状态
	 * @param storeId
	 *            门店编号
	 * @param approvalRemark
	 *            审核备注
	 * @param alipayApprovalRemark
	 *            支付宝审核备注
	 */
	public void updateAlipayConfig(String id,String status, String storeId, String approvalRemark,String alipayApprovalRemark){
		aliPayConfigDao.updateAlipayConfig(id,status,storeId,approvalRemark,alipayApprovalRemark);
		
	}
	

	
	/**
	 * 商家导出支付宝配置
	 * 
	 * @param ids
	 *            支付宝配置IDS
	 * @return
	 */
	public List loadAlipayConfigById(String ids){
		return aliPayConfigDao.loadAlipayConfigById(ids);
	}

	/**
	 * 商家导出支付宝配置
	 * 
	 * @param ename
	 *            商家名称
	 * @param userName
	 *            登录用户名
	 * @param startTime
	 *            开始日期
	 * @param endTime
	 *            结束日期
	 * @return
	 */
	public List loadAlipayConfigList(String ename, String userName, String mobile, String startTime,
			String endTime, String status){
		return aliPayConfigDao.loadAlipayConfigList(ename, userName, mobile, startTime, endTime, status);
	}
	
	
	
	
	

}
