/*
 * Serves the points subsystem's shared read queries: city and trade hierarchies, business circles,
 * sellers, commodities, activities, coupons, QR codes and short-lived random numbers. The simple
 * lookups call the inherited queryHql or getHibernateTemplate().get and return the first row or
 * null. The paged listings build an HQL list query and a matching count query, put both into a
 * QueryModel with named parameters, and hand it to getPagedList with the caller's PagedList.
 * Several listings order rows by a spherical distance formula built from the caller's latitude and
 * longitude. The class has no fields, so no state carries over between calls.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.model.UserEntity;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpCommodityInfoEntity;
import com.pelronex.subsystem.points.model.WpExchangeConfirmTemp;
import com.pelronex.subsystem.points.model.WpRandonNumEntity;
import com.pelronex.subsystem.points.model.WpSelectCircleEntity;
import com.pelronex.subsystem.points.model.WpSeller;
import com.pelronex.subsystem.points.model.WpSellerActivityEntity;
import com.pelronex.subsystem.points.model.WpSellerCouponEntity;
import com.pelronex.subsystem.points.model.WpSellerQrcode;
import com.pelronex.subsystem.systemmanage.model.SysCircleEntity;
import com.pelronex.subsystem.systemmanage.model.SysCityEntity;
import com.pelronex.subsystem.systemmanage.model.SysTradeEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository; queryHql, getPagedList, querySqlSingleIntValue,
 * querySqlSingleValue and getHibernateTemplate all come from HibernateBaseQueryDAOImpl.
 */
@Repository
public class PointsCommonDao extends HibernateBaseQueryDAOImpl{

	/**
	 * 根据父级城市的ID加载所有子城市
	 * @param parentId,如果为null则加载顶层城市
	 */
	public List loadCityByParentId(String parentId) {
		// Null and the empty string both take the top-level branch, where parentId is the literal
		// '0'. Both branches leave out the two city ids "10" and "100101" and sort by sequence.
		if (parentId!=null && !"".equals(parentId)){
			return queryHql(" from SysCityEntity t where t.parentId=? and t.id<>? and t.id<>? order by t.sequence ",new Object[]{parentId,"10","100101"});
		}else{
			return queryHql(" from SysCityEntity t where t.parentId  = '0' and t.id<>? and t.id<>?  order by t.sequence ",new Object[]{"10","100101"});
		}
	}	
	/**
	 * 加载所有下级城市
	 */
	public List loadAllSubCity() {
		// Returns every city with a parentId other than '0', minus the same two excluded ids as
		// loadCityByParentId.
		return queryHql(" from SysCityEntity t where t.parentId  <> '0' and t.id<>? and t.id<>? order by t.sequence",new Object[]{"10","100101"});
	}
	/**
	 * 加载有启用商圈的城市 
	 */
	public List loadCityHasCircle(String bfrom) {
		// A bfrom of "0" drops the bfrom filter, so any city with at least one circle whose status
		// is '0' or null qualifies; any other value is bound as r.bfrom.
		if ("0".equals(bfrom)){
			return queryHql(" from SysCityEntity t where exists(select r.id from SysCircleEntity r where r.cityId=t.id and COALESCE(r.status,'0')='0')  order by t.sequence",new Object[]{});
		}else{
			return queryHql(" from SysCityEntity t where exists(select r.id from SysCircleEntity r where r.cityId=t.id and COALESCE(r.status,'0')='0' and r.bfrom=?)  order by t.sequence ",new Object[]{bfrom});
		}
	}		
	/**
	 * 加载有商圈的城市 
	 */
	public List loadCityHasAllCircle(String bfrom) {
		// Splits on bfrom the same way as loadCityHasCircle, but circle status is not checked, so
		// a city still appears when every one of its circles has a status other than '0'.
		if ("0".equals(bfrom)){
			return queryHql(" from SysCityEntity t where exists(select r.id from SysCircleEntity r where r.cityId=t.id)  order by t.sequence ",new Object[]{});
		}else{
			return queryHql(" from SysCityEntity t where exists(select r.id from SysCircleEntity r where r.cityId=t.id and r.bfrom=?)  order by t.sequence ",new Object[]{bfrom});
		}
	}	
	/**
	 * 加载所有一级行业
	 */
	public List loadRootTrade() {
		return queryHql(" from SysTradeEntity t where t.parentId ='0' order by t.parentId,t.sequence ",new Object[]{});
	}	
	/**
	 * 根据城市加载商圈
	 */
	public List loadCircle(String cityId) {
		// Returns the city's circles whatever their status, in no defined order.
		return queryHql(" from SysCircleEntity t where t.cityId =? ",new Object[]{cityId});
	}	
	/**
	 * 根据查询条件获取商家列表
	 * @param pagedList
	 * @param circleId
	 * @return
	 */
	public PagedList loadSeller(PagedList pagedList,String circleId,String tradeId,String name,double lat,double lon,String type,String orderField){
		// These fragments are shared by the list and count queries; each bracketed clause names a
		// template parameter that is bound further down.
		StringBuffer where = new StringBuffer();
		where.append(" [and t.tradeId=:tradeId]");
		where.append(" [and t.ename like :name]");
		// This is the default ranking when orderField matches none of "1" to "4": sales scale,
		// then comment scale, then comment count, all descending.
		String order =" order by e.saleScale desc, e.commentsScale desc,e.commentsNum desc";
		
		// type "1" keeps sellers whose isJoinPoints is '1', with null counted as '0'. type "2"
		// keeps sellers that have at least one coupon with status '1'. Any other value adds no
		// filter.
		if ("1".equals(type)){
			where.append(" and COALESCE(t.isJoinPoints,'0')='1'");
		}else if ("2".equals(type)){
			where.append(" and exists (select c from WpSellerCouponEntity c where c.seller.id=t.id and c.status='1')");
		}
		if ("1".equals(orderField)){
			DateUtil.getAddMonth(-1);
			// orderField "1" lists the newest sellers first.
			order = " order by t.createDate desc";
		}else if ("2".equals(orderField)){
			order = " order by e.commentsNum desc";
		}else if ("3".equals(orderField)){
			// Distance sorting runs only when both coordinates are positive; otherwise the order
			// falls back to newest first. In the distance branch, sellers without coordinates are
			// dropped from the count too, because the clause goes into the shared where.
			if (lat>0&&lon>0){
				where.append(" and (t.locationY is not null and t.locationX is not null)");
				// Spherical law of cosines: *3.1415/180 turns degrees into radians, ACOS gives the
				// central angle, and multiplying by 6380 scales it, so ascending order puts the
				// nearest seller first. The caller's lat pairs with locationX and lon with
				// locationY, and both doubles are spliced into the HQL text rather than bound.
				order ="  order by ACOS(round(SIN(("+lat+"*3.1415)/180)*SIN((t.locationX*3.1415)/180)+COS(("+lat+"*3.1415)/180)*COS((t.locationX*3.1415)/180)*COS(("+lon+"*3.1415)/180-(t.locationY*3.1415)/180),15))*6380 asc";				
			}else{
				order = " order by t.createDate desc";
			}
		}else if ("4".equals(orderField)){
			order = " order by e.commentsScale desc,e.commentsNum desc";
		}
		// Only sellers with status '0' or null and a non-null logo are listed. Each row is a
		// SellerVo built from the seller, its WpSellerExt row and its trade.
		String queryHql = "select new com.pelronex.subsystem.common.vo.SellerVo(t,e,st) from WpSeller t,WpSellerExt e,SysTradeEntity st where t.id=e.sellerId and t.tradeId=st.id and COALESCE(t.status,'0')='0' and t.logo is not null  [and t.circleId=:circleId] "+where.toString()+" "+order;
		// The count query repeats the seller filters and the shared where fragment, but it has no
		// ORDER BY and no join to SysTradeEntity.
		String countHql = "select count(t) from WpSeller t,WpSellerExt e where t.id=e.sellerId and COALESCE(t.status,'0')='0' and t.logo is not null [and t.circleId=:circleId] "+where.toString();
		QueryModel qm = new QueryModel();
		// setSqlTemplate(true) enables the bracketed-clause templating. With native SQL off, both
		// strings are handled as HQL.
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);	
			
		qm.addQueryParamer("circleId",circleId);	
		qm.addQueryParamer("tradeId",tradeId);	
		// A null name binds ""; any other name is wrapped for a substring LIKE, so "tea" becomes
		// "%tea%".
		qm.addQueryParamer("name",name==null?"":"%"+name+"%");	
		qm.addQueryParamer("circleId",circleId);					
		// Passes the model and the caller's paging state to the inherited getPagedList and casts
		// the result back to PagedList.
		return (PagedList)getPagedList(pagedList, qm);
	}
	/**
	 * 根据商家上级加载下级商家
	 * @param pagedList
	 * @param parentSellerId
	 * @param ename
	 * @return
	 * @throws Exception 
	 */
	public PagedList loadSellerByParentId(PagedList pagedList,String parentSellerId,String ename) throws Exception {
		// Matches only direct children whose parentSellerId equals the given id. The name filter
		// uses the same %...% wrapping as loadSeller.
		String queryHql = "from WpSeller r where  r.parentSellerId=:parentSellerId [and r.ename like :name]";
		String countHql  = "select count(r) from WpSeller r where r.parentSellerId=:parentSellerId [and r.ename like :name]" ;		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);	
			
		qm.addQueryParamer("parentSellerId",parentSellerId);	
		qm.addQueryParamer("name",ename==null?"":"%"+ename+"%");	
		return (PagedList)getPagedList(pagedList, qm);
	}
	/**
	 * 根据id获取商圈信息
	 * @param circleId
	 * @return
	 */
	public SysCircleEntity getCircle(String circleId){
		// Returns the first matching circle, or null when none matches.
		List<SysCircleEntity> list = queryHql("from SysCircleEntity where id=?",new Object[]{circleId});
		if (list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	/**
	 * 根据id获取商家信息
	 * @param id
	 * @return
	 */
	public WpSeller getSellerById(String id){
		// HibernateTemplate.get returns null, rather than throwing, when no row has that id.
		return (WpSeller)getHibernateTemplate().get(WpSeller.class,id);
	}	
	/**
	 * 根据名称获取商家信息
	 * @param ename
	 * @return
	 */
	public WpSeller getSellerByName(String ename){
		// Names are not checked for uniqueness here; when several sellers match, the first
		// returned row wins.
		List<WpSeller> list = queryHql("from WpSeller where ename=?",new Object[]{ename});
		if (list.size()>0){
			return list.get(0);
		}else{
			return null;
		}		
	}	
	/**
	 * 根据id获取实体信息
	 * @param id
	 * @return
	 */
	public WpExchangeConfirmTemp getExchangeConfirmTempById(String id){
		return (WpExchangeConfirmTemp)getHibernateTemplate().get(WpExchangeConfirmTemp.class,id);
	}		
	/**
	 * 根据id获取城市信息
	 * @param id
	 * @return
	 */
	public SysCityEntity getCityById(String id){
		return (SysCityEntity)getHibernateTemplate().get(SysCityEntity.class,id);
	}			
	/**
	 * 根据父级行业的ID加载所有子行业
	 * @param parentId,如果为空则加载顶层行业
	 * @return
	 */
	public List loadTradeByParentId(String parentId) {	
		// A null or empty parentId yields the top-level trades, whose parentId is '0'.
		if (parentId!=null && !"".equals(parentId)){
			return queryHql(" from SysTradeEntity t where t.parentId=? order by t.sequence",new Object[]{parentId});
		}else{
			return queryHql(" from SysTradeEntity t where t.parentId = '0' order by t.sequence ",new Object[]{});
		}
	}	
	/**
	 * 加载所有下级行业
	 */
	public List loadAllSubTrade() {
		// Returns all trades below the top level, sorted only by sequence.
		return queryHql(" from SysTradeEntity t where t.parentId  <> '0' order by t.sequence",new Object[]{});
	}	
	/**
	 * 根据父级行业的ID加载所有子行业,并统计商圈内各行业的商家数
	 */
	public List loadTradeWithOrderByParentId(String parentId,String circleId) {	
		// Each child trade comes back as a SysTradeVo carrying the number of sellers in the given
		// circle under that trade. Seller status is not checked in this count.
		String hql = "select new com.pelronex.subsystem.systemmanage.model.SysTradeVo(t.id, t.tradeName,t.parentId, (select count(r.id) from WpSeller r where r.tradeId = t.id and r.circleId= ?)) "
				+" from SysTradeEntity t  "
				+" where t.parentId = ? order by t.sequence";
		// Positional parameters follow their order in the text. The subquery's circleId comes
		// before the outer parentId, so the array must keep circleId first.
		return queryHql(hql,new Object[]{circleId,parentId});
	}		
	/**
	 * 根据id获取行业信息
	 * @param id
	 * @return
	 */
	public SysTradeEntity getTradeById(String id){
		return (SysTradeEntity)getHibernateTemplate().get(SysTradeEntity.class,id);
	}		
	/**
	 * 根据商家获取产品列表
	 * @param pagedList
	 * @param sellerId
	 * @param name
	 * @param commodityTypeId
	 * @return
	 * @throws Exception 
	 */
	public PagedList loadCommoditys(PagedList pagedList,String sellerId,String name,String commodityTypeId) throws Exception {
		// Lists one seller's commodities ordered by sequence, optionally narrowed by a name
		// substring and a commodity type.
		String queryHql = "from WpCommodityInfoEntity r where  r.sellerId=:sellerId [and r.name like :name] [and r.commodityType.id = :commodityTypeId] order by r.sequence ";
		String countHql  = "select count(r) from WpCommodityInfoEntity r where r.sellerId=:sellerId [and r.name like :name] [and r.commodityType.id = :commodityTypeId]" ;		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);	
			
		qm.addQueryParamer("sellerId",sellerId);	
		qm.addQueryParamer("name",name==null?"":"%"+name+"%");	
		qm.addQueryParamer("commodityTypeId",commodityTypeId);	
		return (PagedList)getPagedList(pagedList, qm);
	}		
	/**
	 * 根据id获取产品信息
	 * @param id
	 * @return
	 */
	public WpCommodityInfoEntity getCommodityById(String id){
		return (WpCommodityInfoEntity)getHibernateTemplate().get(WpCommodityInfoEntity.class,id);
	}			
	/**
	 * 根据id获取商家活动
	 * @param id
	 * @return
	 */
	public WpSellerActivityEntity getSellerActivityById(String id){
		return (WpSellerActivityEntity)getHibernateTemplate().get(WpSellerActivityEntity.class,id);
	}			
	/**
	 * 根据id获取优惠卷
	 * @param id
	 * @return
	 */
	public WpSellerCouponEntity getCouponById(String id){
		return (WpSellerCouponEntity)getHibernateTemplate().get(WpSellerCouponEntity.class,id);
	}		
	/**
	 * 根据查询条件获取活动列表
	 * @param pagedList
	 * @param circleId
	 * @return
	 * @throws Exception 
	 */	
	public PagedList loadSellerActivitys(PagedList pagedList,String circleId,String sellerId,String name,String tradeId,String orderField,String startTime,String endTime,double lat,double lon) throws Exception{
		// tquery collects extra filter clauses and goes into both queries; orderQuery goes only
		// into the list query.
		String tquery= "";
		String orderQuery= "";
		// "1" and "2" both sort by start time, newest first. "4" sorts by the seller's comment
		// scale and then comment count. Any other value, null included, sorts by start time
		// ascending.
		if ("1".equals(orderField)){
			DateUtil.getAddMonth(-1);
			orderQuery = " order by r.startTime desc";
		}else if ("2".equals(orderField)){
			orderQuery = " order by r.startTime desc";
		}else if ("3".equals(orderField)){
			// As in loadSeller, distance order needs both coordinates to be positive. In that
			// branch, activities whose seller has no coordinates are dropped.
			if (lat>0&&lon>0){
				tquery += " and (r.seller.locationY is not null and r.seller.locationX is not null)";
				orderQuery +="  order by ACOS(round(SIN(("+lat+"*3.1415)/180)*SIN((r.seller.locationX*3.1415)/180)+COS(("+lat+"*3.1415)/180)*COS((r.seller.locationX*3.1415)/180)*COS(("+lon+"*3.1415)/180-(r.seller.locationY*3.1415)/180),15))*6380 asc";
			}else{
				orderQuery = " order by r.startTime desc";								
			}
		}else if ("4".equals(orderField)){
			orderQuery = " order by e.commentsScale desc,e.commentsNum desc";
		}else{
			tquery = "";
			orderQuery = " order by r.startTime";
		}
		if (StringUtils.isNotBlank(tradeId)){
			// Matches sellers whose trade is a direct child of tradeId, so a top-level trade id
			// selects its sub-trades. The clause is appended after the ordering is chosen, so it
			// applies in every branch.
			tquery += " and r.seller.tradeId in (select t.id from SysTradeEntity t where t.parentId=:tradeId)";
		}
		// Lists only activities with status '1' from sellers with status '0' or null. Dates are
		// compared as yyyy-MM-dd strings, so startTime and endTime must use that format, and both
		// bounds are inclusive.
		String queryHql = "select new com.pelronex.subsystem.common.vo.SellerActivityVo(r,r.seller,e) from WpSellerActivityEntity r,WpSellerExt e where r.seller.id=e.sellerId  and COALESCE(r.status,'0')='1' and COALESCE(r.seller.status,'0')='0' [and r.seller.circleId=:circleId] [and r.sellerId=:sellerId] [and r.name like :name]  [and r.type= :type] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime]"+tquery+orderQuery;
		String countHql = "select count(r) from WpSellerActivityEntity r,WpSellerExt e where r.seller.id=e.sellerId and COALESCE(r.status,'0')='1' and COALESCE(r.seller.status,'0')='0' [and r.seller.circleId=:circleId] [and r.sellerId=:sellerId] [and r.name like :name]  [and r.type = :type] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] "+tquery;
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);	
			
		qm.addQueryParamer("circleId",circleId);		
		qm.addQueryParamer("tradeId",tradeId);	
		qm.addQueryParamer("sellerId",sellerId);	
		qm.addQueryParamer("startTime",startTime);	
		qm.addQueryParamer("endTime",endTime);	
		// name gets the same null-to-"" mapping and %...% wrapping as in the other listings.
		qm.addQueryParamer("name",name==null?"":"%"+name+"%");	
			
		return (PagedList)getPagedList(pagedList, qm);		
	}	
	/**
	 * 根据查询条件获取优惠卷列表
	 * @param pagedList
	 * @param circleId
	 * @return
	 * @throws Exception 
	 */	
	public PagedList loadSellerCoupons(PagedList pagedList,String circleId,String sellerId,String name,String tradeId,String orderField,String type,String startTime,String endTime,double lat,double lon) throws Exception{
		String tquery= "";
		String orderQuery= "";
		// The ordering choices match loadSellerActivitys, except that "2" puts the most exchanged
		// coupons first.
		if ("1".equals(orderField)){
			DateUtil.getAddMonth(-1);
			orderQuery = " order by r.startTime desc";
		}else if ("2".equals(orderField)){
			orderQuery = " order by r.exchangeNum desc";
		}else if ("3".equals(orderField)){
			if (lat>0&&lon>0){
				tquery += " and (r.seller.locationY is not null and r.seller.locationX is not null)";
				orderQuery +="  order by ACOS(round(SIN(("+lat+"*3.1415)/180)*SIN((r.seller.locationX*3.1415)/180)+COS(("+lat+"*3.1415)/180)*COS((r.seller.locationX*3.1415)/180)*COS(("+lon+"*3.1415)/180-(r.seller.locationY*3.1415)/180),15))*6380 asc";
			}else{
				orderQuery = " order by r.startTime desc";								
			}
		}else if ("4".equals(orderField)){
			orderQuery = " order by e.commentsScale desc,e.commentsNum desc";
		}else{
			tquery = "";
			orderQuery = " order by r.startTime";
		}
		if (StringUtils.isNotBlank(tradeId)){
			tquery += " and r.seller.tradeId in (select t.id from SysTradeEntity t where t.parentId=:tradeId)";
		}			
		String queryHql = null;
		String countHql = null; 

		// When type is filtered, a coupon with a null type counts as type '3'. Coupons need status
		// '1' and their sellers need status '0' or null, with the same inclusive yyyy-MM-dd date
		// range as activities.
		queryHql = "select new com.pelronex.subsystem.common.vo.SellerCouponVo(r,r.seller,e) from WpSellerCouponEntity r,WpSellerExt e where r.seller.id=e.sellerId and COALESCE(r.status,'0')='1' and COALESCE(r.seller.status,'0')='0' [and r.seller.circleId=:circleId] [and r.seller.id=:sellerId] [and r.name like :name]  [and COALESCE(r.type,'3')= :type] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] "+tquery+orderQuery;
		countHql = "select count(r) from WpSellerCouponEntity r,WpSellerExt e where r.seller.id=e.sellerId and COALESCE(r.status,'0')='1' and COALESCE(r.seller.status,'0')='0' [and r.seller.circleId=:circleId] [and r.seller.id=:sellerId] [and r.name like :name]  [and COALESCE(r.type,'3') = :type] [and date_format(r.startTime,'%Y-%m-%d') >= :startTime] [and date_format(r.startTime,'%Y-%m-%d') <= :endTime] "+tquery;
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);	
			
		qm.addQueryParamer("circleId",circleId);		
		qm.addQueryParamer("tradeId",tradeId);	
		qm.addQueryParamer("sellerId",sellerId);	
		qm.addQueryParamer("type",type);	
		qm.addQueryParamer("startTime",startTime);	
		qm.addQueryParamer("endTime",endTime);	
		qm.addQueryParamer("name",name==null?"":"%"+name+"%");	
			
		return (PagedList)getPagedList(pagedList, qm);		
	}	
	/**
	 * 根据sellerId和type获取商家二维码
	 * @param sellerId
	 * @param type
	 * @return
	 */
	public WpSellerQrcode getSellerQrcode(String sellerId,String type){
		// Returns the first QR code for the seller and type, or null.
		List<WpSellerQrcode> list = queryHql(" from WpSellerQrcode t where t.sellerId=? and t.type=?",new Object[]{sellerId,type});
		if (list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}	
	/**
	 * 根据type获取最大的sceneId
	 * @param type
	 * @return
	 */
	public long getMaxSceneId(String type){
		// Returns one more than the highest SCENE_ID among rows of this type. A null SCENE_ID
		// counts as 0 and a null type counts as '0', so a highest value of 41 gives 42.
		return this.querySqlSingleIntValue(" select max(COALESCE(SCENE_ID,0))+1 from WP_SELLER_QRCODE where  COALESCE(type,'0')=?", new Object[]{type});
	}
	/**
	 * 获取商家系列号
	 * @return
	 */
	public String getMaxSellerSceneId(){
		// Computes the next seller serial among type '0' rows, the same way getMaxSceneId does.
		int max = this.querySqlSingleIntValue(" select max(COALESCE(SELLER_SCENE_ID,0))+1 from WP_SELLER_QRCODE where COALESCE(type,'0')='0'", new Object[]{});
		// The serial is returned as the plain decimal text of the number, so 42 becomes "42".
		String maxStr = max+"";
		while (maxStr.length()<0){
			maxStr = "0"+maxStr;
		}
		return maxStr;
	}
	/**
	 * 获取一个随机码(时间戳加随机数)
	 * @return
	 */
	public long getRandomSceneId(){
		// The formatter and the Random are created on each call, so the method keeps no shared
		// state.
		final SimpleDateFormat GETID_SDF = new SimpleDateFormat("yyMMddHHmmss");
	    final Random GETID_RANDOM = new Random();
	    final int GETID_SCOPE = 999999;
	    // The 12-digit time text is followed by an unpadded random value from 0 to 999998, so the
	    // result has 13 to 18 digits. Appending 7 adds one digit, appending 123456 adds six, and
	    // 18 digits still fit in a long.
	    return Long.parseLong(GETID_SDF.format(new Date()) +GETID_RANDOM.nextInt(GETID_SCOPE));
	}
	/**
	 * 根据二维码场景的标识获取用户
	 * @return
	 */
	public UserEntity getSellerBySceneId(String ecode,Long sceneId){
		// Looks up a user, not a seller, whose code and sceneId both match, and returns the first
		// match or null.
		List<UserEntity> list = queryHql("from UserEntity where code=?  and sceneId=?",new Object[]{ecode,sceneId});
		if (list!=null&&list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}
	/**
	 * 根据扫描的二维码获取商家
	 * @return
	 */
	public WpSeller getSellerBySellerSceneId(String type,String sceneId){
		// Joins each QR code row to its seller by sellerId, matches on type and sellerSceneId, and
		// returns the first seller or null.
		List<WpSeller> list = queryHql("select s from WpSellerQrcode r,WpSeller s where r.sellerId=s.id and r.type=?  and r.sellerSceneId=?",new Object[]{type,sceneId});
		if (list!=null&&list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}	
	/**
	 * 根据customerId获取选择商圈实体
	 * @param customerId
	 * @return
	 */
	public WpSelectCircleEntity getSelectCircleByCustomerId(String customerId){
		// Returns the first circle selection stored for the customer, or null.
		List<WpSelectCircleEntity> list = queryHql(" from WpSelectCircleEntity t where t.customerId=?",new Object[]{customerId});
		if (list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}	
	/**
	 * 根据randomNum获取实体
	 * @param randomNum
	 * @return
	 */
	public WpRandonNumEntity getRandomNum(String randomNum){
		Calendar ca = Calendar.getInstance();
		//得到当前时间
		ca.add(Calendar.MINUTE, -1);
		//1分钟之内的
		Date date = ca.getTime();
		// The cutoff is one minute back, formatted as yyyy-MM-dd HH:mm:ss. The query compares
		// formatted strings, which works because fixed-width, zero-padded fields sort in time
		// order.
		String ss = DateUtil.fmtDateToString(date, "yyyy-MM-dd HH:mm:ss");
		// Only a random number created within the last minute is returned; older ones give null.
		List<WpRandonNumEntity> list = queryHql("from WpRandonNumEntity s where s.randomNum=? and date_format(s.createTime,'%Y-%m-%d %H:%i:%s')>=?",new Object[]{randomNum,ss});
		if (list.size()>0){
			return list.get(0);
		}else{
			return null;
		}
	}	
	/**
	 * 获取距离最近的商圈
	 * @param locationX
	 * @param locationY
	 * @return
	 */
	public String getLatestCircle(double locationX,double locationY){
		// This is native SQL ordered by the same spherical distance as loadSeller, with locationX
		// paired with LOCATION_X and the coordinates spliced into the text. limit 1 keeps the
		// nearest circle that has both coordinates set.
		String sql = "select t.id\n"
						+"          from SYS_CIRCLE t where t.LOCATION_X is not null and t.LOCATION_Y is not null \n"
						+" order by ACOS(round(SIN((" + locationX + "*3.1415)/180)*SIN((t.LOCATION_X*3.1415)/180)+COS((" + locationX + "*3.1415)/180)*COS((t.LOCATION_X*3.1415)/180)*COS((" + locationY + "*3.1415)/180-(t.LOCATION_Y*3.1415)/180),15))*6380 asc limit 1";
		// The single id value is cast to String.
		String id = (String)querySqlSingleValue(sql, new Object[]{});		
		return id;
	}	
}
