/*
 * Reads and writes seller records and a few lookup tables (cities, trades, circles, discounts,
 * daily seller activity) through the inherited Hibernate helpers. Single lookups and checks use
 * HQL or Session queries. Paged screens build a QueryModel holding a row template and a count
 * template. Batch updates build native SQL with one "?" per id. Activation links two groups of
 * methods: sellerActivationByIds and updateExpirationDateById write expiration_date, and the
 * activation list and stat queries keep only sellers whose expirationDate equals the fixed value
 * that sellerActivationByIds writes. Discounts are never removed here; deleteDiscount sets status
 * '9', and the discount list and uniqueness check skip those rows.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.common.util.MobileUtil;
import com.pelronex.subsystem.points.model.WpDiscountEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;
import com.pelronex.subsystem.systemmanage.model.SysTradeEntity;
import com.soltetia.MD5Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * Spring repository for WpSeller; the generic base class supplies queryHql, querySql, executeHql,
 * executeSql, getList, getPagedList and the Hibernate session and template used below.
 */
@Repository
public class SellerDao extends HibernateBaseQueryDAOImpl<WpSeller> {
	

	




	/**
	 * Returns every SysCircleEntity row unfiltered and unordered; the empty array means the HQL
	 * has no positional parameters.
	 */
	public List loadCircles() {
		return queryHql(" from SysCircleEntity t ",new Object[]{});
	}
	
	/**
	 * Despite the parameter name, the match is on userName; true when at least one seller has that
	 * user name, false for a null or empty result list.
	 */
	public boolean isExist(String sellerId) {
		String sql = "from WpSeller where userName=? ";
		List rst = this.queryHql(sql, new Object[] {sellerId});
		if(rst!=null && rst.size()>0) return true;
		return false;
	}
	
	
	/**
	 * Primary-key load through HibernateTemplate.get, so an unknown id gives null rather than an
	 * exception.
	 */
	public WpSeller getSellerById(String id) {
		return (WpSeller) this.getHibernateTemplate().get(WpSeller.class, id);
	}



	/**
	 * All sellers, newest createDate first, with no paging; the cost grows with the whole table.
	 */
	public List<WpSeller> getAllSeller() {
		return this.queryHql("from WpSeller r order by r.createDate desc ");
	}

	
	/**
	 * The city key is held as a String, so the Long id is turned into text before the lookup; a
	 * null id becomes the text "null" and matches nothing.
	 */
	public SysCityEntity getCityById(Long id) {
		return (SysCityEntity)this.getHibernateTemplate().get(SysCityEntity.class, String.valueOf(id));
	}

	/**
	 * A null or empty parentId selects the top-level cities (parentId is null); otherwise it
	 * selects the direct children of that city. Both branches order by sequence.
	 */
	public List loadCityByParentId(String parentId) {
		if(parentId!=null&&!"".equals(parentId)){
		   return queryHql(" from SysCityEntity t where t.parentId=? order by t.sequence ",new Object[]{parentId});
		}else{
		   return queryHql(" from SysCityEntity t where t.parentId is null   order by t.sequence ");	
		}
	}

	/**
	 * 获取商户分页列表
	 * @param pagedList
	 * @param ename
	 * @param userName
	 * @param mobile
	 * @param tradeId
	 * @param ecode
	 * @param startTime 
	 * @param endTime 
	 * @param isRegisterPay 
	 * @return
	 */
	public PagedList loadSellers(PagedList pagedList, String ename,String userName, String mobile, String tradeId, String ecode, String startTime, String endTime
			,String isRegisterPay,String isWxpay,WpSeller seller,String storeId) throws Exception {
		// Optional trade filter, kept outside the bracket template and spliced in as literal text,
		// with any single quote doubled. It matches the trade itself and its direct children one
		// level down; for tradeId T it keeps sellers whose tradeId is T or any trade whose
		// parentId is T.
		String query = "";
		if(StringUtils.isNotBlank(tradeId)){
			query = " and (r.tradeId='"+tradeId.replace("'", "''")+"' or r.tradeId in(select id from SysTradeEntity where parentId='"+tradeId.replace("'", "''")+"'))";
		}
		// Row template for the seller list. Each bracketed clause names one bound parameter, and
		// QueryModel resolves the brackets because setSqlTemplate(true) is set below. The date
		// clauses compare the creation day as yyyy-MM-dd text, so startTime and endTime must be
		// day strings in that form, and both bounds are inclusive.
		String queryHql = "select r from WpSeller r "
				+" where  1=1"
				+" [and r.ecode =:ecode] "
				+" [and r.ename like :ename]"
				+" [and r.userName like :userName] "
				+" [and r.mobile like :mobile]"
				+" [and date_format(r.createDate,'%Y-%m-%d') <=:endTime]"
				+" [and date_format(r.createDate,'%Y-%m-%d') >=:startTime ]"
				+" [and r.isRegisterPay=:isRegisterPay ]"
				+" [ and r.isWxpay = :isWxpay ]"
				+" [ and r.isAllowPay=:isAllowPay ]"
				+" [ and r.vbookerVersion=:vbookerVersion ]"
				+" [ and r.vbossVersion=:vbossVersion ] "
				+" [ and r.softwareServiceId like :softwareServiceId]"
				+" [ and r.serviceProxyId like :serviceProxyId]"
				+" [ and r.id  =:storeId ]"
				+query
				+" order by r.createDate desc ";
		// Count template with the same filters as the row template but without ordering. It must
		// stay in step with the row query, or the page total will not match the rows returned.
		String countHql = "select count(r) from WpSeller r "
				+" where  1=1 "
				+" [and r.ecode =:ecode] "
				+"  [and r.ename like :ename]"
				+" [and r.userName like :userName]"
				+" [and r.mobile like :mobile]"
				+" [and date_format(r.createDate,'%Y-%m-%d') <=:endTime]"
				+" [and date_format(r.createDate,'%Y-%m-%d') >=:startTime]"
				+" [and r.isRegisterPay=:isRegisterPay ]"
				+" [ and r.isWxpay = :isWxpay ]"
				+" [ and r.isAllowPay=:isAllowPay ]"
				+" [ and r.vbookerVersion=:vbookerVersion ]"
				+" [ and r.vbossVersion=:vbossVersion ] "
				+" [ and r.softwareServiceId like :softwareServiceId]"
				+" [ and r.serviceProxyId like :serviceProxyId]"
				+" [ and r.id =:storeId ]"
				+query;
		
		// HQL mode (setNativeSql(false)), so the property names in the templates are entity
		// fields, not column names.
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		// The tradeId parameter is registered, but neither template names it; the trade filter
		// comes only from the spliced query text.
		qm.addQueryParamer("tradeId", tradeId);
		qm.addQueryParamer("ecode", ecode);
		// Text filters become substring patterns. A mobile of "138" is bound as "%138%". A blank
		// value is bound as null instead.
		qm.addQueryParamer("userName", StringUtils.isBlank(userName)?null:"%"+userName+"%");
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("storeId", storeId);
		qm.addQueryParamer("ename", StringUtils.isBlank(ename)?null:"%"+ename+"%");
		qm.addQueryParamer("mobile", StringUtils.isBlank(mobile)?null:"%"+mobile+"%");
		qm.addQueryParamer("isRegisterPay", isRegisterPay);
		qm.addQueryParamer("isWxpay", isWxpay);
		// The seller argument carries extra filters read from its getters; it must be non-null,
		// since every getter call here dereferences it.
		qm.addQueryParamer("isAllowPay", StringUtils.isBlank(seller.getIsAllowPay())?null:seller.getIsAllowPay());
		qm.addQueryParamer("vbookerVersion", StringUtils.isBlank(seller.getVbookerVersion())?null:seller.getVbookerVersion());
		qm.addQueryParamer("vbossVersion", StringUtils.isBlank(seller.getVbossVersion())?null:seller.getVbossVersion());
		
		// Unlike the fields above, a blank proxy or software-service id is bound as an empty
		// string rather than null.
		qm.addQueryParamer("serviceProxyId", StringUtils.isNotBlank(seller.getServiceProxyId())?"%"+seller.getServiceProxyId()+"%":"");
		qm.addQueryParamer("softwareServiceId", StringUtils.isNotBlank(seller.getSoftwareServiceId())?"%"+seller.getSoftwareServiceId()+"%":"");
		
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * 商户激活管理列表
	 * @param pagedList
	 * @param ename
	 * @param userName
	 * @param mobile
	 * @param startTime
	 * @param endTime
	 * @param serviceCompanyName
	 * @param servicePersonTel
	 * @return
	 * @throws Exception 
	 */
	@SuppressWarnings("unchecked")
	public PagedList loadSellerActivationManage(PagedList pagedList, String ename,String userName, String mobile, String tradeId, String ecode, String startTime, String endTime
			,String isRegisterPay,String isWxpay,String serviceCompanyName,String servicePersonTel,WpSeller seller) throws Exception {
		
		String query = "";
		if(StringUtils.isNotBlank(tradeId)){
			// Same literal trade filter as in loadSellers: the trade and its direct child trades,
			// with any single quote doubled.
			query = " and (r.tradeId='"+tradeId.replace("'", "''")+"' or r.tradeId in(select id from SysTradeEntity where parentId='"+tradeId.replace("'", "''")+"'))";
		}
		// The inner join to WpSellerServicerEntity through r.serviceProxyId = t.id drops sellers
		// with no matching servicer. That lets the servicer company name and phone filters apply,
		// but the list shows only sellers that have a servicer.
		String queryHql = "select r from WpSeller r, WpSellerServicerEntity  t "
				+" where  1=1"
				+" and r.serviceProxyId=t.id"
				+" [and r.ecode =:ecode] "
				+" [and r.ename like :ename]"
				+" [and r.userName like :userName] "
				+" [and r.mobile like :mobile]"
				+" [and date_format(r.createDate,'%Y-%m-%d') <=:endTime]"
				+" [and date_format(r.createDate,'%Y-%m-%d') >=:startTime ]"
				+" [and r.isRegisterPay=:isRegisterPay ]"
				+" [ and r.isWxpay = :isWxpay ]"
				+" [ and r.isAllowPay=:isAllowPay ]"
				+" [ and r.vbookerVersion=:vbookerVersion ]"
				+" [ and r.vbossVersion=:vbossVersion ] "
				+" [ and r.softwareServiceId like :softwareServiceId]"
				+" [ and r.serviceProxyId like :serviceProxyId]"
				+" [ and t.serviceCompanyName like :serviceCompanyName]"
				+" [ and t.servicePersonTel like :servicePersonTel] "
				+query
				+" order by r.createDate desc ";
		// Count template mirroring the joined row query, so sellers without a servicer are left
		// out of the total too.
		String countHql = "select count(r) from WpSeller r, WpSellerServicerEntity t "
				+" where  1=1"
				+" and r.serviceProxyId=t.id"
				+" [and r.ecode =:ecode] "
				+"  [and r.ename like :ename]"
				+" [and r.userName like :userName]"
				+" [and r.mobile like :mobile]"
				+" [and date_format(r.createDate,'%Y-%m-%d') <=:endTime]"
				+" [and date_format(r.createDate,'%Y-%m-%d') >=:startTime]"
				+" [and r.isRegisterPay=:isRegisterPay ]"
				+" [ and r.isWxpay = :isWxpay ]"
				+" [ and r.isAllowPay=:isAllowPay ]"
				+" [ and r.vbookerVersion=:vbookerVersion ]"
				+" [ and r.vbossVersion=:vbossVersion ] "
				+" [ and r.softwareServiceId like :softwareServiceId]"
				+" [ and r.serviceProxyId like :serviceProxyId]"
				+" [ and t.serviceCompanyName like :serviceCompanyName]"
				+" [ and t.servicePersonTel like :servicePersonTel] "
				+query;
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("tradeId", tradeId);
		qm.addQueryParamer("ecode", ecode);
		qm.addQueryParamer("userName", StringUtils.isBlank(userName)?null:"%"+userName+"%");
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("ename", StringUtils.isBlank(ename)?null:"%"+ename+"%");
		qm.addQueryParamer("mobile", StringUtils.isBlank(mobile)?null:"%"+mobile+"%");
		qm.addQueryParamer("isRegisterPay", isRegisterPay);
		qm.addQueryParamer("isWxpay", isWxpay);
		qm.addQueryParamer("isAllowPay", StringUtils.isBlank(seller.getIsAllowPay())?null:seller.getIsAllowPay());
		qm.addQueryParamer("vbookerVersion", StringUtils.isBlank(seller.getVbookerVersion())?null:seller.getVbookerVersion());
		qm.addQueryParamer("vbossVersion", StringUtils.isBlank(seller.getVbossVersion())?null:seller.getVbossVersion());
		qm.addQueryParamer("serviceProxyId", StringUtils.isNotBlank(seller.getServiceProxyId())?"%"+seller.getServiceProxyId()+"%":"");
		qm.addQueryParamer("softwareServiceId", StringUtils.isNotBlank(seller.getSoftwareServiceId())?"%"+seller.getSoftwareServiceId()+"%":"");
		// Servicer company name and phone are substring patterns; when blank they are bound as an
		// empty string.
		qm.addQueryParamer("serviceCompanyName",StringUtils.isNotBlank(serviceCompanyName)?"%"+serviceCompanyName+"%":"");
		qm.addQueryParamer("servicePersonTel",StringUtils.isNotBlank(servicePersonTel)?"%"+servicePersonTel+"%":"");
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * 获取商户激活统计列表
	 * @param pagedList
	 * @param ename
	 * @param userName
	 * @param mobile
	 * @param tradeId
	 * @param ecode
	 * @param startTime
	 * @param endTime
	 * @param isRegisterPay
	 * @param isWxpay
	 * @param serviceCompanyName
	 * @param servicePersonTel
	 * @param seller
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public PagedList loadSellerActivationStat(PagedList pagedList, String ename,String userName, String mobile, String tradeId, String ecode, String startTime, String endTime
			,String isRegisterPay,String isWxpay,String serviceCompanyName,String servicePersonTel,WpSeller seller) throws Exception {
		
		String query = "";
		if(StringUtils.isNotBlank(tradeId)){
			// Literal trade filter, shared with the other list methods, covering the trade and its
			// direct children.
			query = " and (r.tradeId='"+tradeId.replace("'", "''")+"' or r.tradeId in(select id from SysTradeEntity where parentId='"+tradeId.replace("'", "''")+"'))";
		}
		// One row per service proxy: the select returns Object arrays of seller id, proxy id,
		// servicer company name, servicer phone and the seller count in that group. The date
		// bounds apply to activationDate, not createDate. Only rows holding the fixed expiration
		// value written by sellerActivationByIds are counted.
		String queryHql = "select r.id, r.serviceProxyId, t.serviceCompanyName, t.servicePersonTel , count(r) from WpSeller r, WpSellerServicerEntity  t "
				+" where  1=1"
				+" and r.serviceProxyId=t.id"
				+" [and r.ecode =:ecode] "
				+" [and r.ename like :ename]"
				+" [and r.userName like :userName] "
				+" [and r.mobile like :mobile]"
				+" [and date_format(r.activationDate,'%Y-%m-%d') <=:endTime]"
				+" [and date_format(r.activationDate,'%Y-%m-%d') >=:startTime ]"
				+" [and r.isRegisterPay=:isRegisterPay ]"
				+" [ and r.isWxpay = :isWxpay ]"
				+" [ and r.isAllowPay=:isAllowPay ]"
				+" [ and r.vbookerVersion=:vbookerVersion ]"
				+" [ and r.vbossVersion=:vbossVersion ] "
				+" [ and r.softwareServiceId like :softwareServiceId]"
				+" [ and r.serviceProxyId like :serviceProxyId]"
				+" [ and t.serviceCompanyName like :serviceCompanyName]"
				+" [ and t.servicePersonTel like :servicePersonTel] "
				+query
				+" and r.expirationDate='2100-12-31 23:59:59'"
				+" GROUP BY r.serviceProxyId"
				+" order by r.createDate desc ";
		// Counts distinct proxies, not sellers, so the page total matches the number of grouped
		// rows the row query returns.
		String countHql = "select count(DISTINCT r.serviceProxyId) from WpSeller r, WpSellerServicerEntity t "
				+" where  1=1"
				+" and r.serviceProxyId=t.id"
				+" [and r.ecode =:ecode] "
				+"  [and r.ename like :ename]"
				+" [and r.userName like :userName]"
				+" [and r.mobile like :mobile]"
				+" [and date_format(r.activationDate,'%Y-%m-%d') <=:endTime]"
				+" [and date_format(r.activationDate,'%Y-%m-%d') >=:startTime]"
				+" [and r.isRegisterPay=:isRegisterPay ]"
				+" [ and r.isWxpay = :isWxpay ]"
				+" [ and r.isAllowPay=:isAllowPay ]"
				+" [ and r.vbookerVersion=:vbookerVersion ]"
				+" [ and r.vbossVersion=:vbossVersion ] "
				+" [ and r.softwareServiceId like :softwareServiceId]"
				+" [ and r.serviceProxyId like :serviceProxyId]"
				+" [ and t.serviceCompanyName like :serviceCompanyName]"
				+" [ and t.servicePersonTel like :servicePersonTel] "
				+query
				+" and r.expirationDate='2100-12-31 23:59:59' ";
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("tradeId", tradeId);
		qm.addQueryParamer("ecode", ecode);
		qm.addQueryParamer("userName", StringUtils.isBlank(userName)?null:"%"+userName+"%");
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("ename", StringUtils.isBlank(ename)?null:"%"+ename+"%");
		qm.addQueryParamer("mobile", StringUtils.isBlank(mobile)?null:"%"+mobile+"%");
		qm.addQueryParamer("isRegisterPay", isRegisterPay);
		qm.addQueryParamer("isWxpay", isWxpay);
		qm.addQueryParamer("isAllowPay", StringUtils.isBlank(seller.getIsAllowPay())?null:seller.getIsAllowPay());
		qm.addQueryParamer("vbookerVersion", StringUtils.isBlank(seller.getVbookerVersion())?null:seller.getVbookerVersion());
		qm.addQueryParamer("vbossVersion", StringUtils.isBlank(seller.getVbossVersion())?null:seller.getVbossVersion());
		qm.addQueryParamer("serviceProxyId", StringUtils.isNotBlank(seller.getServiceProxyId())?"%"+seller.getServiceProxyId()+"%":"");
		qm.addQueryParamer("softwareServiceId", StringUtils.isNotBlank(seller.getSoftwareServiceId())?"%"+seller.getSoftwareServiceId()+"%":"");
		qm.addQueryParamer("serviceCompanyName",StringUtils.isNotBlank(serviceCompanyName)?"%"+serviceCompanyName+"%":"");
		qm.addQueryParamer("servicePersonTel",StringUtils.isNotBlank(servicePersonTel)?"%"+servicePersonTel+"%":"");
		return this.getPagedList(pagedList, qm);
	}
	
	
	/**
	 * 商户激活菜单列表
	 * @param pagedList
	 * @param ename
	 * @param userName
	 * @param mobile
	 * @param tradeId
	 * @param ecode
	 * @param startTime
	 * @param endTime
	 * @param isRegisterPay
	 * @param isWxpay
	 * @param serviceCompanyName
	 * @param servicePersonTel
	 * @param serviceProxyId
	 * @param seller
	 * @param proxyId
	 * @param startDate
	 * @param endDate
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public PagedList loadSellerActivationList(PagedList pagedList, String ename,String userName, String mobile, String tradeId, String ecode, String startTime, String endTime
			,String isRegisterPay,String isWxpay,String serviceCompanyName,String servicePersonTel,String serviceProxyId,WpSeller seller,String proxyId,String startDate,String endDate) throws Exception {
		
		String query = "";
		if(StringUtils.isNotBlank(tradeId)){
			// Literal trade filter for the activation list: the trade plus its direct children.
			query = " and (r.tradeId='"+tradeId.replace("'", "''")+"' or r.tradeId in(select id from SysTradeEntity where parentId='"+tradeId.replace("'", "''")+"'))";
		}
		// Seller rows joined to their servicer, with two independent date ranges. startTime and
		// endTime bound createDate; startDate and endDate bound activationDate. The expiration
		// condition is outside brackets, so it always applies and limits the list to sellers
		// holding the value that sellerActivationByIds writes.
		String queryHql = "select r from WpSeller r, WpSellerServicerEntity  t "
				+" where  1=1"
				+" and r.serviceProxyId=t.id"
				+" [and r.ecode =:ecode] "
				+" [and r.ename like :ename]"
				+" [and r.userName like :userName] "
				+" [and r.mobile like :mobile]"
				+" [and date_format(r.createDate,'%Y-%m-%d') <=:endTime]"
				+" [and date_format(r.createDate,'%Y-%m-%d') >=:startTime ]"
				+" [and r.isRegisterPay=:isRegisterPay ]"
				+" [ and r.isWxpay = :isWxpay ]"
				+" [ and r.isAllowPay=:isAllowPay ]"
				+" [ and r.vbookerVersion=:vbookerVersion ]"
				+" [ and r.vbossVersion=:vbossVersion ] "
				+" [ and r.softwareServiceId like :softwareServiceId]"
				+" [ and r.serviceProxyId like :serviceProxyId]"
				+" [ and t.serviceCompanyName like :serviceCompanyName]"
				+" [ and t.servicePersonTel like :servicePersonTel]"
				+" [ and r.serviceProxyId like :serviceProxyId]"
				+" [ and r.serviceProxyId like :proxyId]"
				+" [and date_format(r.activationDate,'%Y-%m-%d') <=:endDate]"
				+" [and date_format(r.activationDate,'%Y-%m-%d') >=:startDate ] "
				+" and r.expirationDate='2100-12-31 23:59:59' "
				+query
				+" order by r.createDate desc ";
		
		// Count template with exactly the same joins and filters as the row template.
		String countHql = "select count(r) from WpSeller r, WpSellerServicerEntity t "
				+" where  1=1"
				+" and r.serviceProxyId=t.id"
				+" [and r.ecode =:ecode] "
				+"  [and r.ename like :ename]"
				+" [and r.userName like :userName]"
				+" [and r.mobile like :mobile]"
				+" [and date_format(r.createDate,'%Y-%m-%d') <=:endTime]"
				+" [and date_format(r.createDate,'%Y-%m-%d') >=:startTime]"
				+" [and r.isRegisterPay=:isRegisterPay ]"
				+" [ and r.isWxpay = :isWxpay ]"
				+" [ and r.isAllowPay=:isAllowPay ]"
				+" [ and r.vbookerVersion=:vbookerVersion ]"
				+" [ and r.vbossVersion=:vbossVersion ] "
				+" [ and r.softwareServiceId like :softwareServiceId]"
				+" [ and r.serviceProxyId like :serviceProxyId]"
				+" [ and t.serviceCompanyName like :serviceCompanyName]"
				+" [ and t.servicePersonTel like :servicePersonTel]"
				+" [ and r.serviceProxyId like :serviceProxyId]"
				+" [ and r.serviceProxyId like :proxyId]"
				+" [and date_format(r.activationDate,'%Y-%m-%d') <=:endDate]"
				+" [and date_format(r.activationDate,'%Y-%m-%d') >=:startDate ] "
				+" and r.expirationDate='2100-12-31 23:59:59' "
				+query;
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("tradeId", tradeId);
		qm.addQueryParamer("ecode", ecode);
		qm.addQueryParamer("userName", StringUtils.isBlank(userName)?null:"%"+userName+"%");
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		// Activation-day bounds, bound as given; like the creation bounds they are compared as
		// yyyy-MM-dd day strings.
		qm.addQueryParamer("startDate", startDate);
		qm.addQueryParamer("endDate", endDate);
		qm.addQueryParamer("ename", StringUtils.isBlank(ename)?null:"%"+ename+"%");
		qm.addQueryParamer("mobile", StringUtils.isBlank(mobile)?null:"%"+mobile+"%");
		qm.addQueryParamer("isRegisterPay", isRegisterPay);
		qm.addQueryParamer("isWxpay", isWxpay);
		qm.addQueryParamer("isAllowPay", StringUtils.isBlank(seller.getIsAllowPay())?null:seller.getIsAllowPay());
		qm.addQueryParamer("vbookerVersion", StringUtils.isBlank(seller.getVbookerVersion())?null:seller.getVbookerVersion());
		qm.addQueryParamer("vbossVersion", StringUtils.isBlank(seller.getVbossVersion())?null:seller.getVbossVersion());
		qm.addQueryParamer("serviceProxyId", StringUtils.isNotBlank(seller.getServiceProxyId())?"%"+seller.getServiceProxyId()+"%":"");
		qm.addQueryParamer("softwareServiceId", StringUtils.isNotBlank(seller.getSoftwareServiceId())?"%"+seller.getSoftwareServiceId()+"%":"");
		qm.addQueryParamer("serviceCompanyName",StringUtils.isNotBlank(serviceCompanyName)?"%"+serviceCompanyName+"%":"");
		qm.addQueryParamer("servicePersonTel",StringUtils.isNotBlank(servicePersonTel)?"%"+servicePersonTel+"%":"");
		// The explicit serviceProxyId argument is registered under the same key as the seller's
		// proxy id above. The proxyId argument feeds its own bracketed clause, and each is wrapped
		// in "%...%" for a substring match.
		qm.addQueryParamer("serviceProxyId",StringUtils.isNotBlank(serviceProxyId)?"%"+serviceProxyId+"%":"");
		qm.addQueryParamer("proxyId", StringUtils.isNotBlank(proxyId)?"%"+proxyId+"%":"");
		
		return this.getPagedList(pagedList, qm);
	}
	
	/**
	 * Counts sellers created on one day; startTime must be a yyyy-MM-dd string because it is
	 * compared with the formatted createDate.
	 */
	public int loadStatisticNewSellers(String startTime) throws Exception {

		Query query = this.getSession().createQuery("select count(s.id) from WpSeller s where date_format(s.createDate, '%Y-%m-%d') = ? ");
		query.setParameter(0, startTime);
		// A count query always yields one Long, so uniqueResult is never null here; intValue would
		// truncate counts above the int range.
		Long count = (Long)query.uniqueResult();
		
		return count.intValue();
	}


	
	/**
	 * Exact-match count of sellers sharing a mobile number; a null mobile compares with "=" and so
	 * counts nothing.
	 */
	public int countSellersByMobile(String mobile) throws Exception {

		Query query = this.getSession().createQuery("select count(s.id) from WpSeller s where s.mobile = ? ");
		query.setParameter(0, mobile );
		Long count = (Long)query.uniqueResult();
		
		return count.intValue();
	}


	/**
	 * 检查商户用户名是否唯一
	 * @param ename
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public boolean checkSellerUnique(String ename,String id) throws Exception {
		// Native SQL on WP_Seller. Despite the parameter name, ename is compared with the
		// user_name column.
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// When id is given, the optional bracket leaves the seller with that id out of the check,
		// so an edit may keep its own name.
		qm.setQuerySql("select count(*)  from WP_Seller where id in ( select id from WP_Seller where user_name = :ename [and id <> :id])");
		qm.addQueryParamer("ename", ename);
		qm.addQueryParamer("id", id);
		
		// The list holds the single count(*) value; converting through toString copes with
		// whatever numeric type the driver returns. True means no other seller uses the name.
		int count = Integer.valueOf(this.getList(qm).get(0).toString());
		if(count==0){
			return true;
		}else {
			return false;
		}
	}
	
	public boolean checkSellerUserNameUnique(String userName,String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// Same check as checkSellerUnique, on the same column, under a clearer parameter name;
		// true when the user name is unused by any other seller.
		qm.setQuerySql("select count(*)  from WP_Seller where id in ( select id from WP_Seller where user_name = :userName [and id <> :id])");
		qm.addQueryParamer("userName", userName);
		qm.addQueryParamer("id", id);
		
		int count = Integer.valueOf(this.getList(qm).get(0).toString());
		if(count==0){
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * 删除商户
	 * @param sellerId
	 */
	public void deleteSellerById(String sellerId) {
		// Hard delete by primary key through HQL.
		this.executeHql(" delete from WpSeller where id = ? ",new Object[] {sellerId});
	}
	
	/**
	 * 批量删除商户
	 * @param ids
	 */
	public void deleteSellerByIds(List<String> ids){
		// Null or empty lists do nothing, which also protects the deleteCharAt call from an empty
		// buffer.
		if(ids!=null && ids.size()>0){
			// One placeholder per id. Three ids build ",?,?,?", and deleteCharAt(0) strips the
			// leading comma to give "?,?,?".
			StringBuffer sb = new StringBuffer();
			for(String id:ids){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			
			// Native SQL delete; the ids array gives the placeholder values in list order.
			this.executeSql("delete from WP_Seller where id in ("+sb.toString()+")", ids.toArray());
		}
	}


	/**
	 * 批量停用/启用商户
	 * @param ids
	 * @param status ，0-启用，1-停用
	 */
	public void stopSellerByIds(List<String> ids,String status){
		// Empty or null lists are skipped before the placeholder list is built.
		if(ids!=null && ids.size()>0){
			StringBuffer sb = new StringBuffer();
			for(String id:ids){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			List<Object> params = new ArrayList<Object>();
			// The status value is normalised: "1" stays "1" and anything else, including null,
			// becomes "0". It goes first because the SET placeholder comes before the IN
			// placeholders.
			params.add("1".equals(status)?"1":"0");
			params.addAll(ids);
			this.executeSql("update WP_Seller t set t.status=? "
			        + " where t.id in ("+sb.toString()+")"
			        ,params.toArray());
		}
	}
	
	/**
	 * 批量开通/取消开通积分应用
	 * @param ids
	 * @param isJoinPoints ，0-取消，1-开通
	 */
	public void setJoinPointsByIds(List<String> ids,String isJoinPoints){
		// Same batch pattern as stopSellerByIds, applied to the is_JoinPoints flag.
		if(ids!=null && ids.size()>0){
			StringBuffer sb = new StringBuffer();
			for(String id:ids){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			List<Object> params = new ArrayList<Object>();
			// Only "1" turns the flag on; any other value, null included, writes "0". It is added
			// before the ids to match placeholder order.
			params.add("1".equals(isJoinPoints)?"1":"0");
			params.addAll(ids);
			this.executeSql("update WP_Seller t set t.is_JoinPoints=? "
			        + " where t.id in ("+sb.toString()+")"
			        ,params.toArray());
		}
	}

	/**
	 * Resets every listed seller to the same default password; empty or null lists do nothing.
	 */
	public void resetPassword(List<String> ids) {
		if(ids!=null && ids.size()>0){
			StringBuffer sb = new StringBuffer();
			for(String id:ids){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			// The update time is formatted once and written into the SQL as a literal, so all rows
			// in the batch get the same timestamp.
			String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			List<Object> params = new ArrayList<Object>();
			// The stored value is the lowercase MD5 of a fixed default password, matching how
			// backPassword stores user-supplied passwords.
			params.add(MD5Util.md5LowerCase("123456"));
			params.addAll(ids);
			this.executeSql("update wp_seller set password=?, last_update_time='"+date+"' "
			        + " where id in ("+sb.toString()+")"
			        ,params.toArray());
		}
		
	}
	
	
	
	/**
	 * 批量激活
	 * @param ids
	 */
	public void sellerActivationByIds(List<String> ids){
		// Activates a batch of sellers; a null or empty list does nothing.
		if(ids!=null && ids.size()>0){
			StringBuffer sb = new StringBuffer();
			for(String id:ids){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			// This exact text is what the activation list and stat queries compare expirationDate
			// against, so changing it here without changing them would hide newly activated
			// sellers.
			String expirationDate = "2100-12-31 23:59:59";
			String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			// activation_date and last_update_time get the same timestamp string; only the ids are
			// bound, as the dates are literals in the SQL.
			this.executeSql("update wp_seller set expiration_date='"+expirationDate+"',activation_date='"+date+"', last_update_time='"+date+"' "
			        + " where id in ("+sb.toString()+")", ids.toArray());
		}
	}

	/**
	 * Stores the lowercase MD5 of the given password; when either argument is null, nothing is
	 * written.
	 */
	public void backPassword(String sellerId, String password) {
		if(sellerId!=null && password!=null){
			this.executeHql("update WpSeller set password=?  where id = ?",new Object[]{MD5Util.md5LowerCase(password),sellerId});
		}
	}
	
	/**
	 * Exact match on tradeName; returns the first match, or null when there is none. With
	 * duplicate names, which one comes first is not set by any ORDER BY.
	 */
	@SuppressWarnings("unchecked")
	public SysTradeEntity getSysTrade(String tradeName) {
		List<SysTradeEntity> list = this.queryHql("from SysTradeEntity r where r.tradeName=?", new Object[]{tradeName});
		if(list.size()>0){
			return list.get(0);
		}else {
			return null;
		}
	}

	/**
	 * Looks up a seller by circle and source URL together; the first match wins, and none gives
	 * null.
	 */
	public WpSeller getSellerBySourceUrl(String circleId, String sourceUrl) {
		List<WpSeller> list = this.queryHql("from WpSeller r where r.circleId=? and r.sourceUrl=?", new Object[]{circleId,sourceUrl});
		if(list.size()>0){
			return list.get(0);
		}else {
			return null;
		}
	}
	
	/**
	 * Despite its name, the parameter is compared with userName; the first matching seller is
	 * returned, or null.
	 */
	public WpSeller getSellerByUserName(String ecode) {
		List<WpSeller> list = this.queryHql("from WpSeller r where r.userName=?", new Object[]{ecode});
		if(list.size()>0){
			return list.get(0);
		}else {
			return null;
		}
	}

	/**
	 * 商户折扣列表
	 * @param pagedList
	 * @param sellerId
	 * @return
	 */
	public PagedList loadSellerDiscountList(PagedList pagedList, String sellerId) {
		// Lists a seller's discounts, highest discount first. COALESCE turns a null status into an
		// empty string, so rows with no status still pass, and only rows that deleteDiscount
		// marked with '9' are hidden.
		String queryHql = "from WpDiscountEntity s where s.sellerId=:sellerId and COALESCE(s.status,'')<>'9' order by s.discount desc";
		// The count uses the same filter as the list so the page total excludes soft-deleted
		// discounts.
		String countHql = "select count(s) from WpDiscountEntity s where s.sellerId=:sellerId and COALESCE(s.status,'')<>'9' ";
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		
		return this.getPagedList(pagedList, qm);
	}

	/**
	 * Primary-key load of a discount; an unknown id gives null.
	 */
	public WpDiscountEntity getDiscountById(String id) {
		return (WpDiscountEntity) this.getHibernateTemplate().get(WpDiscountEntity.class, id);
	}

	/**
	 * Soft delete. The row stays and gets status '9', which the list and uniqueness queries filter
	 * out. The update time is written into the HQL as formatted text.
	 */
	public void deleteDiscount(String id) {
		String date = DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
		this.executeHql(" update WpDiscountEntity set status='9', lastUpdateTime='"+date+"' where id = ? ",new Object[] {id});
	}

	/**
	 * Unlike loadSellerDiscountList, there is no status filter here, so soft-deleted discounts are
	 * returned too.
	 */
	public List loadDiscounts(String sellerId) {
		return queryHql(" from WpDiscountEntity t where sellerId=?",new Object[]{sellerId});
	}

	/**
	 * True when another discount of this seller already has the same value, excluding the row with
	 * the given id. Soft-deleted rows are counted because there is no status test.
	 */
	public boolean checkDiscountUnique(String discount, String sellerId, String id) {
		String sql = "select count(*) from WpDiscountEntity d where d.sellerId = ? and d.discount = ? and d.id <> ?";
		Query query = this.getSession().createQuery(sql);
		query.setString(0, sellerId);
		query.setString(1, discount);
		query.setString(2, id);
		
		// The count is a Long; any match returns true.
		if((Long)query.uniqueResult() > 0 ){
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Native SQL over WP_DISCOUNT. It returns true when no live (status not '9') discount with the
	 * same seller and value exists apart from the given id, so the meaning of true is the opposite
	 * of checkDiscountUnique.
	 */
	public boolean checklLoadDiscountUnique(String sellerId, String discount, String id){
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// The first clause has no "and", so it can open the WHERE; each later bracket adds its own
		// "and".
		String sql = "select r.ID from WP_DISCOUNT r where [r.SELLER_ID=:sellerId] [and r.DISCOUNT = :discount] [and r.ID <> :id] and COALESCE(r.status,'')<>'9'";
		qm.setQuerySql(sql);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("discount",discount);
		qm.addQueryParamer("id",id);    
		// Only the number of returned ids matters; an empty list means unique.
		int count = this.getList(qm).size();
		if(count == 0){
			return true;
		}else{
		   return false;	
		}

	}

	/**
	 * 获取流失商家列表
	 * @param pagedList
	 * @param noUseDays
	 * @param useDays
	 * @return
	 */
	public PagedList loadChurnSellers(PagedList pagedList, String noUseDays,String useDays) {
		// Native MySQL over daily activity rows. Each row gives seller id, number of active days,
		// last active day, and the days from that last day to yesterday. A last sale ten days ago
		// gives a gap of nine, since DATE_SUB moves the reference to yesterday. Results run from
		// smallest gap to largest.
		String queryHql = "  select seller_id ,count(sell_date),max(sell_date),TIMESTAMPDIFF(DAY,max(sell_date),DATE_SUB(current_date,INTERVAL 1 DAY)) from wp_active_seller "
				+ " group by seller_id "
				+ "having count(sell_date)>:useDays [ and TIMESTAMPDIFF(DAY,max(sell_date),DATE_SUB(current_date,INTERVAL 1 DAY))>:noUseDays]"
				+ " order by TIMESTAMPDIFF(DAY,max(sell_date),DATE_SUB(current_date,INTERVAL 1 DAY)) ";
		
		// Counts the grouped rows by wrapping the grouped query as a derived table, aliased a as
		// MySQL requires, so the total equals the number of sellers listed.
		String countHql = "select count(*) from (select count(sell_date) from wp_active_seller  "
				+ " group by seller_id "
				+ "having count(sell_date)>:useDays [ and TIMESTAMPDIFF(DAY,max(sell_date),DATE_SUB(current_date,INTERVAL 1 DAY))>:noUseDays])"
				+ " a";
		
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(true);
		qm.addQueryParamer("useDays", useDays);
		qm.addQueryParamer("noUseDays", noUseDays);
		return this.getPagedList(pagedList, qm);
	}

	/**
	 * 批量更新渠道
	 * @param sellerId
	 * @param channelId
	 */
	public void saveChannel(String sellerId, String channelId) {
		// Takes a comma-separated id string. For "a,b" the loop builds "?,?," and the trailing
		// comma is cut to give "?,?".
		String[] seller = sellerId.split(",");
		String newSeller = "";
		for(String id:seller){
			newSeller = newSeller+"?,";
		}
		newSeller = newSeller.substring(0,newSeller.lastIndexOf(","));
		// The create_date=create_date assignment writes the column's current value back, so each
		// row keeps its creation date while channel_id changes.
		String sql = "update wp_seller set channel_id=? ,create_date=create_date where id in("+newSeller+")";
		List<Object> params = new ArrayList<Object>();
		params.add(channelId);
		// Parameter order is the channel first, then the ids in split order, matching the
		// placeholders.
		params.addAll(Arrays.asList(seller));
		this.executeSql(sql, params.toArray());
		
	}

	
	/**
	 * 批量允许停用/启用
	 * @param ids
	 * @param status,1  开启，0 停用
	 */
	public void allowPay(String ids, String status) {
		// Same comma-split placeholder build as saveChannel; for "x,y,z" it gives "?,?,?".
		String[] seller = ids.split(",");
		String newSeller = "";
		for(String id:seller){
			newSeller = newSeller+"?,";
		}
		newSeller = newSeller.substring(0,newSeller.lastIndexOf(","));
		// Unlike stopSellerByIds, the status is bound exactly as given, with no normalisation;
		// create_date is assigned its own value.
		String sql = "update wp_seller set is_allow_pay =? ,create_date=create_date where id in("+newSeller+")";
		List<Object> params = new ArrayList<Object>();
		params.add(status);
		params.addAll(Arrays.asList(seller));
		this.executeSql(sql, params.toArray());
		
	}

	/**
	 * 批量更新手机归属地
	 */
	public void updatePhoneLocation(){
		// Fills in the phone location only for sellers that lack one, so repeated runs touch just
		// the rows still null.
		String sql = "select id ,mobile from wp_seller where phone_location is  null";
		String updateSql = " update wp_seller set phone_location=?,create_date=create_date where id=?";
		List rst = this.querySql(sql);
		for(int i=0;i<rst.size();i++){
			// Each row is an Object array in select order, index 0 the id and index 1 the mobile.
			Object[] obj =  (Object[]) rst.get(i);
			  String mobile = (String) obj[1];
			  // MobileUtil.getCarrier works out the location text for one mobile number.
			  String phoneLocation = MobileUtil.getCarrier(mobile);
			  String id = (String) obj[0];
			  // One update per seller, run inside the loop; the number of statements grows with
			  // the number of rows missing a location.
			  this.executeSql(updateSql, new Object[]{phoneLocation,id});
			  
		}
	}
	/**
	 * 更新商户是否注册支付宝
	 * @param sellerId
	 * @param isRegisterAlipay 
	 */
	public void updateIsRegisterAlipay(String sellerId, String  isRegisterAlipay){
	
			  // Writes the given Alipay registration flag for one seller; the value is bound as
			  // given.
			  String updateSql = " update wp_seller set is_Register_Alipay=? where id=?";
			  this.executeSql(updateSql, new Object[]{isRegisterAlipay,sellerId});		  
	
	}
	
	/**
	 * 更新商户是否注册微信支付
	 * @param sellerId
	 * @param isRegisterWxpay 
	 */
	public void updateIsRegisterWxpay(String sellerId, String isRegisterWxpay){
		
			  // Writes the given WeChat Pay registration flag for one seller; the value is bound
			  // unchanged.
			  String updateSql = " update wp_seller set is_register_wxpay=? where id=?";
			  this.executeSql(updateSql, new Object[]{isRegisterWxpay,sellerId});		  
	
	}
	
	
	/**
	 * 更新商家过期时间
	 * @param sellerId
	 * @param expirationDate
	 */
	public void updateExpirationDateById(String sellerId,String expirationDate){
		
			  // Sets one seller's expiration text as given. Writing the same fixed value that
			  // sellerActivationByIds uses makes the seller appear in the activation list and stat
			  // queries, and any other value removes it.
			  String updateSql = "update wp_seller set expiration_date=? where id=?";
			  this.executeSql(updateSql, new Object[]{expirationDate,sellerId});		  
	
	}
}
