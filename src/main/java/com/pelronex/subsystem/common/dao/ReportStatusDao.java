/*
 * Pages report status records, with an optional report-date range, name and status as filters,
 * newest created first.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpReportStatusEntity;

import org.springframework.stereotype.Repository;

@Repository
public class ReportStatusDao extends HibernateBaseQueryDAOImpl<WpReportStatusEntity> {
	/**
	 * reportDate is compared with the given strings directly, without the date_format conversion
	 * the other listings use. The row query has no alias while the count query uses r; both carry
	 * the same conditions, so the total matches the rows.
	 */
	public PagedList getReportStatus(PagedList pagedList, String reportDateStart, String reportDateEnd, String reportName, String status) {
		String queryHql = " from WpReportStatusEntity where 1=1 "
						+ "[ and reportDate>=:reportDateStart ] "
						+ "[ and reportDate<= :reportDateEnd] "
						+ "[ and reportName like :reportName] "
						+ "[ and status =:status] "
						+ "order by reportCreateDate desc";
		String countHql = " select count(r) from WpReportStatusEntity r where 1=1 "
						+ "[ and r.reportDate>=:reportDateStart ] "
						+ "[ and r.reportDate<= :reportDateEnd] "
						+ "[ and r.reportName like :reportName] "
						+ "[ and r.status =:status] ";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("reportDateStart", reportDateStart);
		qm.addQueryParamer("reportDateEnd", reportDateEnd);
		qm.addQueryParamer("status", status);
		// The name is matched as a contains pattern, so daily becomes %daily%; an empty name is
		// passed as an empty string.
		qm.addQueryParamer("reportName", StringUtil.isEmpty(reportName) ? "" : "%" + reportName + "%");
		return getPagedList(pagedList, qm);
	}
}
