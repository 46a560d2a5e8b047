/*
 * Manages each seller employee's scheduling row and the item the employee is working on.
 * addSellerScheduling creates a row for a seller and employee pair. changeStatus loads the row by
 * id and branches on a status code to assign, extend, clear or return an item. When an employee
 * returns from a non-"0" status, it also writes a history record. The remaining methods pass
 * lookups, deletes and paging straight to the scheduling DAO.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerEmployeeDao;
import com.pelronex.subsystem.common.dao.SellerItemDao;
import com.pelronex.subsystem.common.dao.SellerSchedulingDao;
import com.pelronex.subsystem.points.model.WpSellerEmployeeEntity;
import com.pelronex.subsystem.points.model.WpSellerItemEntity;
import com.pelronex.subsystem.points.model.WpSellerSchedulingEntity;
import com.pelronex.subsystem.points.model.WpSellerSchedulingTransEntity;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerSchedulingService {
	@Autowired
	private SellerSchedulingDao sellerSchedulingDao;
	@Autowired
	private SellerEmployeeDao sellerEmployeeDao;
	@Autowired
	private SellerItemDao sellerItemDao;

	public WpSellerSchedulingEntity getSellerSchedulingById(String id) {
		return sellerSchedulingDao.getSellerSchedulingById(id);
	}

	public void deleteSellerSchedulingById(String id) {
		sellerSchedulingDao.deleteSellerSchedulingById(id);
	}

	public void deleteSellerSchedulingByIds(List<String> ids) {
		sellerSchedulingDao.deleteSellerSchedulingByIds(ids);
	}

	public List<WpSellerSchedulingEntity> loadAllSellerScheduling(String sellerId) {
		return sellerSchedulingDao.loadAllSellerScheduling(sellerId);
	}

	public void deleteAllSellerSchedulingById(String sellerId) {
		sellerSchedulingDao.deleteAllSellerSchedulingById(sellerId);
	}

	/**
	 * Writes a row only when none exists for this seller and employee, so repeated calls add
	 * nothing. The row takes work id and name from the employee, and its sequence is set to the
	 * current epoch milliseconds.
	 */
	public void addSellerScheduling(String sellerId, String employeeId) {
		WpSellerSchedulingEntity sellerScheduling = sellerSchedulingDao
				.getSellerScheduling(sellerId, employeeId);
		if (sellerScheduling == null) {
			WpSellerEmployeeEntity sellerEmployee = sellerEmployeeDao
					.getSellerEmployeeById(employeeId);
			sellerScheduling = new WpSellerSchedulingEntity();
			sellerScheduling.setSellerEmployee(sellerEmployee);
			sellerScheduling.setWorkId(sellerEmployee.getWorkId());
			sellerScheduling.setWorkName(sellerEmployee.getWorkName());
			sellerScheduling.setSequence(new Date().getTime());
			sellerScheduling.setSellerId(sellerId);
			sellerSchedulingDao.saveEntity(sellerScheduling);
		}
	}

	/**
	 * Returns null on success, or a message string when statuses 1 or 2 arrive without an item.
	 * Every branch only mutates the loaded entity, which is saved once at the end.
	 */
	@Transactional(rollbackFor = Exception.class)
	public String changeStatus(String id, String status, String itemId,
			String addNum) throws Exception {
		WpSellerSchedulingEntity sellerScheduling = sellerSchedulingDao
				.getSellerSchedulingById(id);
		// Both statuses copy name, unit and interval from the item and reset onTime; only status 1
		// also refreshes the sequence timestamp.
		if ("1".equals(status) || "2".equals(status)) {
			// 更换或开始项目
			if (!StringUtils.isNotBlank(itemId)) {
				return "请选择项目";
			}
			WpSellerItemEntity sellerItem = sellerItemDao
					.getSellerItemById(itemId);
			sellerScheduling.setItemId(itemId);
			sellerScheduling.setItemName(sellerItem.getName());
			sellerScheduling.setOnTime(new Date());
			sellerScheduling.setItemUnit(sellerItem.getUnit());
			sellerScheduling.setIntervalTime(sellerItem.getIntervalTime());
			if ("1".equals(status)) {
				sellerScheduling.setSequence(new Date().getTime());
			}
			sellerScheduling.setStatus(status);

		} else if ("3".equals(status)) {
			// 加钟
			int unit = sellerScheduling.getItemUnit();
			// Defaults to one extra unit; a blank or unparsable addNum also falls back to 1.
			int add = 1;
			if(StringUtils.isNotBlank(addNum)){
				try {
					add = Integer.parseInt(addNum);
				} catch (Exception e) {
					add = 1;
				}
			}
			
			// The interval is scaled per unit, dividing before multiplying in integer arithmetic,
			// e.g. interval 90, unit 2, add 1 gives 90/2*3 = 135, while interval 100, unit 3, add
			// 1 gives 33*4 = 132 because the remainder is dropped.
			sellerScheduling.setItemUnit(unit + add);
			// 计算新的时间
			sellerScheduling.setIntervalTime(sellerScheduling.getIntervalTime()
					/ unit * (unit + add));
			sellerScheduling.setStatus(status);
		} else if ("5".equals(status)) {
			// 清空项目
			sellerScheduling.setItemId("");
			sellerScheduling.setItemName("");
			sellerScheduling.setOnTime(null);
			sellerScheduling.setItemUnit(0);
			sellerScheduling.setIntervalTime(0);
			// Clears the same fields as a return but writes no history record, sets status to "0"
			// and moves the sequence to now.
			sellerScheduling.setSequence(new Date().getTime());
			sellerScheduling.setStatus("0");
		} else {
			// 其他操作
			// 归还的时候添加一条历史记录
			if ("0".equals(status) && !"0".equals(sellerScheduling.getStatus())) {
				// Only a change into "0" from another status is logged, so returning twice does
				// not duplicate records. The record's type holds the status being left, and its
				// start time is the old onTime.
				WpSellerSchedulingTransEntity sellerSchedulingTrans = new WpSellerSchedulingTransEntity();
				sellerSchedulingTrans
						.setEmployeeId(sellerScheduling.getSellerEmployee()
								.getId());
				sellerSchedulingTrans.setEndTime(new Date());
				sellerSchedulingTrans.setStartTime(sellerScheduling.getOnTime());
				sellerSchedulingTrans.setType(sellerScheduling.getStatus());
				sellerSchedulingTrans.setItemName(sellerScheduling
						.getItemName());
				sellerSchedulingTrans.setItemId(sellerScheduling.getItemId());
				sellerSchedulingTrans.setItemUnit(sellerScheduling
						.getItemUnit());
				sellerSchedulingTrans.setIntervalTime(sellerScheduling
						.getIntervalTime());
				sellerSchedulingTrans.setWorkId(sellerScheduling
						.getWorkId());
				sellerSchedulingTrans.setSellerId(sellerScheduling.getSellerId());
				sellerSchedulingTrans.setWorkName(sellerScheduling.getWorkName());
				sellerEmployeeDao.saveEntity(sellerSchedulingTrans);
			}
			// Every other status clears the item fields but leaves the sequence unchanged.
			sellerScheduling.setItemId("");
			sellerScheduling.setItemName("");
			sellerScheduling.setOnTime(null);
			sellerScheduling.setItemUnit(0);
			sellerScheduling.setIntervalTime(0);
			sellerScheduling.setStatus(status);
		}
		// The scheduling entity is persisted through the employee DAO's saveEntity, the same call
		// used for the history record.
		sellerEmployeeDao.saveEntity(sellerScheduling);
		return null;
	}

	public PagedList loadSellerSchedulings(PagedList pagedList,
			String sellerId, String name) throws Exception {
		return sellerSchedulingDao
				.loadSellerSchedulings(pagedList, sellerId, name);
	}

}
