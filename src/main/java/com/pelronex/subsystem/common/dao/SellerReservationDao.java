/*
 * Reads and deletes seller reservation rows through the Hibernate base DAO. The paged listing
 * joins each reservation to its WpSeller row and builds one SellerReservationVo per pair, with
 * optional filters passed through a templated QueryModel. The other methods load reservations by
 * id, by seller, or by seller and employee. Deletes go by id, by seller, or by a list of ids, and
 * the list form runs native SQL on WP_SELLER_Reservation.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerReservationEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class SellerReservationDao extends HibernateBaseQueryDAOImpl<WpSellerReservationEntity>{
	public PagedList loadSellerReservations(PagedList pagedList, String sellerId,String customerId,String customerName, String createTime) throws Exception {
		// The query and count strings carry the same conditions, so the total agrees with the rows
		// paged. createTime is compared with the reservation time formatted as year-month-day, so
		// the caller must pass a day string in yyyy-MM-dd form, not a full timestamp.
		String queryHql = "select new com.pelronex.subsystem.common.vo.SellerReservationVo(r,s) from WpSellerReservationEntity r,WpSeller s where  r.sellerId=s.id [and r.sellerId=:sellerId] [and r.customerId=:customerId] [and date_format(r.createTime,'%Y-%m-%d')=:createTime] [and r.name like :customerName]";
		String countHql = "select count(r) from WpSellerReservationEntity r,WpSeller s where  r.sellerId=s.id [and r.sellerId=:sellerId] [and r.customerId=:customerId] [and date_format(r.createTime,'%Y-%m-%d')=:createTime] [and r.name like :customerName] ";
		// The ordering is added to the row query only, since a count needs none; newest
		// reservations come first.
		queryHql += " order by r.createTime desc";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("createTime", createTime);
		// The name is wrapped in % for a substring match; a blank name is passed as an empty
		// string rather than the pattern '%%'.
		qm.addQueryParamer("customerName", StringUtils.isBlank(customerName)?"":("%"+customerName+"%"));
		return this.getPagedList(pagedList, qm);
	}
	public WpSellerReservationEntity getSellerReservationById(String id){
		 return getHibernateTemplate().get(WpSellerReservationEntity.class, id);
	}
	public void deleteSellerReservationById(String id) {
		executeHql("delete from WpSellerReservationEntity where id = ? ", new Object[]{id});
	}
	public void deleteAllSellerReservationById(String sellerId) {
		executeHql("delete from WpSellerReservationEntity where sellerId = ? ", new Object[]{sellerId});
	}
	public void deleteSellerReservationByIds(List<String> ids){
		// A null or empty list does nothing, so no statement with an empty "in ()" is ever built.
		if(ids!=null && ids.size()>0){
			StringBuffer sb=new StringBuffer();
			// one bound placeholder per id
			for (String id : ids) {
				sb.append(",?");
			}
			// Drops the leading comma: three ids build ",?,?,?", which becomes "?,?,?".
			sb.deleteCharAt(0);
			executeSql("delete from WP_SELLER_Reservation where id in ("+sb.toString()+")", ids.toArray());
		}
	}
	public List<WpSellerReservationEntity> loadAllSellerReservation(final String sellerId){
		String queryHql = "from WpSellerReservationEntity r where r.sellerId=? order by sequence";
		return queryHql(queryHql, new Object[] {sellerId });
	}
	public WpSellerReservationEntity getSellerReservation(String sellerId,String employeeId){
		String queryHql = "from WpSellerReservationEntity r where r.sellerId=? and sellerEmployee.id=?";
		List<WpSellerReservationEntity> list = queryHql(queryHql, new Object[] {sellerId,employeeId });	
		// When several rows match, only the first is returned; null means none.
		if(list.size()>0) return list.get(0);
		return null;
	}
	
}
