/*
 * Stores and queries WpSellerKanjiaEntity rows per seller through the inherited Hibernate base
 * DAO. It covers a seller-plus-commodity uniqueness check, lookup and delete by id, bulk delete, a
 * per-seller count and list, and a bulk status update. Each method runs its own single statement,
 * and nothing is kept between calls.
 */
package com.pelronex.subsystem.common.dao;

import com.pelronex.component.core.dao.hibernate.genericdao.impl.HibernateBaseQueryDAOImpl;
import com.pelronex.component.core.model.QueryModel;
import com.pelronex.subsystem.points.model.WpSellerKanjiaEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SellerKanJiaDao extends HibernateBaseQueryDAOImpl<WpSellerKanjiaEntity>{
	/**
	 * 检查同一个商铺，是否已经有该商品的砍价
	 * @param sellerId
	 * @param commodityInfoId
	 * @param id
	 * @return
	 * @throws Exception
	 */
	public boolean checkSellerKanjiaUnique(String sellerId,String commodityInfoId,String id) throws Exception {
		// Native SQL template that counts the seller's rows for the commodity; the bracketed
		// clause takes the given id and leaves that row out.
		QueryModel qm = new QueryModel();
		qm.setSqlTemplate(true);
		qm.setNativeSql(true);
		qm.setQuerySql("select count(*)  from WP_SELLER_KANJIA where id in ( select id from WP_SELLER_KANJIA where seller_id=:sellerId and commodity_Id = :commodityInfoId [and id <> :id] )");
		qm.addQueryParamer("sellerId", sellerId);
		qm.addQueryParamer("commodityInfoId", commodityInfoId);
		qm.addQueryParamer("id", id);

		// The count comes back as the first list element and is parsed through its string form; a
		// count of 0 returns true and a count of 2 returns false.
		int count = Integer.valueOf(this.getList(qm).get(0).toString());

		if(count == 0){
			return true;
		}

		return false;
	}
	/**
	 * 根据id返回WpSellerKanjiaEntity
	 * @param id
	 * @return
	 */
	public WpSellerKanjiaEntity getSellerKanjiaById(String id){
		return this.getHibernateTemplate().get(WpSellerKanjiaEntity.class, id);
	}
	/**
	 * 根据id删除WpSellerKanjiaEntity
	 * @param id
	 */
	public void deleteSellerKanjiaById(String id) {
		this.executeHql("delete from WpSellerKanjiaEntity where id = ? ", id);
	}

	/**
	 * 根据id批量删
	 * @param ids
	 */
	public void deleteSellerKanjiaByIds(List<String> ids) {
		// With a null or empty list no statement runs, so an empty IN () is never sent.
		if(ids != null && ids.size() > 0){
			// One ',?' is appended per id and the leading comma is then removed, so three ids give
			// '?,?,?', bound in list order.
			StringBuffer sb = new StringBuffer();
			for(int i = 0; i < ids.size(); i++){
				sb.append(",?");
			}
			sb.deleteCharAt(0);
			this.executeSql(new StringBuilder("delete from WP_SELLER_KANJIA where id in (").append(sb.toString()).append(")").toString(), ids.toArray());
		}
	}
	
	/**
	 * 查询当前商户下所有砍价商品数量
	 */
	public int countSellerKanjia(String sellerId) {
		return this.querySqlSingleIntValue("select count(r.id) from WP_SELLER_KANJIA r where r.seller_Id=?", sellerId);
	}
	/**
	 * 查询所有砍价
	 */
	public List<WpSellerKanjiaEntity> loadAllSellerKanjia(String sellerId){
		// Newest first by createTime.
		String queryHql="from WpSellerKanjiaEntity r where r.seller.id=? order by r.createTime desc";
		return this.queryHql(queryHql,sellerId);
	}

	/**
	 * 批量上架/下架 
	 * @param ids
	 */
	public void publicSellerKanjia(List<String> ids,String status) {
		if(ids != null && ids.size() > 0){
			StringBuffer sb = new StringBuffer();
			List<Object> params = new ArrayList<Object>();
			// The status goes first because its placeholder comes before the id placeholders;
			// status '1' with ids a and b binds ['1','a','b'].
			params.add(status);
			for(String id : ids){
				sb.append(",?");
				params.add(id);
			}
			sb.deleteCharAt(0);
			this.executeHql(new StringBuilder("update WpSellerKanjiaEntity t  set t.status = ? where id in (").append(sb.toString()).append(")").toString(),params.toArray());
		}
	}

}
