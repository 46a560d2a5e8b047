/*
 * Manages seller scheduling rows, each linked to a seller employee. They are read by id, by seller
 * in sequence order, by seller and employee, or as a paged list filtered by employee name. Rows
 * are deleted one at a time, as a list of ids through native SQL on WP_SELLER_Scheduling, or all
 * at once for a seller, sparing those whose status is '1' or '2'.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerSchedulingEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class SellerSchedulingDao extends HibernateBaseQueryDAOImpl<WpSellerSchedulingEntity>{
	
	public WpSellerSchedulingEntity getSellerSchedulingById(String id){
		 return getHibernateTemplate().get(WpSellerSchedulingEntity.class, id);
	}
	public void deleteSellerSchedulingById(String id) {
		executeHql("delete from WpSellerSchedulingEntity where id = ? ", new Object[]{id});
	}
	public void deleteAllSellerSchedulingById(String sellerId) {
		// COALESCE turns a null status into '0', so rows with no status are deleted along with
		// every status other than '1' and '2'.
		executeHql("delete from WpSellerSchedulingEntity where sellerId = ? and COALESCE(status,'0') not in('1','2')", new Object[]{sellerId});
	}
	public void deleteSellerSchedulingByIds(List<String> ids){
		// A null or empty list does nothing, so no statement with an empty "in ()" is built.
		if(ids!=null && ids.size()>0){
			StringBuffer sb=new StringBuffer();
			// one bound placeholder per id
			for (String id : ids) {
				sb.append(",?");
			}
			// Removes the leading comma: two ids build ",?,?", which becomes "?,?".
			sb.deleteCharAt(0);
			executeSql("delete from WP_SELLER_Scheduling where id in ("+sb.toString()+")", ids.toArray());
		}
	}
	public List<WpSellerSchedulingEntity> loadAllSellerScheduling(final String sellerId){
		String queryHql = "from WpSellerSchedulingEntity r where r.sellerId=? order by sequence";
		return queryHql(queryHql, new Object[] {sellerId });
	}
	public WpSellerSchedulingEntity getSellerScheduling(String sellerId,String employeeId){
		String queryHql = "from WpSellerSchedulingEntity r where r.sellerId=? and sellerEmployee.id=?";
		List<WpSellerSchedulingEntity> list = queryHql(queryHql, new Object[] {sellerId,employeeId });	
		if(list.size()>0) return list.get(0);
		return null;
	}
	
	public PagedList loadSellerSchedulings(PagedList pagedList,String sellerId,String name) throws Exception {
		// Only the employee name filter is bracketed; sellerId always applies. The name is reached
		// through the sellerEmployee association.
		String queryHql = "from WpSellerSchedulingEntity r where r.sellerId=:sellerId [and r.sellerEmployee.name like :name]";
		String countHql = "select count(r) from WpSellerSchedulingEntity r where r.sellerId=:sellerId [and r.sellerEmployee.name like :name] ";
		queryHql += " order by r.sequence";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// A blank name is passed as an empty string; otherwise it is wrapped in % for a substring
		// match.
		qm.addQueryParamer("name", StringUtils.isBlank(name)?"":("%"+name+"%"));
		return this.getPagedList(pagedList, qm);
	}
	
}
