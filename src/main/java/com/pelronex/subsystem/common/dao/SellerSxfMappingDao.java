/*
 * Works on the seller SXF mapping card records. It provides a paged list with optional channel and
 * status filters, the first card whose status is '0', and two native counts: one for a card number
 * on a channel and one for all cards with status '0'.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerSxfMappingEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerSxfMappingDao extends HibernateBaseQueryDAOImpl<WpSellerSxfMappingEntity> {
	public PagedList loadSellerCard(PagedList pagedList,String channelId,String status) throws Exception {
		String queryHql = "from WpSellerSxfMappingEntity r where 1=1 [and r.channelId=:channelId] [and r.status = :status] ";
		String countHql = "select count(r) from WpSellerSxfMappingEntity r where 1=1 [and r.channelId=:channelId] [and r.status = :status]  ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("channelId", channelId);
		qm.addQueryParamer("status", status);
		return this.getPagedList(pagedList, qm);
	}
	
	public WpSellerSxfMappingEntity getSXFCard() {
		// With no order by, the database decides which status '0' row is first; null is returned
		// when there is none.
		List<WpSellerSxfMappingEntity> list = queryHql("from WpSellerSxfMappingEntity m where m.status = '0'" , new Object[]{});
		if(list!=null && list.size()>0) {
			return list.get(0);
		}
		return null;
	}
	
	public int checkCard(String cardNo,String channelNo) {
		String sql = "select count(*) from wp_seller_sxf_mapping where card_Sn=? and channel_id=? ";
		// Native SQL on the card_Sn and channel_id columns; the result is a row count, 0 when the
		// pair is absent.
		return querySqlSingleIntValue(sql, new Object[]{cardNo,channelNo});
	}
	
	public int checkUnuse() {
		String sql = "select count(*) from wp_seller_sxf_mapping where status=? ";
		// Status is bound as the string "0", the same value that getSXFCard filters on.
		return querySqlSingleIntValue(sql, new Object[]{"0"});
	}
}
