/*
 * Keeps each customer's stored-value balance per seller and records a transaction row for every
 * change. addCustomerAmount and useCustomerAmount read the balance entity, call
 * createCustomerAmountTrans with the balance as it stood before the change, then update and save
 * the entity. Both the row and the new balance are therefore written in the same Spring
 * transaction. The paged loaders and getCustomerAmount forward to CustomerAmountDao.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.CustomerAmountDao;
import com.pelronex.subsystem.points.model.WpCustomerAmountEntity;
import com.pelronex.subsystem.points.model.WpCustomerAmountTransEntity;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CustomerAmountService {
	private static final Logger log = LoggerFactory.getLogger(PointsCommonService.class);
	@Autowired
	private CustomerAmountDao customerAmountDao;
	
	public PagedList loadCustomerAmounts(PagedList pagedList, String sellerId, String customerId, String custonerName , String mobile) throws Exception{
		return customerAmountDao.loadCustomerAmounts(pagedList, sellerId, customerId, custonerName, mobile);
	}
	
	public PagedList loadCustomerAmountTrans(PagedList pagedList, String sellerId, String customerId, String startTime , String endTime) throws Exception{
		return customerAmountDao.loadCustomerAmountTrans(pagedList, sellerId, customerId, startTime, endTime);
	}
	
	public WpCustomerAmountEntity getCustomerAmount(String sellerId, String customerId){
		return customerAmountDao.getCustomerAmount(sellerId, customerId);
	}
	
	/**
	 * Writes a type "1" record before changing the balance, because the record needs the old
	 * balance as preBalance. For example, with balance 100, amount 50 and presentAmount 10, the
	 * record stores total 60 and balance 160, and the entity is saved with 160. A balance entity
	 * must already exist for the seller and customer.
	 */
	@Transactional
    public void addCustomerAmount(String sellerId, String customerId, double amount, double presentAmount) {
        WpCustomerAmountEntity CustomerAmount = getCustomerAmount(sellerId, customerId);
        createCustomerAmountTrans(sellerId, customerId, "1", amount, presentAmount, CustomerAmount.getAmount());
        CustomerAmount.setAmount(amount + presentAmount + CustomerAmount.getAmount());
        customerAmountDao.saveEntity(CustomerAmount);
    }
	
	/**
	 * Succeeds only when amount does not exceed the balance, so an exact match leaves 0. For
	 * example, with balance 100, amount 30 writes a type "2" record and saves 70, while amount 120
	 * returns false and saves nothing.
	 */
	@Transactional
    public boolean useCustomerAmount(String sellerId, String customerId, double amount) {
        WpCustomerAmountEntity customerAmount = getCustomerAmount(sellerId, customerId);
        if (amount <= customerAmount.getAmount()) {
            createCustomerAmountTrans(sellerId, customerId, "2", amount, 0, customerAmount.getAmount());
            customerAmount.setAmount(customerAmount.getAmount() - amount);
            customerAmountDao.saveEntity(customerAmount);
            return true;
        }
        return false;
    }

    /**
     * Type "2" is a deduction and ignores presentAmount. Any other type is a top-up, where the
     * bonus adds to both the total and the new balance. The stored balance is computed from
     * preBalance, so callers must pass the balance read before they change it.
     */
    public void createCustomerAmountTrans(String sellerId, String customerId, String type, double amount, double presentAmount, double preBalance) {
        WpCustomerAmountTransEntity customerAmountTrans = new WpCustomerAmountTransEntity();
        customerAmountTrans.setSellerId(sellerId);
        customerAmountTrans.setCustomerId(customerId);
        customerAmountTrans.setTransDate(new Date());
        customerAmountTrans.setAmount(amount);
        customerAmountTrans.setPreBalance(preBalance);
        customerAmountTrans.setType(type);
        if ("2".equals(type)) {
            customerAmountTrans.setPresentAmount(0.0);
            customerAmountTrans.setBalance(preBalance - amount);
            customerAmountTrans.setTotalAmount(amount);
        } else {
            customerAmountTrans.setTotalAmount(amount + presentAmount);
            customerAmountTrans.setBalance(preBalance + amount + presentAmount);
            customerAmountTrans.setPresentAmount(presentAmount);
        }
        customerAmountDao.saveEntity(customerAmountTrans);
    }
}
