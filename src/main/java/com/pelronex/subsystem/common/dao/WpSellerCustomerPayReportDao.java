/*
 * Sums customer payments for one seller over a date range, grouped by pay type.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpSellerCustomerPayReportEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class WpSellerCustomerPayReportDao extends HibernateBaseQueryDAOImpl<WpSellerCustomerPayReportEntity> {

	public List getCustomerPayBySellerId(String sellerId,String startDate,String endDate){
		// Each group becomes a SellCustomPayVo of payType and its total, with COALESCE turning a
		// null sum into 0. sellDate is formatted as yyyy-MM-dd text, so startDate and endDate must
		// use that format, and both bounds are inclusive.
		String hql = "select  new com.pelronex.subsystem.common.vo.SellCustomPayVo(payType,COALESCE(sum(payAmount),0) ) from WpSellerCustomerPayReportEntity where sellerId=? and date_format(sellDate, '%Y-%m-%d')>=? and date_format(sellDate, '%Y-%m-%d')<=? group by payType ";
		return queryHql(hql,sellerId,startDate,endDate);
	}

}
