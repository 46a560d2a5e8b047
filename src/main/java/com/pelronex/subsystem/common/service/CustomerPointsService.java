/*
 * Lets callers page through a seller's customers, fetch one customer by id and save customer
 * records. Every call is forwarded to CustomerDao inside a class-level Spring transaction.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CustomerDao;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CustomerPointsService {
	
	@Autowired
	private CustomerDao customerDao;

	public PagedList loadCustomers(PagedList pagedList, String sellerId, String name) throws Exception{
		return customerDao.loadCustomers(pagedList, sellerId, name);
	}
	
	public WpCustomerInfoEntity getCustomerById(String id){
		return customerDao.getCustomerById(id);
	}
	
	/**
	 * Uses the same DAO lookup as getCustomerById, treating customerId as the customer record's
	 * id.
	 */
	public WpCustomerInfoEntity getCustomerByCustomer(String customerId){
		return customerDao.getCustomerById(customerId);
	}
	
	public void saveCustomer(WpCustomerInfoEntity optCustomer){
		customerDao.saveEntity(optCustomer);
	}
}
