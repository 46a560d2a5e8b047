/*
 * Serves the kanjia feature: paged listings of WpSellerKanjiaEntity, checks on whether a user or
 * customer already has an entry or detail, lookups of WpSellerKanjiaInfoEntity, and count and list
 * of WpSellerKanjiaDetailEntity rows for one info id. The paged methods fill a QueryModel with a
 * list query and a count query that share the same filters, then hand it to getPagedList. The
 * other methods each run one HQL or native SQL statement, and no state is shared between calls.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpSellerKanjiaDetailEntity;
import com.pelronex.subsystem.points.model.WpSellerKanjiaEntity;
import com.pelronex.subsystem.points.model.WpSellerKanjiaInfoEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class SellerKanJiaInfoDao extends HibernateBaseQueryDAOImpl<WpSellerKanjiaEntity>{
	/**
	 * 分页查询获取砍价列表
	 * @param pagedList
	 * @param sellerId
	 * @return
	 * @throws Exception 
	 */
	public PagedList loadSellerKanjias(PagedList pagedList,String circleId, String sellerId,String name) throws Exception{
		// COALESCE reads a null isDelete as 0, so only rows with isDelete null or 0 are listed;
		// the count HQL repeats the filters without the ordering.
		final String queryHql="from WpSellerKanjiaEntity r where COALESCE(isDelete,0)=0 [and r.seller.circleId=:circleId] [and r.seller.id=:sellerId] [and r.commodityInfo.name like :name] order by r.createTime desc ";
		final String countHql="select count(r) from WpSellerKanjiaEntity r where COALESCE(isDelete,0)=0 [and r.seller.circleId=:circleId] [and r.seller.id=:sellerId] [and r.commodityInfo.name like :name] ";
		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);

		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);

		qm.addQueryParamer("circleId", circleId);
		qm.addQueryParamer("sellerId", sellerId);
		// A blank name is bound as null; any other name is wrapped for a substring LIKE, so 'tea'
		// becomes '%tea%'.
		qm.addQueryParamer("name", StringUtils.isBlank(name) ? null:"%" + name +"%");

		return this.getPagedList(pagedList,qm);
	}
	/**
	 * 分页查询获取砍价列表
	 * @param pagedList
	 * @param sellerId
	 * @return
	 * @throws Exception 
	 */
	public PagedList loadSellerKanjias(PagedList pagedList,String circleId,String sellerId,String name,String tradeId,String orderField,String startTime,String endTime,double lat,double lon) throws Exception{
		// orderField selects the sort: '1' newest first, '2' no ordering, '3' by distance, '4' by
		// comment figures, and any other value oldest first by createTime.
		String tquery="";
		String orderQuery = "";
		if("1".equals(orderField)){
			DateUtil.getAddMonth(-1);
			orderQuery=" order by r.createTime desc";
		}else if("2".equals(orderField)){
			// no explicit ordering
		}else if("3".equals(orderField)){
			// Distance ordering needs lat and lon both above zero and only keeps sellers with both
			// location columns set; otherwise the sort falls back to newest first.
			if(lat >0 && lon >0){
				tquery+=" and (r.seller.locationY is not null and r.seller.locationX is not null)";
				// Spherical law of cosines: degrees become radians through 3.1415/180, with lat
				// paired with locationX and lon with locationY. The cosine sum is rounded to 15
				// places so a tiny floating excess above 1 does not reach ACOS. The angle is
				// multiplied by 6380 and sorted ascending, nearest first.
				orderQuery+="  order by ACOS(round(SIN(("+lat+"*3.1415)/180)*SIN((r.seller.locationX*3.1415)/180)+COS(("+lat+"*3.1415)/180)*COS((r.seller.locationX*3.1415)/180)*COS(("+lon+"*3.1415)/180-(r.seller.locationY*3.1415)/180),15))*6380 asc";
			}else{
				orderQuery=" order by r.createTime desc";
			}
		}else if("4".equals(orderField)){
			// Sorts on e, the WpSellerExt joined in the query, by highest commentsScale first and
			// then by commentsNum.
			orderQuery=" order by e.commentsScale desc,e.commentsNum desc";
		}else{
			tquery="";
			orderQuery=" order by r.createTime";
		}
		if(StringUtils.isNotBlank(tradeId)){
			// Keeps only sellers whose tradeId is a direct child of the given trade, one level
			// down.
			tquery+=" and r.seller.tradeId in (select t.id from SysTradeEntity t where t.parentId=:tradeId)";
		}

		String queryHql=null;
		String countHql=null;
		// Returns kanjia rows with status '1' from sellers with status '0' (null read as '0'),
		// each joined to its WpSellerExt by seller id and built into a SellerKanjiaVo. The dates
		// are compared as 'yyyy-MM-dd' strings, so startTime and endTime must use that form, and
		// both bounds take in the whole day.
		queryHql="select new com.pelronex.subsystem.common.vo.SellerKanjiaVo(r,r.seller,e) from WpSellerKanjiaEntity r,WpSellerExt e where r.seller.id=e.sellerId and COALESCE(r.status,'0')='1' and COALESCE(r.seller.status,'0')='0' [and r.seller.circleId=:circleId] [and r.seller.id=:sellerId] [and r.commodityInfo.name like :name] [and date_format(r.createTime,'%Y-%m-%d') >= :startTime] [and date_format(r.createTime,'%Y-%m-%d') <= :endTime] "+tquery+orderQuery;
		// Uses the same filters and tquery as the list query but no ordering, so the total matches
		// the rows paged.
		countHql="select count(r) from WpSellerKanjiaEntity r,WpSellerExt e where r.seller.id=e.sellerId and COALESCE(r.status,'0')='1' and COALESCE(r.seller.status,'0')='0' [and r.seller.circleId=:circleId] [and r.seller.id=:sellerId] [and r.commodityInfo.name like :name] [and date_format(r.createTime,'%Y-%m-%d') >= :startTime] [and date_format(r.createTime,'%Y-%m-%d') <= :endTime] "+tquery;

		QueryModel qm=new QueryModel();
		qm.setSqlTemplate(true);

		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);

		qm.addQueryParamer("circleId", circleId);
		qm.addQueryParamer("tradeId", tradeId);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		// Here a null name is bound as an empty string, and a non-null name is always wrapped, so
		// ' ' becomes '% %'.
		qm.addQueryParamer("name", name==null ? "" : "%"+name+"%");

		return this.getPagedList(pagedList,qm);
	}

	/**
	 * 检查该用户的砍价信息是否唯一
	 * @param uid
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public boolean checkSellerKanjiaInfoUnique(String uid,String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// Counts info rows whose id is among the WP_SELLER_KANJIA ids having this u_id, with the
		// given id optionally left out; a count of 0 returns true.
		qm.setQuerySql("select count(*)  from WP_SELLER_KANJIA_INFO where id in (select id from WP_SELLER_KANJIA where u_id = :uid [and id <> :id] )");
		qm.addQueryParamer("uid", uid);
		qm.addQueryParamer("id", id);

		int count = Integer.valueOf(this.getList(qm).get(0).toString());
		if(count == 0){
			return true;
		}
		return false;
	}
	
	
	

	/**
	 * 检查该用户是否已经砍过该商品
	 * @param customerId
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public boolean checkKanjiaByUserId(String customerId,String id) throws Exception {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// Returns true when this customer has no detail row for the info id; any count above zero
		// returns false.
		qm.setQuerySql("select count(*)  from WP_SELLER_KANJIA_DETAIL where CUSTOMER_ID = :customerId and KANJIA_INFO_ID = :id");
		qm.addQueryParamer("customerId", customerId);
		qm.addQueryParamer("id", id);

		int count = Integer.valueOf(this.getList(qm).get(0).toString());
		if(count == 0){
			return true;
		}
		return false;
	}
	/**
	 * 根据id返回WpSellerKanjiaInfoEntity
	 * @param id
	 * @return
	 */
	public WpSellerKanjiaInfoEntity getSellerKanjiaInfoById(String id){
		return this.getHibernateTemplate().get(WpSellerKanjiaInfoEntity.class, id);
	}
	/**
	 * 查询该用户是否已经有了砍价信息
	 * @param kanjiaId
	 * @param uid
	 * @return
	 */
	public WpSellerKanjiaInfoEntity getSellerKanjiaInfoByUid(String kanjiaId ,String uid){
		// Several rows may match; the newest by createTime is returned, or null when none match.
		String queryHql="from WpSellerKanjiaInfoEntity r where r.sellerKanjia.id=? and uId=? order by r.createTime desc";
		List<WpSellerKanjiaInfoEntity> list = this.queryHql(queryHql,kanjiaId ,uid);
		if(list.size() > 0){
			return list.get(0);
		}
		return null;
	}

	/**
	 * 统计砍价人数
	 * @param kanjiaInfoId
	 * @return
	 */
	public int countSellerKanjiaNum(String kanjiaInfoId) {
		// Counts every detail row for the info id, one per row.
		return this.querySqlSingleIntValue("select count(r.id) from WP_SELLER_KANJIA_DETAIL r where r.KANJIA_INFO_ID=?", kanjiaInfoId);
	}

	/**
	 * 查询砍价人列表
	 * @param kanjiaInfoId
	 * @return
	 */
	public List<WpSellerKanjiaDetailEntity> loadSellerKanjiaDetail(String kanjiaInfoId){
		// Newest first by createTime.
		String queryHql="from WpSellerKanjiaDetailEntity r where r.kanjiaInfoId=? order by r.createTime desc";
		return this.queryHql(queryHql,kanjiaInfoId);
	}
}
