/*
 * Maintains a seller's remark labels and reports sales per label. Labels are soft-deleted by
 * setting status '9' together with an update time, and queries that filter on status map a null
 * status to an empty string, so only status '9' is excluded. Sales statistics join labels to sell
 * detail rows whose remarkIds field holds one or more comma-separated label ids. They filter by
 * seller and by an inclusive day range compared as yyyy-MM-dd text.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.points.model.WpSellerRemarkEntity;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerRemarkDao extends HibernateBaseQueryDAOImpl<WpSellerRemarkEntity>{
	public PagedList loadSellerRemarks(PagedList pagedList, String sellerId, String remark) throws Exception  {	
		// Rows come back in the labels' sequence order; the count query applies the same filters
		// without ordering.
		String queryHql = "from WpSellerRemarkEntity r where r.sellerId=:sellerId [and r.remark like :remark] and COALESCE(r.status,'')<>'9' order by r.sequence";
		String countHql = "select count(r) from WpSellerRemarkEntity r where r.sellerId=:sellerId [and r.remark like :remark] and COALESCE(r.status,'') <>'9' ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		// A null remark becomes an empty string and any other value a contains pattern, e.g. "hot"
		// becomes "%hot%"; an empty remark still becomes "%%".
		qm.addQueryParamer("remark", remark==null?"":("%"+remark+"%"));
		return getPagedList(pagedList, qm);
		
	}
	
	
	/**
	 * 根据代码删除备注（标记为已删除）
	 * @param id
	 */
	public void deleteSellerRemarkById(String id) {
		// The timestamp is formatted here and written as text into the update alongside status
		// '9'.
		String date = DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
		executeSql("update WP_SELLER_REMARK set status='9', last_Update_Time='" + date + "' where id = ? ", new Object[]{id});
	}
	
	/**
	 * 根据代码得到备注
	 * @param id
	 * @return
	 */
	public WpSellerRemarkEntity getSellerRemarkById(String id) {
		return (WpSellerRemarkEntity)getHibernateTemplate().get(WpSellerRemarkEntity.class, id);
	}
	/**
	 * 加载所有标签
	 * @param sellerId
	 * @return
	 */
	 public List<WpSellerRemarkEntity> loadAllSellerRemark(String sellerId) {
			String queryHql = "from WpSellerRemarkEntity r where r.sellerId=? and COALESCE(r.status,'')<>'9' order by r.sequence";
			return queryHql(queryHql, new Object[]{sellerId});
	 }

	/**
	 * 标签唯一性检查
	 * @param sellerId
	 * @param id
	 * @param remark
	 * @return
	 */
	public boolean checkRemarkUnique(String sellerId,String id,String remark)  {
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		// True means no other active label of this seller has the same text; passing the label's
		// own id excludes it, so saving it unchanged passes.
		String querySql = "select count(*)  from WP_SELLER_REMARK where ID in ( select r.ID from WP_SELLER_REMARK r "+
				"where [r.SELLER_ID=:sellerId] [and r.REMARK = :remark] [and ID <> :id] and COALESCE(r.status,'')<>'9' )";
		qm.setQuerySql(querySql);	
		qm.addQueryParamer("remark", remark);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("id", id);
		int count = Integer.valueOf(getList(qm).get(0).toString());
		if(count==0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 按标签统计指定时间段内的销量和金额（分页）
	 */
	public PagedList loadSellerRemarkStat(PagedList pagedList, String sellerId, String startTime, String endTime) throws Exception  {	
		// The left join keeps every active label, so a label with no matching sales still appears
		// with null sums. The seller, remark and date filters sit in the join condition, so they
		// restrict sales rows without dropping labels. A detail row joins only when remark_Ids
		// equals the label id exactly, and revenue is the label's price times the quantity.
		String queryHql = "select r.id,r.remark,sum(d.sell_num),sum(r.price*d.sell_num) from  "+
				" Wp_Seller_Remark r left join Wp_Sell_Detail d on  r.id=d.remark_Ids and d.seller_Id=:sellerId and d.remark is not null and d.remark!=''   "+
				"and date_format(d.sell_Time, '%Y-%m-%d')>=:startTime   and date_format(d.sell_Time, '%Y-%m-%d')<=:endTime " +
						"where r.seller_Id=:sellerId and COALESCE(r.status,'')<>'9'  group by r.id,r.remark order by sum(d.sell_num) desc";
		// Counts active labels, one for each group row of the main query, so the page total
		// matches.
		String countHql = "select count(*) from Wp_Seller_Remark r where 1=1 "
							+ "and r.seller_Id=:sellerId and COALESCE(r.status,'')<>'9' ";
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(true);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		return getPagedList(pagedList, qm);
		
	}
	
	
	public PagedList getStatComid(PagedList paged, String sellerId, String id, String startTime, String endTime){
		// Totals quantity, and label price times quantity, per commodity for one label, across
		// detail rows whose remarkIds equals the id or contains it as found by INSTR.
		String queryHql="select new com.pelronex.subsystem.common.vo.SellerRemarkStatVo(d.commodityId,d.commodityName,"
				+"sum(d.sellNum),sum(r.price*d.sellNum)) from  WpSellerRemarkEntity r , WpSellDetailEntity d "
				+"where d.sellerId=:sellerId and d.remark is not null and d.remark!='' and r.id=:id  "+
				" and (d.remarkIds=:id or INSTR(d.remarkIds,:id)>0)" +
				"[ and date_format(d.sellTime, '%Y-%m-%d')>=:startTime ] [ and date_format(d.sellTime, '%Y-%m-%d')<=:endTime ] and COALESCE(r.status,'')<>'9' "
				+"group by d.commodityId,d.commodityName order by sum(d.sellNum) desc";
		// Counts distinct commodities, matching the one row per commodity that the grouped query
		// returns.
		String countHql="select count(distinct d.commodityId) from  WpSellerRemarkEntity r , WpSellDetailEntity d "
				+"where d.sellerId=:sellerId and d.remark is not null and d.remark!='' and r.id=:id  "+
				" and (d.remarkIds=:id or INSTR(d.remarkIds,:id)>0)" +
				"[ and date_format(d.sellTime, '%Y-%m-%d')>=:startTime ] [ and date_format(d.sellTime, '%Y-%m-%d')<=:endTime ] and COALESCE(r.status,'')<>'9' ";
		
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setSqlTemplate(true);
		qm.setQuerySql(queryHql);
		qm.setCountSql(countHql);
		qm.setNativeSql(false);
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("startTime", startTime);
		qm.addQueryParamer("endTime", endTime);
		qm.addQueryParamer("id", id);
		return getPagedList(paged, qm);
	}
	
	/**
	 * 得到多个标签的集合
	 * @param sellerId
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	 public List loadMultiRemark(String sellerId,String startTime, String endTime) {
		 // Selects detail rows whose remarkIds contains a comma, so they carry more than one
		 // label, inside the inclusive day range. Only rows where at least one active label id
		 // occurs in the string are kept.
		 String sql = " from WpSellDetailEntity d where d.sellerId=?"+
		 			" and d.remarkIds like '%,%' " +
		 			" and date_format(d.sellTime, '%Y-%m-%d')>=?"+
		 			" and date_format(d.sellTime, '%Y-%m-%d')<=? and exists (select r.id from WpSellerRemarkEntity r where INSTR(d.remarkIds,r.id)>0 and COALESCE(r.status,'')<>'9') ";
		 List remarkids= queryHql(sql, new Object[]{sellerId,startTime, endTime});
		 return  remarkids;
	 }
	 /**
	  * 根据标签id得到标签
	  * @param ids 逗号分隔的标签id
	  * @return
	  */
	 public List getSellerRemarkByIds(String ids) {
		 // ids must not be null; "a,b,c" yields three values, which are bound one per placeholder
		 // below.
		 String[] idsArray=ids.split(",");
		 // one bound placeholder per id
		 String newids="";
		 for(int i=0;i<idsArray.length;i++){
			newids+="?,";
		 }
		 // Drops the trailing comma, turning "?,?,?," into "?,?,?"; an empty ids string still
		 // splits into one empty value and gives a single "?".
		 newids=newids.substring(0, newids.length()-1);
		 String sql = "from WpSellerRemarkEntity r where r.id in ("+newids+") and COALESCE(r.status,'')<>'9'";
		 List remarkids= queryHql(sql, (Object[])idsArray);
		 return  remarkids;
	 }
	
	
	
	

 }
