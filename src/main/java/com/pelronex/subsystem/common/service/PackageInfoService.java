/*
 * Manages service packages created from templates and the use of their item counts. New packages
 * are built by copying a template, found by id or by commodity, and saving a fresh row linked to a
 * seller customer. A use checks that the using seller issued the package, deducts up to three item
 * counts, and saves a transaction record along with the updated package. The pad variant runs a
 * list of uses in one transaction and aborts the whole batch on the first refusal. Reads are
 * passed straight to the DAO.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.PackageInfoDao;
import com.pelronex.subsystem.common.dao.PackageTplDao;
import com.pelronex.subsystem.common.vo.UsePackageInfoVo;
import com.pelronex.subsystem.points.model.WpPackageInfoEntity;
import com.pelronex.subsystem.points.model.WpPackageTplEntity;
import com.pelronex.subsystem.points.model.WpPackageTransEntity;
import com.pelronex.subsystem.points.model.WpSellerCustomerInfoEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PackageInfoService {
	@Autowired
	private PackageInfoDao packageInfoDao;

	@Autowired
	private PackageTplDao packageTplDao;
	
	public List loadPackageInfo(String seller,String sellerCustomerId)throws Exception{
		return packageInfoDao.loadPackageInfo( seller, sellerCustomerId);
	}
	
	public PagedList loadPackageInfos(PagedList pagedList, String sellerId, String customerId, String ename,String packageName,String packageNo,String packageType)throws Exception{
		return this.packageInfoDao.loadPackageInfos(pagedList, sellerId, customerId, ename,packageName,packageNo,packageType);
	}
	
	public PagedList loadPackageTrans(PagedList pagedList, String packageId )throws Exception{
		return this.packageInfoDao.loadPackageTrans(pagedList, packageId);
	}
	
	public WpPackageInfoEntity getPackageInfoById(String id){
		return this.packageInfoDao.getPackageInfoById(id);
	}

	/**
	 * Looks up the template by id and delegates to the overload below within the same transaction.
	 */
	@Transactional
	public void addPackageInfo(String tplId,String sellerCustomerId) {
		WpPackageTplEntity tpl = this.packageTplDao.getPackageTplById(tplId);
		this.addPackageInfo(tpl, sellerCustomerId);
	}
	@Transactional
	public void addPackageInfo(WpPackageTplEntity tpl,String sellerCustomerId) {
		// Properties are copied onto the new package by matching property names, so the package
		// starts with whatever values the template and package types share.
		WpPackageInfoEntity info = new WpPackageInfoEntity();
		BeanUtils.copyProperties(tpl, info);
		// Only the id and create date are set on this customer object; it carries the id that
		// links the new package to that seller customer.
		WpSellerCustomerInfoEntity sellerCustomer = new WpSellerCustomerInfoEntity();
		Date crtim= new Date();
		sellerCustomer.setCreateDate(crtim);
		sellerCustomer.setId(sellerCustomerId);
		info.setSellerCustomer(sellerCustomer);
		info.setTplId(tpl.getId());
		// The id copied from the template is cleared so the package does not keep the template's
		// id; the template's id is kept in tplId instead.
		info.setId(null);
		info.setCreateTime(new Date());
	
		
		this.packageInfoDao.saveEntity(info);
	}
	

	@Transactional
	public void addPackageInfoByCommodityId(String ownerId,String proId,String sellerCustomerId,int sellNum){
		WpPackageTplEntity tpl = this.packageTplDao.getPackageTplByCommodityId(ownerId, proId);
		if(tpl==null)
			return;
		for(int i=0;i<sellNum;i++){
			this.addPackageInfo(tpl, sellerCustomerId);
		}
	}
	
	
	/**
	 * Returns null on success, or a message explaining the refusal; refusals are returned rather
	 * than thrown.
	 */
	@Transactional(rollbackFor={Exception.class})
	public String usePackageInfo(WpPackageTransEntity packageTransInfo){
		String msg=null;
		WpPackageInfoEntity packageInfo = this.packageInfoDao.getPackageInfoById(packageTransInfo.getPackageId());
		// The package's issuing seller must match the seller named on the transaction; a mismatch
		// returns a message before any count is checked.
		if(!packageInfo.getSeller().getId().equals(packageTransInfo.getSellerId())){
			return "该套餐发行商与使用商家不一致，\n请确认！";
		}
		// The three items are handled the same way: a requested count that is null or zero is
		// skipped, otherwise the package must hold at least that many. For example, 5 left and 3
		// requested leaves 2, while 6 requested returns a message naming the item. A null
		// remaining count is treated as insufficient.
		if(packageTransInfo.getItemNum1()!=null && packageTransInfo.getItemNum1()>0){
			if(packageInfo.getItemNum1()==null || packageInfo.getItemNum1() < packageTransInfo.getItemNum1()){
				msg = packageInfo.getItemName1()+"的数量不够支付本次使用！";
				return msg;
			}else{
				packageInfo.setItemNum1(packageInfo.getItemNum1()-packageTransInfo.getItemNum1());
			}
		}
		if(packageTransInfo.getItemNum2()!=null && packageTransInfo.getItemNum2()>0){
			if(packageInfo.getItemNum2()==null || packageInfo.getItemNum2() < packageTransInfo.getItemNum2()){
				msg = packageInfo.getItemName2()+"的数量不够支付本次使用！";
				return msg;
			}else{
				packageInfo.setItemNum2(packageInfo.getItemNum2()-packageTransInfo.getItemNum2());
			}
		}
		
		if(packageTransInfo.getItemNum3()!=null && packageTransInfo.getItemNum3()>0){
			if(packageInfo.getItemNum3()==null || packageInfo.getItemNum3() < packageTransInfo.getItemNum3()){
				msg = packageInfo.getItemName3()+"的数量不够支付本次使用！";
				return msg;
			}else{
				packageInfo.setItemNum3(packageInfo.getItemNum3()-packageTransInfo.getItemNum3());
			}
		}
		
		// The seller and customer ids on the transaction record are overwritten from the package
		// itself, so the record matches the package it consumed.
		packageTransInfo.setCreateTime(new Date());
		packageTransInfo.setSellerId(packageInfo.getSeller().getId());
		packageTransInfo.setSellerCustomerId(packageInfo.getSellerCustomer().getId());
		this.packageInfoDao.saveEntity(packageTransInfo);
		this.packageInfoDao.saveEntity(packageInfo);
		return msg;
	}
	
	/**
	 * Each entry is stamped with the batch's seller id before use. The first non-blank message is
	 * thrown as an exception, so rollbackFor undoes the uses already applied earlier in the list.
	 * Success returns null, and an empty list returns a message without applying any use.
	 */
	@Transactional(rollbackFor={Exception.class})
	public String usePackageInfoByPad(UsePackageInfoVo usePackageInfoVo) throws Exception{
		String msg=null;
		if(usePackageInfoVo.getDetailList().size()>0){
			List<WpPackageTransEntity> detailList = usePackageInfoVo.getDetailList();
				for(WpPackageTransEntity entity:detailList){
					entity.setSellerId(usePackageInfoVo.getSellerId());
					msg = this.usePackageInfo(entity);
					if(StringUtils.isNotBlank(msg))
						throw new Exception(msg);
				}
				return null;
		}else{
			return "套餐使用列表不能为空!";
		}
	}
	
	
}
