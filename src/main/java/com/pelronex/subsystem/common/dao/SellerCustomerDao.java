/*
 * Reads and updates seller customer records (WpSellerCustomerInfoEntity) and two prepaid-amount
 * transaction entities through the inherited helpers queryHql, executeHql, getPagedList and
 * getList. Simple lookups bind positional ? parameters in the order of an Object array. Paged
 * searches instead fill a QueryModel with a list query, a matching count query and named
 * parameters. A status of '9' is what deleteSellerCustomerById writes, and most reads leave those
 * rows out, treating a null status as active through ifnull or an explicit "is null" test.
 * Single-entity lookups return the first row or null, and the two transaction lookups return null
 * rather than an empty list.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.dao.hibernate.genericdao.util.StringUtil;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpSellerPrePreamountTransEntity;
import com.pelronex.subsystem.points.model.WpSellerPreamountTransEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@SuppressWarnings("all")
@Repository
public class SellerCustomerDao extends HibernateBaseQueryDAOImpl<WpSellerCustomerInfoEntity> {
	public List<WpSellerCustomerInfoEntity> loadSellerCustomerInfo(String sellerId){
		// Keeps only rows whose status is '1' or null, so '9' and every other status value are
		// dropped.
		String queryHql = "from WpSellerCustomerInfoEntity r where r.sellerId=? and (status='1' or  status is null )";
		
		return this.queryHql(queryHql, new Object[]{sellerId});
	}
	public void resetSellerCustomerPassword(String id){
		// The md5 of the fixed literal is computed by the database inside the update, not in Java.
		String updateSql = " update WpSellerCustomerInfoEntity set password=md5('123456') where id=? ";
		this.executeHql(updateSql,new Object[]{id});
	}
	/**
	 * Runs the same query as loadSellerCustomerInfo, so both methods return the same rows for a
	 * seller.
	 */
	public List<WpSellerCustomerInfoEntity> loadReallySellerCustomerInfo(String sellerId){
		String queryHql = "from WpSellerCustomerInfoEntity r where r.sellerId=? and (status='1' or  status is null )";
		
		return this.queryHql(queryHql, new Object[]{sellerId});
	}
	
	public List<WpSellerCustomerInfoEntity> loadReallySellerCustomerInfoLike(String sellerId,String customerName,String typeId){
		// Parameters are appended in the order their ? markers appear in the final HQL: sellerId,
		// then four copies of the keyword pattern, then typeId.
		List<Object> params = new ArrayList<Object>();
		params.add(sellerId);
		String name = "";//用户昵称名字，手机号卡号
		if(StringUtils.isNotBlank(customerName)){
			name = "and (r.nickName like ? or r.name like ? or r.mobile like ? or r.cardNum like ? )";
			// Wrapping the keyword in % gives a substring match on each field; for example "138"
			// matches a mobile of "13800001111".
			String like = "%"+customerName+"%";
			params.add(like);
			params.add(like);
			params.add(like);
			params.add(like);
		}
		
		String type = "";
		if(StringUtils.isNotBlank(typeId)){
			type = "and r.type=?";
			params.add(typeId);
		}
		
		// The name fragment must come before the type fragment, because the params list was filled
		// in that order.
		String queryHql = "from WpSellerCustomerInfoEntity r where r.sellerId=? and (status='1' or  status is null )"+name+type;
		
		return this.queryHql(queryHql, params.toArray());
	}
	
	public List<WpSellerCustomerInfoEntity> loadSellerCustomerInfoToExcle(String sellerId){
		// Has no status filter, so deleted ('9') and inactive rows are included.
		String queryHql = "from WpSellerCustomerInfoEntity r where r.sellerId=?";
		
		return this.queryHql(queryHql, new Object[]{sellerId});
	}
	
	public List<WpSellerCustomerInfoEntity> loadSellerCustomerInfoButDel(String sellerId){
		// Under SQL comparison rules a null status makes status<>'9' unknown, so null-status rows
		// are excluded here, unlike the ifnull form used by the paged queries.
		String queryHql = "from WpSellerCustomerInfoEntity r where r.sellerId=? and status<>'9' ";
		
		return this.queryHql(queryHql, new Object[]{sellerId});
	}
	
	public void updateWpSellerPrePreamountTransStatus(String preId){
		// Sets status '1' on every pre-transaction row that shares the given preId.
		String updateSql = " update WpSellerPrePreamountTransEntity set status='1' where preId=? ";
		this.executeHql(updateSql,new Object[]{preId});
	}
	
	public PagedList loadAllSellerCustomerInfoByCond(PagedList pagedList,String sellerId,String cond,String type,String status) {
		String sqlCond = "";
		if (!StringUtil.isEmpty(cond)) {
			sqlCond = "and (r.nickName like :cond or r.name like :cond or r.mobile like :cond or r.cardNum like :cond )";
		}
 		// ifnull maps a null status to '1', so null-status rows pass the <>'9' test and also match
 		// a status filter of '1'. The bracketed [and ...] sections are clauses for QueryModel's
 		// template mode, and the count query repeats the same conditions so the total agrees with
 		// the pages.
 		String queryHql = "from WpSellerCustomerInfoEntity r where r.sellerId=:sellerId and ifnull(r.status,'1')<>'9' "
 				+ "[and r.type=:type] [and ifnull(r.status,'1')=:status]  "+sqlCond+" order by r.createDate";
 		String countHql = "select count(r) from WpSellerCustomerInfoEntity r where r.sellerId=:sellerId and ifnull(r.status,'1')<>'9' "
 				+ "[and r.type=:type] [and ifnull(r.status,'1')=:status]  "+sqlCond+" ";
		QueryModel qm= new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("type", type);
		qm.addQueryParamer("status", status);
		if (!StringUtil.isEmpty(cond)) {
			// A single :cond parameter serves all four like clauses.
			qm.addQueryParamer("cond", "%"+cond+"%");
		}
		pagedList = this.getPagedList(pagedList, qm);
 		
		return pagedList;
	}
	
	//查询有卡号的用户
	public PagedList loadAllSellerCustomerInfoByCondToCollect(PagedList pagedList,String sellerId,String cond,String type,String status) {
		String sqlCond = "";
		if (!StringUtil.isEmpty(cond)) {
			sqlCond = "and (r.nickName like :cond or r.name like :cond or r.mobile like :cond or r.cardNum like :cond )";
		}
 		// Additionally requires cardNum to be neither null nor an empty string.
 		String queryHql = "from WpSellerCustomerInfoEntity r where r.sellerId=:sellerId and ifnull(r.status,'1')<>'9' and r.cardNum is not null and r.cardNum <>'' "
 				+ "[and r.type=:type] [and ifnull(r.status,'1')=:status]  "+sqlCond+" order by r.createDate";
 		String countHql = "select count(r) from WpSellerCustomerInfoEntity r where r.sellerId=:sellerId and ifnull(r.status,'1')<>'9' and r.cardNum is not null and r.cardNum <>'' "
 				+ "[and r.type=:type] [and ifnull(r.status,'1')=:status]  "+sqlCond+" ";
		QueryModel qm= new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("type", type);
		qm.addQueryParamer("status", status);
		if (!StringUtil.isEmpty(cond)) {
			qm.addQueryParamer("cond", "%"+cond+"%");
		}
		pagedList = this.getPagedList(pagedList, qm);
 		
		return pagedList;
	}
	//查询有卡号的用户
	public List loadAllSellerCustomerInfoByCondToCollect(String sellerId,String cond,String type,String status) {
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(sellerId);
		String sqlCond = "";
		if (!StringUtil.isEmpty(cond)) {
			sqlCond = "and (r.nickName like ? or r.name like ? or r.mobile like ? or r.cardNum like ? )";
			String like = "%"+cond+"%";
			paramList.add(like);
			paramList.add(like);
			paramList.add(like);
			paramList.add(like);
		}
		if (!StringUtil.isEmpty(type)) {
			sqlCond+=" and r.type=? ";
			paramList.add(type);
		}
		if (!StringUtil.isEmpty(status)) {
			sqlCond+=" and ifnull(r.status,'1')=?";
			paramList.add(status);
		}
		// The resulting order is sellerId, four patterns, type, then status, which matches the ?
		// order in queryHql.
		Object[] params = paramList.toArray();
		String queryHql = "from WpSellerCustomerInfoEntity r where r.sellerId=? and r.status='1' "
 				+ sqlCond
 				+ " and r.cardNum is not null order by r.createDate";
		
		List list = queryHql(queryHql, params);
		return list;
	}
	
	
	/**
	 * 标签查询批量用户ids
	 * @param pagedList
	 * @param sellerId
	 * @param customerIds
	 * @return
	 */
	public PagedList loadAllInfoByCustomerIds(PagedList pagedList,String sellerId,String customerIds) {
		// A limit of -1 keeps trailing empty entries, so "a,b," yields three ids bound to
		// :cid0..:cid2, the last one bound to "". A null customerIds throws NullPointerException
		// here.
		String[] idArr = customerIds.split(",", -1);
		StringBuilder inParams = new StringBuilder();
		for (int i = 0; i < idArr.length; i++) {
			if (i > 0) {
				inParams.append(",");
			}
			// Each id gets its own named parameter; two ids, for example, produce ":cid0,:cid1".
			inParams.append(":cid").append(i);
		}
 		String queryHql = "from WpSellerCustomerInfoEntity r where r.sellerId=:sellerId and ifnull(r.status,'1')<>'9' "
 				+ "and id in( "+inParams+") order by r.createDate";
 		String countHql = "select count(r) from WpSellerCustomerInfoEntity r where r.sellerId=:sellerId and ifnull(r.status,'1')<>'9' "
 				+ "and id in( "+inParams+")  ";
		QueryModel qm= new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// Uses the same index as the loop above, so every generated name gets a value.
		for (int i = 0; i < idArr.length; i++) {
			qm.addQueryParamer("cid" + i, idArr[i]);
		}
		pagedList = this.getPagedList(pagedList, qm);
 		
		return pagedList;
	}
	/**
	 * 卡管理用户查询列表
	 * @param pagedList
	 * @param sellerId
	 * @param customerId
	 * @return
	 */
	public PagedList loadSellerCustomerInfoByCustomerId(PagedList pagedList,String sellerId, String customerId) {
		// The "1=1" lets each optional bracketed clause begin with "and". This query filters on
		// the associated customer's id (r.customer.id), not on the entity id.
		String queryHql = "from WpSellerCustomerInfoEntity r where 1=1 "
				+ "[and r.sellerId =:sellerId ] "
 				+ " [and r.customer.id =:customerId ] and ifnull(r.status,'1')<>'9'  order by r.createDate";
 			String countHql = "select count(r) from WpSellerCustomerInfoEntity r where 1=1 "
 					+ " [and r.sellerId =:sellerId ] "
 					+ " [and r.customer.id =:customerId ] and ifnull(r.status,'1')<>'9'  ";
			QueryModel qm= new QueryModel();
			qm.setSqlTemplate(true);
			qm.setQuerySql(queryHql);
			qm.setCountSql(countHql);
			qm.setNativeSql(false);
			qm.addQueryParamer("customerId", customerId);
			qm.addQueryParamer("sellerId", sellerId);
			pagedList = this.getPagedList(pagedList, qm);
	 		
			return pagedList;
	}
	
	/**
	 * 卡管理用户预付款交易记录
	 * @param pagedList
	 * @param sellerId
	 * @param sellerCustomerId
	 * @param startTime
	 * @param endTime
	 * @return
	 * @throws Exception 
	 */
	public PagedList loadSellerCustomerAmountTrans(PagedList pagedList,String sellerId,String sellerCustomerId,String startTime, String endTime) throws Exception{
			// Transaction dates are compared as day strings formatted '%Y-%m-%d', so startTime and
			// endTime must use that same form. Both bounds are inclusive for the whole day.
			String queryHql = "select r from WpSellerPreamountTransEntity r where 1=1 "
					+ "[and r.sellerId = :sellerId] "
					+ "[and r.customerId = :sellerCustomerId] "
					+ "[and date_format(r.transDate,'%Y-%m-%d')>= :startTime] "
					+ "[and date_format(r.transDate,'%Y-%m-%d') <= :endTime]  "
					+ "order by r.transDate desc";
			String countHql = "select count(r) from WpSellerPreamountTransEntity r where 1=1 "
					+ "[and r.sellerId = :sellerId] "
					+ "[and r.customerId = :sellerCustomerId] "
					+ "[and date_format(r.transDate,'%Y-%m-%d')>= :startTime] "
					+ "[and date_format(r.transDate,'%Y-%m-%d') <= :endTime]";
			// This is appended after "order by r.transDate desc", which makes r.id a secondary
			// sort key for rows with the same transDate. The count query is left unchanged.
			queryHql += ", r.id";
			QueryModel qm = new QueryModel();
			qm.setSqlTemplate(true);
			qm.setSqlTemplate(true);
			qm.setQuerySql(queryHql);
			qm.setCountSql(countHql);
			qm.setNativeSql(false);
			qm.addQueryParamer("sellerId", sellerId);
			qm.addQueryParamer("sellerCustomerId", sellerCustomerId);
			qm.addQueryParamer("startTime", startTime);
			qm.addQueryParamer("endTime", endTime);
			pagedList = this.getPagedList(pagedList, qm);
			
			return pagedList;
		}
	
	@SuppressWarnings("unchecked")
	public List<WpSellerPrePreamountTransEntity> getWpSellerPrePreamountTransEntityByPreId(String preId){
		// Returns null instead of an empty list when nothing matches, so callers must check for
		// null.
		List<WpSellerPrePreamountTransEntity> list = this.queryHql("from WpSellerPrePreamountTransEntity t  where t.preId=? ", new Object[]{preId});
		if(list.size()>0){
			return list;
		}
		return null;
	}

	public List<WpSellerPreamountTransEntity> getWpSellerPreamountTransEntityByPreId(String preId){
		List<WpSellerPreamountTransEntity> list = this.queryHql("from WpSellerPreamountTransEntity t  where t.preId=? ", new Object[]{preId});
		if(list.size()>0){
			return list;
		}
		return null;
	}
	@SuppressWarnings("unchecked")
	public WpSellerCustomerInfoEntity getSellerCustomerById(String id) {
		// Loads by primary key through HibernateTemplate.get, which yields null when no row has
		// that id.
		Object object = this.getHibernateTemplate().get(WpSellerCustomerInfoEntity.class, id);
		return (WpSellerCustomerInfoEntity) object;
	}
	
	@SuppressWarnings("unchecked")
	public WpSellerCustomerInfoEntity getSellerCustomerByCustomerId(String sellerId,String customerId) {
		// Matches on the entity id rather than r.customer.id and applies no status filter.
		List<WpSellerCustomerInfoEntity> list = this.queryHql("from WpSellerCustomerInfoEntity t  where t.sellerId=? and t.id = ?", new Object[]{sellerId,customerId});
		if(list.size()>0){
			return list.get(0);
		}
		return null;
	}
	
	/**
	 * 根据手机号查询用户信息
	 * @param sellerId
	 * @param mobile
	 * @return
	 */
	public WpSellerCustomerInfoEntity getSellerCustomerByMobile(String sellerId,String mobile) {
		// Also treats an empty-string status as active. There is no order by, so if several rows
		// share the mobile, the row the database returns first is used.
		List<WpSellerCustomerInfoEntity> list = this.queryHql("from WpSellerCustomerInfoEntity t  where t.sellerId=? and ( status='1' or status is null or status ='' ) and t.mobile=?", new Object[]{sellerId,mobile});
		if(list.size()>0){
			return list.get(0);
		}
		return null;
	}
	
	public WpSellerCustomerInfoEntity getSellerCustomerByMobileOrCard(String sellerId,String keyword) {
		// The keyword is bound twice, once for mobile and once for cardNum, so either field can
		// match.
		List<WpSellerCustomerInfoEntity> list = this.queryHql("from WpSellerCustomerInfoEntity t  where t.sellerId=? and ( status='1' or status is null or status='')  and (t.mobile=? or t.cardNum=?)", new Object[]{sellerId,keyword,keyword});
		if(list.size()>0){
			return list.get(0);
		}
		return null;
	}

	//创建卡管理用户的 根据手机号查询用户信息
	public WpSellerCustomerInfoEntity querySellerCustomerByMobile(String sellerId, String mobile) {
		// Unlike getSellerCustomerByMobile, this query does not treat an empty-string status as
		// active.
		List<WpSellerCustomerInfoEntity> list = this.queryHql("from WpSellerCustomerInfoEntity t  "
				+ "where t.sellerId=? and ( status='1' or status is null ) and t.mobile = ? ", 
				new Object[]{sellerId, mobile});
		if(list.size()>0){
			return list.get(0);
		}
		return null;
	}

	public void deleteSellerCustomerById(String id) {
		// Soft delete: the row is kept with status '9', which the <>'9' filters elsewhere then
		// hide. Rows belonging to the seller id written in the where clause are never changed.
		this.executeHql("update WpSellerCustomerInfoEntity r set r.status = ? where  r.sellerId!='S161119160826711646557' and r.id = ? ", 
				new Object[]{"9", id});
	}

	/** 验证同一个经营者下的用户手机号是否唯一 */
	public boolean checkSellerCustomerInfoUnique(String sellerId, String mobile, String id) throws Exception {
		QueryModel qm = new QueryModel();

		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// Counts rows with the same seller and mobile whose status is '1' or null. The [and id <>
		// :id] section leaves out the record being edited, so a record does not conflict with
		// itself. The method returns true only when the count is 0.
		qm.setQuerySql("select count(*)  from WP_SELLER_CUSTOMER_INFO where id in ( "
				+ "select id from WP_SELLER_CUSTOMER_INFO "
				+ "where ( status='1' or status is null ) "
				+ "and SELLER_ID=:sellerId and mobile=:mobile "
				+ "[and id <> :id])");
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("mobile", mobile);
		qm.addQueryParamer("id", id);
		// The native count is converted through toString before parsing, so it works whatever
		// numeric type the query returns.
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if(count == 0){
			return true;
		}
		return false;
	}
	
	/** 查询经营者是否存在用户记录 */
	public boolean checkSellerCustomerIsNull(String sellerId){
		// Returns true when the seller has at least one customer record of any status.
		Query query = getSession().createQuery("select count(*) from WpSellerCustomerInfoEntity c where c.sellerId=?");
		query.setParameter(0, sellerId);
		if((Long) query.uniqueResult()>0){
			return true;
		}else{
			return false;
		}
	}
	
	public String getNewLastId(String sellerId){
		String sql = "select c.cardNum from WpSellerCustomerInfoEntity c where c.sellerId = ? order by c.cardNum desc";
		return null;
	}
	
	/** 验证租户下卡号是否唯一 */
	public boolean checkSellerCardNumUnique(String sellerId,String cardNum){
		// Returns true when a row with this card number already exists for the seller; status '9'
		// rows, and under SQL comparison rules null-status rows, are not counted.
		String sql = "select count(*) from WpSellerCustomerInfoEntity c where c.sellerId = ? and c.cardNum = ? and status <>'9' ";
		Query query = getSession().createQuery(sql);
		query.setString(0, sellerId);
		query.setString(1, cardNum);
		if((Long)query.uniqueResult()>0){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean checkSellerCustomerInfoUniqueNew(String sellerId, String mobile, String id) throws Exception {
		QueryModel qm = new QueryModel();
	
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// Same as checkSellerCustomerInfoUnique but without any status filter, so deleted and
		// inactive rows with the mobile also count as a conflict.
		qm.setQuerySql("select count(*)  from WP_SELLER_CUSTOMER_INFO where id in ( "
				+ "select id from WP_SELLER_CUSTOMER_INFO "
				+ "where SELLER_ID=:sellerId and mobile=:mobile "
				+ "[and id <> :id])");
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("mobile", mobile);
		qm.addQueryParamer("id", id);
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if(count == 0){
			return true;
		}
		return false;
	}
	
}
