/*
 * Runs the queries for users, customers, channel settings, cities and trades, using HQL and native
 * SQL on top of the inherited Hibernate query DAO. Each paged loader fills a QueryModel with a row
 * query, a count query with the same filters and named parameters, then passes it to getPagedList
 * along with the caller's PagedList. Single-row lookups use queryHql, querySqlSingleValue or
 * HibernateTemplate.get and return the first match or null. The class declares no fields, so its
 * methods keep no state between calls.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.model.UserEntity;
import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WxBaseConfEntity;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;
import com.pelronex.subsystem.systemmanage.model.SysTradeEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class CommonDao extends HibernateBaseQueryDAOImpl{

	
	public PagedList loadUsers(PagedList pagedList,String ecode,String name) throws Exception {
		// The bracketed clauses are template sections handled by the template mode turned on
		// below, and each one is tied to the named parameter inside it; the count query repeats
		// the same filters without the ordering.
		String queryHql = "from UserEntity r where 1=1 [and r.code = :code] [and r.name like :name] order by r.id";
		String countHql = "select count(r) from UserEntity r where 1=1 [and r.code = :code] [and r.name like :name]";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("code", ecode);
		// Only null becomes an empty string; any other name is wrapped for a contains match, e.g.
		// "ab" gives "%ab%" and an empty name gives "%%".
		qm.addQueryParamer("name", name==null?"":"%"+name+"%");
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * Only users with etype 2 or 3; note that the name argument filters r.contact while loginName
	 * filters r.name.
	 */
	public PagedList loadUsers(PagedList pagedList,String ecode,String name,String loginName) throws Exception {
		String queryHql = "from UserEntity r where (etype=3 or etype=2) " +
				" [and r.code = :code] [and r.contact like :name] [and r.name like :loginName] order by r.id";
		String countHql = "select count(r) from UserEntity r where (etype=3 or etype=2) " +
				"[and r.code = :code] [and r.contact like :name] [and r.name like :loginName]";

		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("code", ecode);
		// Blank filters are passed as empty strings instead of being wrapped, so a whitespace name
		// never turns into a "% %" pattern.
		qm.addQueryParamer("name", StringUtils.isBlank(name)?"":"%"+name+"%");
		qm.addQueryParamer("loginName", StringUtils.isBlank(loginName)?"":"%"+loginName+"%");
		return this.getPagedList(pagedList, qm);
	}
	
	
	
	public PagedList loadFinishUsers(PagedList pagedList,String ecode,String name,String loginName) throws Exception {
		// Keeps users who hold, through UserRole to RoleRight to Right, a right whose code is
		// SysConstants.FINISH_RIGHT, plus every user with type 1; the constant is concatenated
		// into the query text rather than bound.
		String queryHql = "from UserEntity r where (r.id in(select ur.userId from UserRoleEntity ur,RoleRightEntity rr,RightEntity re where ur.roleId=rr.roleId and rr.rightId=re.id and re.code='"+SysConstants.FINISH_RIGHT+"') or r.type=1) [and r.code = :code] [and r.contact like :name] [and r.name like :loginName] order by r.id";
		String countHql = "select count(r) from UserEntity r where (r.id in(select ur.userId from UserRoleEntity ur,RoleRightEntity rr,RightEntity re where ur.roleId=rr.roleId and rr.rightId=re.id and re.code='"+SysConstants.FINISH_RIGHT+"') or r.type=1) [and r.code = :code] [and r.contact like :name] [and r.name like :loginName]";
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("code", ecode);
		qm.addQueryParamer("name", StringUtils.isBlank(name)?"":"%"+name+"%");
		qm.addQueryParamer("loginName", StringUtils.isBlank(loginName)?"":"%"+loginName+"%");
		return this.getPagedList(pagedList, qm);
	}
	
	public UserEntity getUserById(String id){
		// HibernateTemplate.get returns null when no UserEntity has this id.
		return (UserEntity) this.getHibernateTemplate().get(UserEntity.class, id);
	}
	
	public PagedList loadCustomers(PagedList pagedList,String ecode,String name) throws Exception {
		String queryHql = "from WpCustomerInfoEntity r where 1=1 [and r.ecode = :ecode]";
		String countHql = "select count(r) from WpCustomerInfoEntity r where 1=1 [and r.ecode = :ecode]";
		// The name clause is added to both strings at once so the total count matches the rows
		// shown, and a single likeName value is checked against both name and company.
		if(!StringUtils.isBlank(name)){
			queryHql+= " and  (r.name like :likeName or r.company like :likeName)";
			countHql+= " and  (r.name like :likeName or r.company like :likeName)";
		}
		
		// Ordering is added after the optional clause and only to the row query, because a count
		// query needs none.
		queryHql+=" order by r.id";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("ecode", ecode);
		// likeName is bound only when its clause was appended, keeping parameters and placeholders
		// in step.
		if(!StringUtils.isBlank(name)){
			qm.addQueryParamer("likeName", "%"+name+"%");
		}
		return this.getPagedList(pagedList, qm);
	}
	
	public PagedList loadCustomerBySellerId(PagedList pagedList,String sellerId,String name) throws Exception {
		// sellerId is a fixed condition, not a bracketed section, so it is bound for every call.
		String queryHql = "from WpCustomerInfoEntity r where r.sellerId=:sellerId ";
		String countHql = "select count(r) from WpCustomerInfoEntity r where r.sellerId=:sellerId ";
		if(!StringUtils.isBlank(name)){
			queryHql+= " and  (r.name like :likeName or r.company like :likeName)";
			countHql+= " and  (r.name like :likeName or r.company like :likeName)";
		}
		
		queryHql+=" order by r.id";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		if(!StringUtils.isBlank(name)){
			qm.addQueryParamer("likeName", "%"+name+"%");
		}
		return this.getPagedList(pagedList, qm);
	}

	public PagedList loadCustomerByAttention(PagedList pagedList,String sellerId,String name) throws Exception {
		// Returns the customer of each attention record, while the count is over attention rows,
		// and the ordering below uses the attention id rather than the customer id.
		String queryHql = "select r.customer from WpSellerAttentionEntity r where r.seller.id=:sellerId ";
		String countHql = "select count(r) from WpSellerAttentionEntity r where r.seller.id=:sellerId ";
		if(!StringUtils.isBlank(name)){
			queryHql+= " and  (r.customer.name like :likeName or r.customer.company like :likeName)";
			countHql+= " and  (r.customer.name like :likeName or r.customer.company like :likeName)";
		}
		
		queryHql+=" order by r.id";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		if(!StringUtils.isBlank(name)){
			qm.addQueryParamer("likeName", "%"+name+"%");
		}
		return this.getPagedList(pagedList, qm);
	}
	
	public PagedList loadCustomerByWxAttention(PagedList pagedList,String sellerId,String name) throws Exception {
		// Joins the WeChat attention rows to customers through customerId, so a customer with
		// several matching attention rows for this seller appears once per row.
		String queryHql = "select c from WpCustomerWxAttentionEntity r,WpCustomerInfoEntity c where r.customerId=c.id and r.sellerId=:sellerId ";
		String countHql = "select count(c) from WpCustomerWxAttentionEntity r,WpCustomerInfoEntity c where r.customerId=c.id and r.sellerId=:sellerId ";
		if(!StringUtils.isBlank(name)){
			queryHql+= " and  (c.name like :likeName or c.company like :likeName)";
			countHql+= " and  (c.name like :likeName or c.company like :likeName)";
		}
		
		queryHql+=" order by r.id";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		if(!StringUtils.isBlank(name)){
			qm.addQueryParamer("likeName", "%"+name+"%");
		}
		return this.getPagedList(pagedList, qm);
	}
	
	public PagedList loadCustomers(PagedList pagedList,String ecode,String loginName,String name,String mobile,String identity,String driveId) throws Exception {
		// loginName is an exact match, while mobile, identity and driveId are contains matches
		// built below.
		String queryHql = "from WpCustomerInfoEntity r where 1=1 [and r.ecode = :ecode] [and r.loginName = :loginName] [and r.mobile like :mobile] [and r.identity like :identity] [and r.driveId like :driveId]";
		String countHql = "select count(r) from WpCustomerInfoEntity r where 1=1 [and r.ecode = :ecode] [and r.loginName = :loginName] [and r.mobile like :mobile] [and r.identity like :identity] [and r.driveId like :driveId]";
		if(!StringUtils.isBlank(name)){
			queryHql+= " and  (r.name like :likeName or r.company like :likeName)";
			countHql+= " and  (r.name like :likeName or r.company like :likeName)";
		}
		queryHql+=" order by r.id";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("ecode", ecode);
		qm.addQueryParamer("loginName", loginName);
		qm.addQueryParamer("mobile",StringUtils.isBlank(mobile)?"":"%"+mobile+"%");
		// identity and driveId are checked only for null or empty, so " " becomes "% %", unlike
		// mobile, which uses isBlank.
		qm.addQueryParamer("identity",identity!=null&&!"".equals(identity)?"%"+identity+"%":"");
		qm.addQueryParamer("driveId",driveId!=null&&!"".equals(driveId)?"%"+driveId+"%":"");
		if(!StringUtils.isBlank(name)){
			qm.addQueryParamer("likeName", "%"+name+"%");
		}
		return this.getPagedList(pagedList, qm);
	}
	
	public WpCustomerInfoEntity getCustomerById(String id){
		return (WpCustomerInfoEntity) this.getHibernateTemplate().get(WpCustomerInfoEntity.class, id);
	}
	
	public WpCustomerInfoEntity getCustomerByName(String ecode,String loginName,String name){
		// Requires an exact match on all three fields; with several matches, the query sets no
		// order, so which one comes first depends on the database.
		List<WpCustomerInfoEntity> list = this.queryHql("from WpCustomerInfoEntity where ecode=? and loginName=? and name=?", new Object[]{ecode,loginName,name});
		if(list!=null&&list.size()>0)
			return list.get(0);
		return null;
	}
	
	public UserEntity getUserByName(String ecode,String name){
		List<UserEntity> list = this.queryHql("from UserEntity where code=? and name=?", new Object[]{ecode,name});
		if(list!=null&&list.size()>0)
			return list.get(0);
		return null;
	}
	
	//判断ecode渠道在user中是否存在
	public boolean isECodeExist(String ecode) throws Exception{
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from sys_user where USER_CODE = :ecode");
		qm.addQueryParamer("ecode", ecode);
		
		// The count is read from the first row through its string form, so the numeric type
		// returned by the native count does not matter.
		int count = Integer.valueOf(this.getList(qm).get(0).toString()) ;
		if(count>0)return true;
		return false;
	}
	
	//判断渠道下登陆账号是否存在
	public boolean isLoginNameExist(String ecode,String loginName) throws Exception{
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from sys_user where USER_CODE = :ecode and user_name = :loginName");
		qm.addQueryParamer("ecode", ecode);
		qm.addQueryParamer("loginName", loginName);
		
		// The same count check as isECodeExist, narrowed to one user_name within the channel code.
		int count = Integer.valueOf(this.getList(qm).get(0).toString()) ;
		if(count>0)return true;
		return false;
	}
	
	public String getChannelName(String ecode){
		// Looks up the channel name with ecode used as CHANNEL_ID; the result is cast to String.
		String sql = "select CHANNEL_NAME from WP_PAY_CHANNEL_INFO where CHANNEL_ID=?";
		String ename = (String)this.querySqlSingleValue(sql,new Object[]{ecode});
		return ename;
	}
	
	public WxBaseConfEntity getBaseConf(String ecode){
		// Returns the first configuration for the channel code, or null when none exists.
		List<WxBaseConfEntity> list = this.queryHql(" from WxBaseConfEntity where ecode=?", new Object[]{ecode});
		if(list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}

	public List<UserEntity> loadUserByDeptCode(String deptCode) throws Exception {
		// Returns every user of the department; the list is not ordered.
		return  this.queryHql("from UserEntity r where deptCode=?", new Object[]{deptCode});
	}
	
	public SysCityEntity getCityById(String id){
		return (SysCityEntity) this.getHibernateTemplate().get(SysCityEntity.class, id);
	}
	
	/**
	 * 根据父id获取所有子行业
	 * @param parentId
	 * @return
	 */
	public List loadTradeByParentId(String parentId){
		// A null or empty parentId selects the top-level trades, which are stored with parentId
		// '0'.
		if(parentId!=null&&!"".equals(parentId)){
			return this.queryHql(" from SysTradeEntity t where t.parentId=?", new Object[]{parentId});
		}else{
			return this.queryHql(" from SysTradeEntity t where t.parentId = '0'", new Object[]{});
		}
	}
	
	/**
	 * 根据id获取行业
	 * @param id
	 * @return
	 */
	public SysTradeEntity getTradeById(String id){
		return (SysTradeEntity) this.getHibernateTemplate().get(SysTradeEntity.class, id);
	}
	
	/**
	 * 根据邀请码获取用户
	 * @param uid
	 * @return
	 */
	public WpCustomerInfoEntity getCustomerByUid(String uid){
		// The invite code is matched against WpCustomerQrcode.inviteCode, and the customer tied to
		// that QR code record is returned, or null when none is found.
		List<WpCustomerInfoEntity> list= this.queryHql("select r from WpCustomerInfoEntity r,WpCustomerQrcode q where r.id=q.customerId and q.inviteCode=?", new Object[]{uid});
		if(list!=null&&list.size()>0)
			return list.get(0);
		return null;
	}

}
