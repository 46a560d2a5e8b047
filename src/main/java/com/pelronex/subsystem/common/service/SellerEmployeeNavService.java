/*
 * Service for seller navigation menus and for the links between navigation entries, employees and
 * work types, delegating reads to SellerEmployeeNavDao. loadAdminNavigation builds a two-level
 * menu in memory by attaching each sub entry to its root. The two update methods each replace a
 * set of links inside the class transaction. updateSellerEmployeeNav deletes the employee's
 * existing rows and then inserts one row per id in a comma-separated list.
 * updateSellerEmployeeNavigation marks the existing work-type rows with status '9' and inserts the
 * new ones with status '1'.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.SellerEmployeeNavDao;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpSellerEmployeeNavEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeNavigationEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeNavigationToUploadEntity;
import com.pelronex.subsystem.points.model.WpSellerNavigationEntity;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerEmployeeNavService {

	@Autowired
	private SellerEmployeeNavDao sellerEmployeeNavDao;
	
	/**
	 * 加载所有根导航栏
	 * @return
	 */
	public List loadRootNavigation(){
		return sellerEmployeeNavDao.loadRootNavigation();
	}
	
	/**
	 * 加载所有子导航栏
	 * @return
	 */
	public List loadSubNavigation(){
		return sellerEmployeeNavDao.loadSubNavigation();
	}
	
	/**
	 * 加载所有导航栏
	 * @return
	 */
	public List loadAdminNavigation(){
		// Both lists are loaded in full and then matched in a nested loop, so the cost grows with
		// roots times subs.
		List<WpSellerNavigationEntity> rootList = this.loadRootNavigation();
		List<WpSellerNavigationEntity> subList = this.loadSubNavigation();
		for(WpSellerNavigationEntity root : rootList){
			for(WpSellerNavigationEntity sub : subList){
				// sub.getParentId() must be non-null and root.getChildrens() must return a
				// non-null list. A sub whose parent is not among the roots is left out, and
				// matching subs are appended in sub-list order.
				if(sub.getParentId().equals(root.getId())){
					root.getChildrens().add(sub);
				}
			}
		}
		return rootList;
	}
	
	/**
     * （按照员工id）加载所有导航栏
     * @return
     */
	public List loadEmployeeAllNavigation(String employeeId){
		return sellerEmployeeNavDao.loadEmployeeAllNavigation(employeeId);
	}
	
	/**
	 * （按照职位类型）加载所有导航栏
	 * @return
	 */
	public List loadEmployeeByTypeNavigation(String workType,String sellerId){
		return sellerEmployeeNavDao.loadEmployeeByTypeNavigation(workType,sellerId);
	}
	
	/**
	 * 更新员工导航栏
	 */
	public void updateSellerEmployeeNav(String id,String sellerId,String navId){
		// Deleting first makes this a full replacement: afterwards the employee has exactly the
		// navigation ids in navId for this seller. The delete and the inserts share one
		// transaction, so an unchecked failure while saving also rolls back the delete.
		sellerEmployeeNavDao.executeHql("delete from WpSellerEmployeeNavEntity where employeeId = ? and sellerId = ?", new Object[]{id,sellerId});
		
		// split keeps inner empty strings but drops trailing ones, so "a,,b" yields an empty id in
		// the middle, "a,b," yields two ids and "" yields one empty id. A null navId throws
		// NullPointerException after the delete has run.
		String[] navIdList = navId.split(",");
		for(String oneNavId : navIdList){
			WpSellerEmployeeNavEntity wpSellerEmployeeNavEntity = new WpSellerEmployeeNavEntity();
			wpSellerEmployeeNavEntity.setId(null);
			wpSellerEmployeeNavEntity.setEmployeeId(id);
			wpSellerEmployeeNavEntity.setNavId(oneNavId);
			wpSellerEmployeeNavEntity.setSellerId(sellerId);
			sellerEmployeeNavDao.saveEntity(wpSellerEmployeeNavEntity);
		}
	}
	
	/**
	 * （按照职位类型）修改角色权限
	 * @param workType 职位类型
	 * @param navId 导航栏id
	 * @param sellerId 商家id
	 */
	public void updateSellerEmployeeNavigation(String workType,String navId,String sellerId){
		// The timestamp is formatted once as yyyy-MM-dd HH:mm:ss text and written into every row
		// the update touches.
		String date = DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
		// Old rows for this work type and seller are kept but flagged status '9' instead of being
		// deleted, and each new row below gets status '1'. Rows for the same navigation id can
		// therefore exist in both states.
		sellerEmployeeNavDao.executeHql("update WpSellerEmployeeNavigationEntity set status='9', lastUpdateTime='"+date+"' where workType = ? and sellerId = ?", new Object[]{workType,sellerId});
		
		// The same split rules apply as in updateSellerEmployeeNav.
		String[] navIdList = navId.split(",");
		for(String oneNavId : navIdList){
			WpSellerEmployeeNavigationEntity wpSellerEmployeeNavEntity = new WpSellerEmployeeNavigationEntity();
			wpSellerEmployeeNavEntity.setId(null);
			wpSellerEmployeeNavEntity.setNavId(oneNavId);
			wpSellerEmployeeNavEntity.setWorkType(workType);
			wpSellerEmployeeNavEntity.setSellerId(sellerId);
			wpSellerEmployeeNavEntity.setStatus("1");
			sellerEmployeeNavDao.saveEntity(wpSellerEmployeeNavEntity);
		}
	}
	
	/**
	 * 按照商家id加载所有员工导航栏
	 * @param sellerId 商家id
	 * @return
	 */
	public List loadEmployeeAllNavBySellerId(String sellerId) {
		// This is the same DAO call as loadEmployeeAllNavigationBySellerId below, so the two
		// methods return the same result.
		return sellerEmployeeNavDao.loadEmployeeAllNavigationBySellerId(sellerId);
	}
	
	/**
	 * 按照商家id加载所有员工导航栏
	 * @param sellerId 商家id
	 * @return
	 */
	public List loadEmployeeAllNavigationBySellerId(String sellerId) {
		return sellerEmployeeNavDao.loadEmployeeAllNavigationBySellerId(sellerId);
	}
	
	/**
	 * 通过主键获取员工导航栏
	 * @param id 主键
	 * @return 员工导航对象
	 */
	public WpSellerEmployeeNavigationEntity getSellerEmployeeNavById(String id){
		return sellerEmployeeNavDao.getSellerEmployeeNavById(id);
	}
	
	/**
	 * 通过主键获取待上传员工导航栏对象
	 * @param id 主键
	 * @return 员工导航对象
	 */
	public WpSellerEmployeeNavigationToUploadEntity getSellerEmployeeNavToUploadById(String id){
		return sellerEmployeeNavDao.getSellerEmployeeNavToUploadById(id);
	}
	
	/**
     * 通过主键删除员工导航栏
     * @param id 主键
     */
	public void deleteSellerEmployeeNavigationById(String id){
		sellerEmployeeNavDao.deleteSellerEmployeeNavigationById(id);
	}
	
	/**
     * 保存员工导航栏
     * @param wpSellerEmployeeNavEntity 员工导航实体
     */
	public void saveSellerEmployeeNavigation(WpSellerEmployeeNavigationEntity wpSellerEmployeeNavEntity){
		sellerEmployeeNavDao.saveEntity(wpSellerEmployeeNavEntity);
	}
	
	/**
     * 保存
     * @param wpSellerEmployeeNavEntity 员工导航实体
     */
	public void saveSellerEmployeeNavigation(WpSellerEmployeeNavigationToUploadEntity wpSellerEmployeeNavEntity){
		// This overload takes the ToUpload entity variant. Java picks the overload by the
		// argument's static type, and both reach the same generic saveEntity.
		sellerEmployeeNavDao.saveEntity(wpSellerEmployeeNavEntity);
	}
	
}
