/*
 * Service for seller reservations: listing, lookup, deletion (single, bulk or per seller),
 * creation and status changes. addSellerReservation builds a reservation from its employee and
 * item records before saving. changeStatus and cancelReservation load a reservation and save it
 * with a new status. Status 0 is set on creation and 2 on cancel, while changeStatus writes
 * whatever status the caller passes.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.SellerEmployeeDao;
import com.pelronex.subsystem.common.dao.SellerItemDao;
import com.pelronex.subsystem.common.dao.SellerReservationDao;
import com.pelronex.subsystem.points.model.WpSellerEmployeeEntity;
import com.pelronex.subsystem.points.model.WpSellerItemEntity;
import com.pelronex.subsystem.points.model.WpSellerReservationEntity;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class SellerReservationService {

	@Autowired
	private SellerReservationDao sellerReservationDao;
	@Autowired
	private SellerEmployeeDao sellerEmployeeDao;
	@Autowired
	private SellerItemDao sellerItemDao;
	
	public PagedList loadSellerReservations(PagedList pagedList, String sellerId,String customerId,String customerName,String createTime) throws Exception {
		return sellerReservationDao.loadSellerReservations(pagedList, sellerId,customerId,customerName, createTime);
	}


	public WpSellerReservationEntity getSellerReservationById(String id) {
		return sellerReservationDao.getSellerReservationById(id);
	}

	// 删除
	public void deleteSellerReservationById(String id) {
		sellerReservationDao.deleteSellerReservationById(id);
	}

	public void deleteSellerReservationByIds(List<String> ids){
		sellerReservationDao.deleteSellerReservationByIds(ids);
	}
	
	// 查询他的所有预约
	public List<WpSellerReservationEntity> loadAllSellerReservation(String sellerId){
		return sellerReservationDao.loadAllSellerReservation(sellerId);
	}
	// 将他的所有预约删掉
	public void deleteAllSellerReservationById(String sellerId){
		sellerReservationDao.deleteAllSellerReservationById(sellerId);
	}
	
	// 保存
	public void addSellerReservation(WpSellerReservationEntity sellerReservation) {
		//查询员工信息
		WpSellerEmployeeEntity sellerEmployee =sellerEmployeeDao.getSellerEmployeeById(sellerReservation.getEmployeeId());
		//查询项目信息
		WpSellerItemEntity sellerItem = sellerItemDao.getSellerItemById(sellerReservation.getItemId());

		sellerReservation.setEmployeeWordCode(sellerEmployee.getWorkId());
		sellerReservation.setWorkName(sellerEmployee.getWorkName());
		sellerReservation.setItemName(sellerItem.getName());

		// The seller comes from the employee and replaces any sellerId the caller set, so the
		// reservation belongs to that employee's seller.
		sellerReservation.setSellerId(sellerEmployee.getSellerId());
		// Creation time and status 0 are set here on every call, overwriting any caller values.
		sellerReservation.setCreateTime(new Date());
		sellerReservation.setStatus("0");
		sellerReservationDao.saveEntity(sellerReservation);
	}

	/**
	 * 修改状态
	 * @param id
	 * @throws Exception
	 */
	@Transactional
	public String changeStatus(String id,String status,String reason) throws Exception {
		// Loads by id and hands over to the entity overload. An id that finds nothing yields a
		// null entity, and the overload then throws on setStatus.
		WpSellerReservationEntity sellerReservation=sellerReservationDao.getSellerReservationById(id);
		return changeStatus(sellerReservation,status,reason);
	}

	/**
	 * 修改状态
	 * @param sellerReservation
	 * @throws Exception
	 */
	@Transactional
	public String changeStatus(WpSellerReservationEntity sellerReservation, String status, String reason) throws Exception{
		// Status and reason are replaced together, so a null reason clears an earlier one. The
		// entity is persisted through sellerEmployeeDao's saveEntity, and the method always
		// returns null.
		sellerReservation.setStatus(status);
		sellerReservation.setReason(reason);
		sellerEmployeeDao.saveEntity(sellerReservation);
		return null;
	}

	/**
	 * 取消预约
	 * @param id
	 * @return
	 */
	@Transactional
	public WpSellerReservationEntity cancelReservation(String id) {
		// Returns the updated entity so callers can show its new state. The id must exist, since
		// setStatus is called on the lookup result.
		WpSellerReservationEntity sellerReservation=sellerReservationDao.getSellerReservationById(id);
		//状态改为取消
		sellerReservation.setStatus("2");
		sellerEmployeeDao.saveEntity(sellerReservation);
		return sellerReservation;
	}
}
