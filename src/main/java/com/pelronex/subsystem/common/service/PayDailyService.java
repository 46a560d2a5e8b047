/*
 * Forwards daily payment-transaction report queries to PayDailyDao and passes every argument
 * through unchanged. It offers paged listings, export rows and totals, either unfiltered or
 * grouped per user, per software service or per service proxy. Each public method runs inside a
 * Spring transaction from the class-level annotation. When a caller that holds no transaction
 * fetches a page and then its totals, the two calls run in separate transactions.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.dao.PayDailyDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PayDailyService {
	
    /**
     * Injected by Spring. Every method delegates to it, so the service holds no state of its own.
     */
    @Autowired
    private PayDailyDao payDailyDao;
    
    public List<Object[]> exportList(String userName,String transStartDate,String transEndDate,String channelId,String softwareServiceId,String serviceProxyId,String ecode){
    	return payDailyDao.exportList(userName,transStartDate,transEndDate,channelId,softwareServiceId,serviceProxyId,ecode);
    }

	/**
	 * Takes userName right after pagedList, while loadPayTrans takes it after the two dates. All
	 * of these are Strings, so swapping the order still compiles but filters on the wrong field.
	 */
	public PagedList loadPayTransByUserName(PagedList pagedList, String userName, String transStartDate, String transEndDate, String channelId, String softwareServiceId, String serviceProxyId, String ecode) throws Exception  {
		return payDailyDao.loadPayTransByUserName(pagedList, userName, transStartDate, transEndDate, channelId, softwareServiceId, serviceProxyId, ecode);
	}
	
	public PagedList loadPayTrans(PagedList pagedList, String transStartDate, String transEndDate, String userName, 
			String channelId, String softwareServiceId,String serviceProxyId, String ecode) throws Exception {
		return payDailyDao.loadPayTrans(pagedList, transStartDate, transEndDate, userName, channelId, softwareServiceId, serviceProxyId, ecode);
	}
	
	/**
	 * Takes the same filters as loadPayTrans, in the same order, minus the page. A screen can pass
	 * identical arguments to both to get a page and its totals line.
	 */
	public List<Object[]> countTotalPayTrans(String transStartDate, String transEndDate, String userName, 
			String channelId, String softwareServiceId,String serviceProxyId,String ecode) {
		return payDailyDao.countTotalPayTrans(transStartDate, transEndDate, userName, channelId, softwareServiceId, serviceProxyId,ecode);
	}
	
	/**
	 * Has no serviceProxyId filter, and the per-service variant below has no softwareServiceId.
	 * Both keep userName after the dates, as loadPayTrans does.
	 */
	public PagedList loadPayTransBySoftware(PagedList pagedList, String transStartDate, String transEndDate, String userName, String channelId, String softwareServiceId, String ecode) throws Exception {
		return payDailyDao.loadPayTransBySoftware(pagedList, transStartDate, transEndDate, userName,  channelId,  softwareServiceId, ecode);
	}
	
	public List<Object[]> countTotalPayTransBySoftware(String transStartDate, String transEndDate, String userName, 
			String channelId, String softwareServiceId,String ecode) {
		return payDailyDao.countTotalPayTransBySoftware(transStartDate, transEndDate, userName, channelId, softwareServiceId, ecode);
	}
	
	public PagedList loadPayTransByService(PagedList pagedList, String transStartDate, String transEndDate, String userName, String channelId, String serviceProxyId,String ecode) throws Exception {
		return payDailyDao.loadPayTransByService(pagedList, transStartDate, transEndDate, userName,  channelId,  serviceProxyId,ecode);
	}
	
	public List<Object[]> countTotalPayTransByService(String transStartDate, String transEndDate, String userName, 
			String channelId, String serviceProxyId,String ecode) {
		return payDailyDao.countTotalPayTransByService(transStartDate, transEndDate, userName, channelId, serviceProxyId, ecode);
	}
}
