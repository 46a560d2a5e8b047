/*
 * Reads, updates and deletes WpSellerWaimaiOrderEntity documents through the inherited datastore.
 * Lookups filter by seller and isPush or by orderId. Batch methods match an orderId list with an
 * in filter to mark orders pushed or to delete them. The two search methods apply the same
 * optional seller, text and date-range filters; one pages through getPagedList and the other
 * returns every match sorted by ctime descending.
 */
package com.pelronex.subsystem.mongodb.dao;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.mongodb.model.WpSellerWaimaiOrderEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.mongodb.morphia.query.Criteria;
import org.mongodb.morphia.query.Query;
import org.mongodb.morphia.query.UpdateOperations;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <b>WaimaiOrderDao.java</b>
 * 
 * <p>
 * DESCRIPTION：外卖订单dao
 * </p>
 */
public class WaimaiOrderDao extends MongoDao {

	private static final Logger log = LoggerFactory.getLogger(WaimaiOrderDao.class);

	public WaimaiOrderDao(Class<WpSellerWaimaiOrderEntity> entityClass) {
		super(entityClass);
	}

	public List<WpSellerWaimaiOrderEntity> getSellerWaimaiOrderBySellerId(String sellerId, String isPush) {
		Query<WpSellerWaimaiOrderEntity> query = createQuery();
		// Both conditions must hold; isPush is compared as a string, the same value form
		// batchUpdateWaimaiOrder writes as "1".
		query.field("sellerId").equal(sellerId).field("isPush").equal(isPush);
		return query.asList();
	}

	public WpSellerWaimaiOrderEntity getSellerWaimaiOrderByOrderId(String orderId) {
		Query<WpSellerWaimaiOrderEntity> query = createQuery();
		query.field("orderId").equal(orderId);
		// count() runs first so no match yields null rather than get(0) throwing; if several
		// documents share the orderId, the first one listed is returned.
		return query.count() > 0 ? query.asList().get(0) : null;
	}

	public void batchUpdateWaimaiOrder(List ids) {
		Query<WpSellerWaimaiOrderEntity> updateQuery = createQuery().filter("orderId in", ids);
		// Every order whose orderId is in ids gets isPush set to "1" in one update call.
		UpdateOperations<WpSellerWaimaiOrderEntity> ops = ds.createUpdateOperations(WpSellerWaimaiOrderEntity.class)
				.set("isPush", "1");
		update(updateQuery, ops);
	}

	public void batchDeteleWaimaiOrder(List ids) {
		Query<WpSellerWaimaiOrderEntity> query = createQuery().filter("orderId in", ids);
		ds.delete(query);
	}
	
	public PagedList getWaimaiOrderPageList(PagedList pagedList, String sellerId, String cond, String startTime,
			String endTime) {
		Query<WpSellerWaimaiOrderEntity> query = createQuery();
		// Each filter is added only for a non-empty argument, so all-empty arguments page over
		// every order.
		if (!StringUtils.isEmpty(sellerId)) {
			query.field("sellerId").equal(sellerId);
		}
		if (!StringUtils.isEmpty(cond)) {
			// cond is matched as a substring of either orderId or daySeq, so one search box covers
			// both fields.
			query.or(query.criteria("orderId").contains(cond), query.criteria("daySeq").contains(cond));
		}
		if (!StringUtils.isEmpty(startTime)) {
			// The day string gets its first second appended, and endTime below gets its last
			// second, so both ends of the range include the whole day.
			query.filter("ctime >=", DateUtil.getDateByStr(startTime + " 00:00:00"));
		}
		if (!StringUtils.isEmpty(endTime)) {
			query.filter("ctime <=", DateUtil.getDateByStr(endTime + " 23:59:59"));
		}
		return getPagedList(pagedList, query);
	}

	public List getWaimaiOrderList(String sellerId, String cond, String startTime, String endTime) {
		Query<WpSellerWaimaiOrderEntity> query = createQuery();
		if (!StringUtils.isEmpty(sellerId)) {
			query.field("sellerId").equal(sellerId);
		}
		if (!StringUtils.isEmpty(cond)) {
			query.or(query.criteria("orderId").contains(cond), query.criteria("daySeq").contains(cond));
		}
		if (!StringUtils.isEmpty(startTime)) {
			query.filter("ctime >=", DateUtil.getDateByStr(startTime + " 00:00:00"));
		}
		if (!StringUtils.isEmpty(endTime)) {
			query.filter("ctime <=", DateUtil.getDateByStr(endTime + " 23:59:59"));
		}
		query.order("-ctime");
		return query.asList();
	}
	

}
