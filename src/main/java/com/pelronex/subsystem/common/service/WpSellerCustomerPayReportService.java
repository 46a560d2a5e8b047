/*
 * Fetches a seller's customer payment report between a start and an end date through
 * WpSellerCustomerPayReportDao, inside a transaction. The dates stay Strings here, and the DAO's
 * raw List comes back unchanged.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.dao.WpSellerCustomerPayReportDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpSellerCustomerPayReportService {
	
	@Autowired
	private WpSellerCustomerPayReportDao sellerCustomerPayReportDao;
	
	public List getCustomerPayBySellerId(String sellerId,String startDate,String endDate){
		return sellerCustomerPayReportDao.getCustomerPayBySellerId(sellerId, startDate,endDate);
	}
}
