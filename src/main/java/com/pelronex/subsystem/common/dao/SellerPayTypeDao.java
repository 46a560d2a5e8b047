/*
 * Manages a seller's payment types: paged and full listings, a name uniqueness check, and removal.
 * Removed types stay in the table with status '9', and the listings and the uniqueness check skip
 * that status. Removal also deletes the configuration rows that point at the type.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerPayTypeEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class SellerPayTypeDao extends HibernateBaseQueryDAOImpl<WpSellerPayTypeEntity>{
	 /**
	  * 读取指定商家的所有支付方式（分页）
	  * @param pagedList
	  * @param sellerId
	  * @param payTypeName
	  * @return
	  */
	public PagedList loadAllSellerPayTypeBySellerId(PagedList pagedList, String sellerId, String payTypeName) {		
		// ifnull maps a null status to '1', so rows without a status stay listed and only status
		// '9' is hidden; the count query repeats the same filters so the total matches the rows.
		String queryHql = "from WpSellerPayTypeEntity r where r.sellerId=:sellerId [and r.payTypeName like :payTypeName] and ifnull(r.status,'1')<>'9' ";
		String countHql = "select count(r) from WpSellerPayTypeEntity r where r.sellerId=:sellerId [and r.payTypeName like :payTypeName] and ifnull(r.status,'1')<>'9' ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(false);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.addQueryParamer("sellerId", sellerId);
		// A blank name is passed as an empty string rather than a '%%' pattern; any other name is
		// wrapped for a contains match, e.g. "card" becomes "%card%".
		qm.addQueryParamer("payTypeName", StringUtils.isBlank(payTypeName)?"":"%"+payTypeName+"%");
		return getPagedList(pagedList, qm);
	}
	/**
	 * 根据代码得到商家支付类型
	 * @param id
	 * @return
	 */
	public WpSellerPayTypeEntity loadSellerPayTypeById(String id) {
		return (WpSellerPayTypeEntity)getHibernateTemplate().get(WpSellerPayTypeEntity.class, id);
	}
	/**
	 * 支付类型名称唯一性检查
	 * @param sellerId
	 * @param id
	 * @param payTypeName
	 * @return
	 */
	public boolean checkPayTypeUnique(String sellerId,String id,String payTypeName) {	
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		String querySql = "select r.ID from WP_SELLER_PAY_TYPE r where [r.SELLER_ID=:sellerId] [and r.PAY_TYPE_NAME = :payTypeName]"+
		" [and ID <> :id] and r.status<>'9'";
		qm.setQuerySql(querySql);	
		qm.addQueryParamer("sellerId", sellerId);
		// Passing the record's own id excludes it, so saving a type under its current name is not
		// reported as a duplicate; true means no other row matched.
		qm.addQueryParamer("id", id);
		qm.addQueryParamer("payTypeName", payTypeName);
		int count = getList(qm).size();
		if(count==0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 读取支付类型
	 */
	public List loadSellerPayType(String sellerId){
		return queryHql(" from WpSellerPayTypeEntity where sellerId=? and ifnull(status,'0') <> '9'", new Object[]{sellerId});
	}
	
	public void delectPayType(String id) {
		// The type row is only marked '9', but its configuration rows are removed for good.
		executeSql("update WP_SELLER_PAY_TYPE r set r.status=? where r.id=?", new Object[]{"9",id});
		executeSql("delete from WP_SELLER_PAY_CONFIG where pay_type=?", new Object[]{id});
	}
}
