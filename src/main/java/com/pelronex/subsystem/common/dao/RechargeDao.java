/*
 * Reads recharge transactions and recharge configurations through the inherited Hibernate query
 * helpers. Id lookups use the Hibernate template, type lookups use HQL, and quota and count
 * lookups use native SQL. getRechargeConfigByQuota finds an id by SQL and then loads the entity by
 * that id.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.subsystem.points.model.WpCustomerRechargeTrans;
import com.pelronex.subsystem.points.model.WpRechargeConfigEntity;
import com.pelronex.subsystem.points.model.WpSellerRechargeTrans;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class RechargeDao extends HibernateBaseQueryDAOImpl{
	
	public WpSellerRechargeTrans getSellerRechargeTransById(String id) {
		return getHibernateTemplate().get(WpSellerRechargeTrans.class, id);
	}
	
	public WpCustomerRechargeTrans getCustomerRechargeTransById(String id) {
		return getHibernateTemplate().get(WpCustomerRechargeTrans.class, id);
	}
	
	public WpRechargeConfigEntity getRechargeConfigById(String id) {
		return getHibernateTemplate().get(WpRechargeConfigEntity.class, id);
	}
	
	public WpRechargeConfigEntity getRechargeConfigByType(String type) {
		// The query has no ordering, so when several configs share a type, which one is returned
		// is not fixed. Null means none matched.
		List<WpRechargeConfigEntity> list = queryHql("from WpRechargeConfigEntity t where t.type=?", type);
		if(list.size()>0){
			return list.get(0);
		}
		return null; 
	}
	
	public List loadRechargeConfigByType(String type) {
		// Results are sorted by scale in ascending order.
		return queryHql("from WpRechargeConfigEntity t where t.type=? order by scale", type);
	}
	
	/*获取额度不超过quota的最大额度配置*/
	public WpRechargeConfigEntity getRechargeConfigByQuota(String type,double quota){
		// Only rows with status '0' are considered. Given quotas 100, 500 and 1000 and a quota of
		// 600, the 500 row is picked.
		String sql ="select t.id\n"+        
					"  from WP_RECHARGE_CONFIG t\n"+
					" where t.status='0' and t.TYPE = ? and t.QUOTA <= ?\n"+ 
					" order by t.QUOTA desc limit 1";
		String id = (String)querySqlSingleValue(sql, type, quota);
		// A null or blank id means no row qualified.
		if(StringUtils.isNotBlank(id)){
			return getRechargeConfigById(id);
		} else{
			return null;
		}
	}
	
	/*商家是否充值过*/
	public int countSellerRechargeTime(String sellerId){
		// Only rows with status '1' and TRANS_CODE '3001' are counted. Zero means the seller has
		// no such row.
		return querySqlSingleIntValue("select count(t.id) from WP_SELLER_RECHARGE_TRANS t where t.status='1' and t.TRANS_CODE='3001' and t.seller_Id=?", sellerId);
	}
}
