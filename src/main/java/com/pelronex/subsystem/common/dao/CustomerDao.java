/*
 * Reads customer and customer QR code records, and hands out the next scene id and invite code for
 * new QR codes. The paged finders build an HQL list query and a count query with the same where
 * clause, append an optional name filter to both, and pass the QueryModel to the inherited
 * getPagedList. The single-record getters run positional HQL and return the first row or null.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpCustomerQrcode;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class CustomerDao extends HibernateBaseQueryDAOImpl {

	
	/**
	 * Lists customers whose parent is customerId, newest registration first, with creation date
	 * breaking ties; a non-blank name is matched as a substring of either name or company.
	 */
	public PagedList loadCustomerByParentCustomer(PagedList pagedList,String customerId,String name) throws Exception{
		String queryHql = "from WpCustomerInfoEntity r where  r.parentCustomerId=:customerId ";
		String countHql = "select count(r) from WpCustomerInfoEntity r where r.parentCustomerId=:customerId [and r.ecode=:ecode]";
		
		if(!StringUtils.isBlank(name))
		{
			// Appended to both queries so the page contents and the total count use the same
			// filter; the one :name parameter serves both like tests.
			queryHql+=" and  (r.name like :name or r.company like :name)";
			countHql+=" and  (r.name like :name or r.company like :name)";
		}
		
		queryHql +=" order by r.registDate desc,r.createDate desc";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("customerId",customerId);
		if(!StringUtils.isBlank(name)){
			qm.addQueryParamer("name","%"+name+"%");
		}
		return getPagedList(pagedList, qm);
	}
	
	public PagedList loadCustomerByInput(PagedList pagedList,String sellerId,String name) throws Exception{
		String queryHql = "from WpCustomerInfoEntity r where r.openId is null and r.sellerId=:sellerId ";
		String countHql = "select count(r) from WpCustomerInfoEntity r where r.openId is null and r.sellerId=:sellerId ";
		
		if(!StringUtils.isBlank(name))
		{
			queryHql+=" and  (r.name like :name or r.company like :name)";
			countHql+=" and  (r.name like :name or r.company like :name)";
		}
		
		queryHql +=" order by r.id";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId",sellerId);
		if(!StringUtils.isBlank(name)){
			qm.addQueryParamer("name","%"+name+"%");
		}
		return getPagedList(pagedList, qm);
	}
	
	public WpCustomerQrcode getCustomerQrcode(String customerId){
		// No order by is given, so when several rows share a customerId the one returned is
		// whichever the database yields first.
		List<WpCustomerQrcode> list  =queryHql(" from WpCustomerQrcode t where t.customerId=?", new Object[]{customerId});
		if(list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	
	public WpCustomerInfoEntity getCustomerById(String customerId){
		List<WpCustomerInfoEntity> list  =queryHql(" from WpCustomerInfoEntity t where t.id=?", new Object[]{customerId});
		if(list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	
	public WpCustomerInfoEntity getCustomerByWXUnionId(String wXUnionId){
		List<WpCustomerInfoEntity> list  =queryHql(" from WpCustomerInfoEntity t where t.wXUnionId=?", new Object[]{wXUnionId});
		if(list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	
	
	public WpCustomerQrcode getCustomerQrcodeByInviteCode(String inviteCode){
		List<WpCustomerQrcode> list  =queryHql(" from WpCustomerQrcode t where t.inviteCode=?", new Object[]{inviteCode});
		if(list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	
	public long getMaxCustomerSceneId(){
		// The next scene id is the current maximum plus one, raised so ids start above 300000000:
		// a maximum of 5 gives 6, which is raised to 300000001, while 300000004 gives 300000005.
		long max = querySqlSingleIntValue(" select max(COALESCE(SCENE_ID,0))+1 from WP_CUSTOMER_QRCODE", new Object[0]);
		if(max<300000000){
			max = 300000001;
		}
		return max;
	}
	
	public long getMaxCustomerInviteCode(){
		// Invite codes are cast to unsigned numbers, and any that cast to 0 are dropped by NULLIF
		// before the maximum is taken; a result below 10000 is raised to 10001, so a highest code
		// of 42 yields 10001 and 10050 yields 10051.
		long max = querySqlSingleIntValue(" select max(NULLIF(CAST(INVITE_CODE AS UNSIGNED),0))+1 from WP_CUSTOMER_QRCODE", new Object[0]);
		if(max<10000){
			max = 10001;
		}
		return max;
	}
	
	/**
	 * Returns true when no customer of sellerId already has this mobile; the bracketed clause
	 * compares against the given id so that record itself can be left out of the count.
	 */
	public boolean checkCustomerUnique(String sellerId,String mobile,String id) throws Exception{
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from WP_CUSTOMER_INFO where id in ("+
	            " select id from WP_CUSTOMER_INFO where seller_Id=:sellerId and mobile = :mobile [and id <> :id]"+
	         ")"); 
		qm.addQueryParamer("sellerId",sellerId);
		qm.addQueryParamer("mobile",mobile);
		qm.addQueryParamer("id",id);
		// The native count arrives as one value and is read through its string form, so any
		// numeric type the driver returns converts to int.
		int count =Integer.valueOf(getList(qm).get(0).toString());
		if(count == 0){
			return true;
		}else{
			return false;
		}
	}
	
	public PagedList loadCustomers(PagedList pagedList,String sellerId,String name) throws Exception{
		String queryHql = "from WpCustomerInfoEntity r where r.WxOpenId is null and r.sellerId=:sellerId ";
		String countHql = "select count(r) from WpCustomerInfoEntity r where r.WxOpenId is null and r.sellerId=:sellerId ";
		if(!StringUtils.isBlank(name))
		{
			queryHql+=" and  (r.name like :name or r.company like :name)";
			countHql+=" and  (r.name like :name or r.company like :name)";
		}
		
		queryHql +=" order by r.id";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId",sellerId);
		if(!StringUtils.isBlank(name)){
			qm.addQueryParamer("name","%"+name+"%");
		}
		return getPagedList(pagedList, qm);
	}
	
}
