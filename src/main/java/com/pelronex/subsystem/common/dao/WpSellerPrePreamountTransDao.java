/*
 * Looks up WpSellerPrePreamountTransEntity records using optional filters read from a parameter
 * map.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpSellerPrePreamountTransEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class WpSellerPrePreamountTransDao extends HibernateBaseQueryDAOImpl<WpSellerPrePreamountTransEntity> {

	/**
	 * Each filter is read from params by key and must be a String, or the cast throws
	 * ClassCastException. Missing or blank values add no condition, and values bind positionally
	 * in the order their clauses are appended.
	 */
	public List<WpSellerPrePreamountTransEntity> findEntityListByParams(Map<String, Object> params){
		String hqlStr = "from WpSellerPrePreamountTransEntity t where 1=1 ";
		List<Object> args = new ArrayList<Object>();
		String transId = (String)params.get("transId");
		if(StringUtils.isNotBlank(transId)){
			hqlStr+=" and t.id=?";
			args.add(transId);
		}
		String sellerId = (String)params.get("sellerId");
		if(StringUtils.isNotBlank(sellerId)){
			hqlStr+=" and t.sellerId=?";
			args.add(sellerId);
		}
		String transDate = (String)params.get("transDate");
		if(StringUtils.isNotBlank(transDate)){
			// transDate matches one calendar day given in yyyy-MM-dd form, while transDateBegin
			// and transDateEnd compare the raw transDate against the given strings.
			hqlStr+=" and DATE_FORMAT(t.transDate,'%Y-%m-%d')=?";
			args.add(transDate);
		}
		String transDateBegin = (String)params.get("transDateBegin");
		if(StringUtils.isNotBlank(transDateBegin)){
			hqlStr+=" and t.transDate>=?";
			args.add(transDateBegin);
		}
		String transDateEnd = (String)params.get("transDateEnd");
		if(StringUtils.isNotBlank(transDateEnd)){
			hqlStr+=" and t.transDate<=?";
			args.add(transDateEnd);
		}		
		List<WpSellerPrePreamountTransEntity> list = queryHql(hqlStr, args.toArray());
		// An empty result is returned as null rather than as an empty list, so callers must check
		// for null.
		if (list != null && list.size() > 0) {
			return  list;
		}else{
			return null;
		}
	}
}
