/*
 * Service for seller employees that delegates lookups, paging and uniqueness checks to
 * SellerEmployeeDao and adds logic for display fields, item assignments and status changes.
 * fillSellerEmployee fills in loaded employees in place with a comma-joined list of item names and
 * a shift or leave label. saveSellerEmployee saves the employee before its employee-item link
 * rows, which take its id, and then syncs those links against the comma-separated itemIds.
 * changeStatus writes a transition row for each real status change before it updates the employee.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerEmployeeDao;
import com.pelronex.subsystem.common.dao.SellerItemDao;
import com.pelronex.subsystem.points.model.WpSellerEmployeeEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeItemEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeToUploadEntity;
import com.pelronex.subsystem.points.model.WpSellerEmployeeTransEntity;
import com.pelronex.subsystem.points.model.WpSellerItemEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerEmployeeService {
	
	@Autowired
    private SellerEmployeeDao sellerEmployeeDao;
	@Autowired
	private SellerItemDao sellerItemDao;
	
	public List loadSellerEmployee(String sellerId){
		return sellerEmployeeDao.loadSellerEmployee(sellerId);
	}

	public List loadCashierEmployees(String sellerId){
		return sellerEmployeeDao.loadCashierEmployees(sellerId);
	}
	
	public List loadHelperEmployees(String sellerId){
		return sellerEmployeeDao.loadHelperEmployees(sellerId);
	}
	
	public List loadWaiterEmployees(String sellerId){
		return sellerEmployeeDao.loadWaiterEmployees(sellerId);
	}
	
	public boolean checkSellerEmployeeUnique(String sellerId,String name,String id) throws Exception{
		return sellerEmployeeDao.checkSellerEmployeeUnique(sellerId,name,id);
	}
	
	public boolean checkWorkIdUnique(String sellerId,String workId,String id) throws Exception{
		return sellerEmployeeDao.checkWorkIdUnique(sellerId,workId,id);
	}
	
	public WpSellerEmployeeEntity getSellerEmployeeById(String id){
		return sellerEmployeeDao.getSellerEmployeeById(id);
	}
	
	public WpSellerEmployeeToUploadEntity getSellerEmployeeToUploadById(String id){
		return sellerEmployeeDao.getSellerEmployeeToUploadById(id);
	}
	
	public void deleteSellerEmployeeById(String id){
		sellerEmployeeDao.deleteSellerEmployeeById(id);
	}
	
	public void deleteSellerEmployeeByIds(List<String> ids){
		sellerEmployeeDao.deleteSellerEmployeeByIds(ids);
	}
	
	public PagedList loadSellerEmployees(PagedList pagedList,String sellerId,String name) throws Exception{
		return sellerEmployeeDao.loadSellerEmployees(pagedList,sellerId,name);
	}
	
	public PagedList loadSellerHelperEmployees(PagedList pagedList,String sellerId,String name) throws Exception{
		return sellerEmployeeDao.loadSellerHelperEmployees(pagedList,sellerId,name);
	}
	
	public PagedList loadSellerWaiterEmployees(PagedList pagedList,String sellerId,String name) throws Exception{
		return sellerEmployeeDao.loadSellerWaiterEmployees(pagedList,sellerId,name);
	}
	
	public PagedList loadOnDutySellerEmployees(PagedList pagedList,String sellerId,String name) throws Exception{
		return sellerEmployeeDao.loadOnDutySellerEmployees(pagedList,sellerId,name);
	}
	
	public PagedList loadSelectSellerEmployees(PagedList pagedList,String sellerId,String name) throws Exception{
		return sellerEmployeeDao.loadSelectSellerEmployees(pagedList,sellerId,name);
	}
	
	/**
	 * Runs one DAO query per employee to load its items and joins their names with commas in load
	 * order: items "A" and "B" give "A,B", and no items give an empty string. Each item's
	 * getSellerItem() must be non-null.
	 */
	public void fillSellerEmployee(List<WpSellerEmployeeEntity> list){
		for(WpSellerEmployeeEntity sellerEmployee:list){
			List<WpSellerEmployeeItemEntity> employeeItemList = sellerEmployeeDao.loadSellerEmployeeItem(sellerEmployee.getSellerId(), sellerEmployee.getId());
			StringBuffer sb = new StringBuffer();
			for(WpSellerEmployeeItemEntity sellerEmployeeItem : employeeItemList){
				sb.append(sellerEmployeeItem.getSellerItem().getName()+",");
			}
			// Removes the one trailing comma the loop adds; the length check stops an empty buffer
			// from getting a negative delete range.
			if(sb.length() > 0)
				sb.delete(sb.length()-1, sb.length());
			sellerEmployee.setItemNames(sb.toString());
			
			// Status codes "1" to "8" map to fixed labels; any other value, including null, leaves
			// statusName unchanged.
			if("1".equals(sellerEmployee.getStatus())){
				sellerEmployee.setStatusName("早班");
			}else if("2".equals(sellerEmployee.getStatus())){
				sellerEmployee.setStatusName("中班");
			}else if("3".equals(sellerEmployee.getStatus())){
				sellerEmployee.setStatusName("晚班");
			}else if("4".equals(sellerEmployee.getStatus())){
				sellerEmployee.setStatusName("事假");
			}else if("5".equals(sellerEmployee.getStatus())){
				sellerEmployee.setStatusName("病假");
			}else if("6".equals(sellerEmployee.getStatus())){
				sellerEmployee.setStatusName("公休");
			}else if("7".equals(sellerEmployee.getStatus())){
				sellerEmployee.setStatusName("补休");
			}else if("8".equals(sellerEmployee.getStatus())){
				sellerEmployee.setStatusName("离职");
			}
		}

	}

	/**
	 * rollbackFor Exception widens rollback to checked exceptions, while the class-level default
	 * rolls back only on unchecked ones.
	 */
	@Transactional(rollbackFor={Exception.class})
	public void saveSellerEmployee(WpSellerEmployeeEntity sellerEmployee){
		// A blank id marks a new employee; this is checked before saveEntity runs.
		boolean isNew = true;
		if(StringUtils.isNotBlank(sellerEmployee.getId())){
			isNew = false;
        }
		// The employee is saved before the links because each link row below takes
		// sellerEmployee.getId().
		sellerEmployeeDao.saveEntity(sellerEmployee);
		
		List<String> idList = new ArrayList<String>();
		// A blank or null itemIds skips the loop and leaves idList empty, and for an existing
		// employee the cleanup below then gets that empty list.
		if(StringUtils.isNotBlank(sellerEmployee.getItemIds())){
			String[] ids = sellerEmployee.getItemIds().split(",");
			for(String id:ids){
				WpSellerEmployeeItemEntity sellerEmployeeItem = null;
				// A new employee cannot have links yet, so each id is inserted without a lookup.
				if(isNew){
					sellerEmployeeItem = new WpSellerEmployeeItemEntity();
					sellerEmployeeItem.setSellerId(sellerEmployee.getSellerId());
					sellerEmployeeItem.setEmployeeId(sellerEmployee.getId());
					WpSellerItemEntity sellerItem = new WpSellerItemEntity();
					sellerItem.setId(id);
					sellerEmployeeItem.setSellerItem(sellerItem);
					sellerEmployeeDao.saveEntity(sellerEmployeeItem);
				}else{
					// For an existing employee, a link that is found is reused and one is inserted
					// only when missing, so assignments that did not change keep their rows.
					sellerEmployeeItem = sellerEmployeeDao.getSellerEmployeeItem(sellerEmployee.getSellerId(), sellerEmployee.getId(), id);
					if(sellerEmployeeItem == null){
						sellerEmployeeItem = new WpSellerEmployeeItemEntity();
						sellerEmployeeItem = new WpSellerEmployeeItemEntity();
						sellerEmployeeItem.setSellerId(sellerEmployee.getSellerId());
						sellerEmployeeItem.setEmployeeId(sellerEmployee.getId());
						WpSellerItemEntity sellerItem = new WpSellerItemEntity();
						sellerItem.setId(id);
						sellerEmployeeItem.setSellerItem(sellerItem);
						sellerEmployeeDao.saveEntity(sellerEmployeeItem);
					}
				}
				// Collects the id of every link that was kept or inserted.
				idList.add(sellerEmployeeItem.getId());
			}
			
		}
		
		// Only existing employees are passed to deleteSellerEmployeeByNotInIds, with the employee
		// id and the kept link ids. For example, with links for x and z and itemIds "x,y", x is
		// reused and y is inserted, so idList holds the ids of those two links and not z's.
		if(!isNew){
			sellerEmployeeDao.deleteSellerEmployeeByNotInIds(sellerEmployee.getId(), idList);
		}
	}

	@Transactional(rollbackFor={Exception.class})
	public void changeStatus(String id, String status) throws Exception {
		// The employee must exist, since its status is read without a null check.
		WpSellerEmployeeEntity sellerEmployee = sellerEmployeeDao.getSellerEmployeeById(id);
		// A blank status, or one equal to the current status, does nothing, so no transition row
		// is written for a no-op.
		if(StringUtils.isNotBlank(status)&&!status.equals(sellerEmployee.getStatus())){
			// The transition row records the original and new status, workId, workName and seller,
			// stamped with the current time, before the employee itself changes.
			WpSellerEmployeeTransEntity sellerEmployeeTrans = new WpSellerEmployeeTransEntity();
			sellerEmployeeTrans.setCreateDate(new Date());
			sellerEmployeeTrans.setOriStatus(sellerEmployee.getStatus());
			sellerEmployeeTrans.setStatus(status);
			sellerEmployeeTrans.setWorkId(sellerEmployee.getWorkId());
			sellerEmployeeTrans.setWorkName(sellerEmployee.getWorkName());
			sellerEmployeeTrans.setSellerId(sellerEmployee.getSellerId());
			sellerEmployeeDao.saveEntity(sellerEmployeeTrans);
			
			sellerEmployee.setStatus(status);
			sellerEmployeeDao.saveEntity(sellerEmployee);
		}
		
		
	}

	/**
	 * Generic save that hands any entity type the DAO accepts straight to it.
	 */
	public void saveEntity(Object entity) {
		sellerEmployeeDao.saveEntity(entity);
	}

	public WpSellerEmployeeItemEntity getSellerEmployeeItem(String sellerId,String employeeId, String itemId) {
		return sellerEmployeeDao.getSellerEmployeeItem(sellerId, employeeId, itemId);
	}

	public List loadSellerEmployeeItem(String sellerId, String employeeId) {
		return sellerEmployeeDao.loadSellerEmployeeItem(sellerId, employeeId);
	}

	/**
	 * Looks up an employee by seller user name, work id and password exactly as given.
	 */
	public WpSellerEmployeeEntity getSellerEmployee(String sellerUserName,
			String workId, String password) {
		return sellerEmployeeDao.getSellerEmployee(sellerUserName, workId, password);
	}
}
