/*
 * Pages, fetches and deletes exchange confirmation records. Paging goes through a templated HQL
 * QueryModel handed to getPagedList. Single deletion uses HQL, and bulk deletion a native
 * statement with one placeholder per id.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpExchangeConfirm;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ExchangeConfirmDao extends HibernateBaseQueryDAOImpl<WpExchangeConfirm> {
	
	public PagedList loadExchangeConfirms (PagedList pagedList,String ecode,String sellerId,String customerName,String mobile) throws Exception{
		String queryHql = "from WpExchangeConfirm r where r.sellerId=:sellerId [and r.customerName like :customerName] [and r.customerMobile like :mobile]  order by r.createDate desc";
		String countHql = "select count(r) from WpExchangeConfirm r where r.sellerId=:sellerId [and r.customerName like :customerName] [and r.customerMobile like :mobile]  ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId",sellerId);
		// A null name or mobile is bound as an empty string, otherwise wrapped in % for a
		// substring match, e.g. 138 becomes %138%.
		qm.addQueryParamer("customerName",customerName==null?"":"%"+customerName+"%");
		qm.addQueryParamer("mobile",mobile==null?"":"%"+mobile+"%");
		return getPagedList(pagedList, qm);
	}
	
	public WpExchangeConfirm getExchangeConfirmById(String id){
		return (WpExchangeConfirm) getHibernateTemplate().get(WpExchangeConfirm.class,id);

	}
	
	public void deleteExchangeConfirmById(String id){
		executeHql(" delete from WpExchangeConfirm  where id = ? ",new Object[]{id});
	}
	
	public void deleteExchangeConfirmByIds(List<String> ids){
		// Skipping a null or empty list avoids issuing an IN () with no values.
		if(ids!=null&&ids.size()>0)
		{
			StringBuffer sb = new StringBuffer();
			for(String id:ids){
				sb.append(",?");
				getExchangeConfirmById(id);
			}
			// Removes the leading comma, so three ids give ?,?,? to match the three values passed.
			sb.deleteCharAt(0);
			executeSql("delete from  WP_EXCHANGE_CONFIRM  where id in ("+sb.toString()+")", ids.toArray());
		}
		
	}
}
