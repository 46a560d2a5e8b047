/*
 * Reads and deletes WpSellerWaimaiOrderExtraEntity documents by orderId, and pages them through
 * the inherited getPagedList.
 */
package com.pelronex.subsystem.mongodb.dao;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.mongodb.model.WpSellerWaimaiOrderExtraEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.mongodb.morphia.query.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <b>WaimaiOrderExtraDao.java</b>
 * 
 * <p>
 * DESCRIPTION：外卖订单附加信息dao
 * </p>
 */
public class WaimaiOrderExtraDao extends MongoDao {

	private static final Logger log = LoggerFactory.getLogger(WaimaiOrderExtraDao.class);

	public WaimaiOrderExtraDao(Class<WpSellerWaimaiOrderExtraEntity> entityClass) {
		super(entityClass);
	}

	public List<WpSellerWaimaiOrderExtraEntity> getNoPushOrderExtra(List ids) {
		Query<WpSellerWaimaiOrderExtraEntity> query = createQuery();
		// Returns every extra row whose orderId is in ids, so one order can contribute several
		// rows.
		return query.filter("orderId in", ids).asList();
	}

	public void batchDeteleWaimaiOrderExtra(List ids) {
		Query<WpSellerWaimaiOrderExtraEntity> query = createQuery().filter("orderId in", ids);
		// Removes all extra rows for the listed orders in a single delete.
		ds.delete(query);
	}
	
	public PagedList getWaimaiOrderExtraPageList(PagedList pagedList,String orderId){
		Query<WpSellerWaimaiOrderExtraEntity> query = createQuery();
		// An empty or null orderId adds no filter, so the page spans all extra rows.
		if (!StringUtils.isEmpty(orderId)) {
			query.field("orderId").equal(orderId);
		}
		return getPagedList(pagedList, query);
	}
}
