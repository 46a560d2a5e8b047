/*
 * Loads a page of uploaded-log rows for a seller and date range, then turns each raw row into a
 * WpLogDataEntity. Date strings are parsed before the DAO query, and afterwards the page's list is
 * replaced by the mapped entities, each carrying the shared download URL from SysConstants.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.bus.model.WpLogDataEntity;
import com.pelronex.subsystem.common.dao.WpLogUploadDao;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.common.util.SysConstants;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class WpLogUploadDaoService {
	
	
	@Autowired
	private WpLogUploadDao wpLogUploadDao;
	
	public PagedList loadLogs(PagedList pagedList,String sellerId,String startTime,String endTime) throws ParseException{
		
		// Blank or null times become null, so that bound reaches the DAO as absent; non-blank ones
		// are parsed with the yyyy-MM-dd pattern.
		PagedList pagelist=wpLogUploadDao.loadLogs(pagedList, sellerId, StringUtils.isNotBlank(startTime)?DateUtil.fmtStringToDate(startTime, "yyyy-MM-dd"):null, StringUtils.isNotBlank(endTime)?DateUtil.fmtStringToDate(endTime, "yyyy-MM-dd"):null);
		
		
		List list=new ArrayList();
		List data=pagelist.getList();
		for (int i = 0; i < data.size(); i++) {
			// Each row must be an Object[] whose first five slots are Strings in the order seller
			// name, parent file, seller id, created time, file name; any other shape throws
			// ClassCastException.
			Object[] obj=(Object[]) data.get(i);
			
			WpLogDataEntity opt=new WpLogDataEntity();
			
			opt.setSellerName((String)obj[0]);
			opt.setParentFile((String)obj[1]);
			opt.setSellerId((String)obj[2]);
			opt.setCreatedTime((String)obj[3]);
			opt.setFileName((String)obj[4]);
			opt.setLogdownUrl(SysConstants.logdownUrl);
			
			
			list.add(opt);
		}
		
		pagelist.setList(list);
		
		
		return pagelist;
	}

}
