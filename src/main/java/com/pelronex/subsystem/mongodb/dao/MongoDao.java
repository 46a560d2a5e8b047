/*
 * Generic Morphia DAO adding bulk insert and offset/limit paging to BasicDAO. Subclasses build a
 * Query with createQuery and pass it to getPagedList, which returns a new PagedList holding the
 * caller's page settings, a row count and the fetched rows.
 */
package com.pelronex.subsystem.mongodb.dao;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.util.MongodbFlyAccess;

import java.io.Serializable;
import java.util.List;

import org.mongodb.morphia.Datastore;
import org.mongodb.morphia.Key;
import org.mongodb.morphia.dao.BasicDAO;
import org.mongodb.morphia.query.Query;

public class MongoDao<T> extends BasicDAO<T, Serializable> {

	public MongoDao(Class<T> entityClass) {
		super(entityClass, MongodbFlyAccess.getDatastore());
	}

	public MongoDao(Class<T> entityClass, Datastore ds) {
		super(entityClass, ds);
	}

	public Iterable<Key<T>> insert(Iterable<T> ts) {
		return ds.insert(ts);
	}

	public PagedList getPagedList(PagedList pagedList, Query<T> query) {
		PagedList localPagedList = new PagedList();
		localPagedList.setStart(pagedList.getStart());
		localPagedList.setLimit(pagedList.getLimit());
		localPagedList.setOption(pagedList.getOption());
		localPagedList.setCurrentPage(pagedList.currentPage);
		// Without alwaysQuery the caller's row count is reused and no count runs; with it,
		// countAll recounts and the long is narrowed to int.
		if (!pagedList.isAlwaysQuery()) {
			localPagedList.setRowCount(pagedList.getRowCount());
		}

		if (pagedList.isAlwaysQuery()) {
			long maxNum = query.countAll();
			localPagedList.setRowCount((int) maxNum);
		}

		int i = localPagedList.getPostStart();
		// A start at or past the row count, e.g. start 40 with 35 rows, is replaced by
		// getLastPageStart so the last page is read instead.
		if (i >= localPagedList.getRowCount()) {
			i = localPagedList.getLastPageStart();
		}

		List<T> dataList = query.offset(i).limit(pagedList.getLimit()).asList();

		localPagedList.setList(dataList);

		return localPagedList;
	}
}
