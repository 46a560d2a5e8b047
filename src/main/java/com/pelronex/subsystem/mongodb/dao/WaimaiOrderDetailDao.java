/*
 * Reads and deletes WpSellerWaimaiOrderDetailEntity documents by orderId, and pages them through
 * the inherited getPagedList.
 */
package com.pelronex.subsystem.mongodb.dao;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.mongodb.model.WpSellerWaimaiOrderDetailEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.mongodb.morphia.query.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <b>WaimaiOrderDetailDao.java</b>
 * 
 * <p>
 * DESCRIPTION：外卖订单明细dao
 * </p>
 */
public class WaimaiOrderDetailDao extends MongoDao {

	private static final Logger log = LoggerFactory.getLogger(WaimaiOrderDetailDao.class);

	public WaimaiOrderDetailDao(Class<WpSellerWaimaiOrderDetailEntity> entityClass) {
		super(entityClass);
	}

	public List<WpSellerWaimaiOrderDetailEntity> getNoPushOrderDetail(List ids) {
		Query<WpSellerWaimaiOrderDetailEntity> query = createQuery();
		// Returns every detail row whose orderId is in ids, so one order can contribute several
		// rows.
		return query.filter("orderId in", ids).asList();
	}

	public void batchDeteleWaimaiOrderDeatil(List ids) {
		Query<WpSellerWaimaiOrderDetailEntity> query = createQuery().filter("orderId in", ids);
		// Removes all detail rows for the listed orders in a single delete.
		ds.delete(query);
	}
	
	public PagedList getWaimaiOrderDetailPageList(PagedList pagedList,String orderId){
		Query<WpSellerWaimaiOrderDetailEntity> query = createQuery();
		// An empty or null orderId adds no filter, so the page spans all detail rows.
		if (!StringUtils.isEmpty(orderId)) {
			query.field("orderId").equal(orderId);
		}
		return getPagedList(pagedList, query);
	}
}
