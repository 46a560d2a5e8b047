/*
 * Runs HQL and native SQL through Spring's HibernateTemplate, binding positional arguments in
 * array order or named arguments from a QueryModel, and saves entities by choosing insert, update
 * or insert-with-given-id from the state of the identifier. Each query method goes through run, so
 * every call gets its session from the template, and Hibernate exceptions come out as Spring data
 * access exceptions. getPagedList pairs a count query with a windowed list query. It writes the
 * count, the adjusted start and the rows back into the PagedList it was given, and returns that
 * same object.
 */
package com.pelronex.component.core.dao.hibernate.genericdao.impl;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.hibernate.EntityMode;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.hibernate.ReplicationMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.metadata.ClassMetadata;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.component.core.model.QueryModel;

/**
 * 通用 Hibernate 查询 DAO：HQL / 原生 SQL 查询、执行、分页和实体保存。
 * 位置参数写作 ?，QueryModel 使用命名参数 :name。
 */
public class HibernateBaseQueryDAOImpl<T> extends HibernateDaoSupport {

	/**
	 * Spring injects the SessionFactory here and hands it to HibernateDaoSupport, which builds the
	 * HibernateTemplate that every method below executes against.
	 */
	@Autowired
	public void setBaseSessionFactory(SessionFactory sessionFactory) {
		setSessionFactory(sessionFactory);
	}

	private <R> R run(HibernateCallback<R> callback) {
		return getHibernateTemplate().execute(callback);
	}

	/**
	 * Binds by zero-based position, so params[0] fills the first ?; a null array binds nothing,
	 * and a varargs call with no arguments passes an empty array.
	 */
	private static Query bind(Query query, Object[] params) {
		for (int i = 0; params != null && i < params.length; i++) {
			query.setParameter(i, params[i]);
		}
		return query;
	}

	public List queryHql(final String hql, final Object... params) {
		return run(session -> bind(session.createQuery(hql), params).list());
	}

	public int executeHql(final String hql, final Object... params) {
		return run(session -> bind(session.createQuery(hql), params).executeUpdate());
	}

	public List querySql(final String sql, final Object... params) {
		return run(session -> bind(session.createSQLQuery(sql), params).list());
	}

	public int executeSql(final String sql, final Object... params) {
		return run(session -> bind(session.createSQLQuery(sql), params).executeUpdate());
	}

	/**
	 * Returns the first row of the result, or null when there are no rows; for a multi-column
	 * select that row is an Object[], not a scalar.
	 */
	public Object querySqlSingleValue(final String sql, final Object... params) {
		List list = querySql(sql, params);
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	/**
	 * The query must yield a single numeric column, because a multi-column row is an Object[] and
	 * the cast throws ClassCastException; no row or a null value gives 0.
	 */
	public int querySqlSingleIntValue(final String sql, final Object... params) {
		Object value = querySqlSingleValue(sql, params);
		return value == null ? 0 : ((Number) value).intValue();
	}

	public Object getEntity(Class<?> clazz, Serializable id) {
		return getHibernateTemplate().get(clazz, id);
	}

	public void delete(Object entity) {
		getHibernateTemplate().delete(entity);
	}

	/**
	 * 保存实体：无主键时新增（生成主键）；主键已存在时更新；主键由调用方给出而记录不存在时按该主键新增。
	 */
	public Object saveEntity(final Object entity) {
		// The returned object can differ from the argument, because the merge branch returns the
		// session's managed copy, so callers should keep using the return value.
		return run(session -> {
			// Hibernate.getClass unwraps a lazy proxy to its entity class so the metadata lookup
			// finds the mapping.
			ClassMetadata meta = session.getSessionFactory().getClassMetadata(Hibernate.getClass(entity));
			Serializable id = meta.getIdentifier(entity, EntityMode.POJO);
			// An empty-string id counts as missing and is reset to null, so the mapped generator
			// (uuid.hex for several entities here) assigns a fresh key on save.
			if (id == null || "".equals(id)) {
				meta.setIdentifier(entity, null, EntityMode.POJO);
				session.save(entity);
				return entity;
			}
			// An instance already attached to this session needs no call, since its changes flush
			// with the session.
			if (session.contains(entity)) {
				return entity;
			}
			// A row with this id exists, so merge copies the detached state onto the persistent
			// instance.
			if (session.get(entity.getClass(), id) != null) {
				return session.merge(entity);
			}
			// No row has this id, so replicate with OVERWRITE inserts the entity using the
			// caller's id instead of generating one.
			session.replicate(entity, ReplicationMode.OVERWRITE);
			return entity;
		});
	}

	/**
	 * The text from qm.expand is created as native SQL or HQL according to isNativeSql. Every
	 * named parameter that text declares is then set from the model's map by name, so map entries
	 * the text does not use are ignored.
	 */
	private Query createQuery(Session session, QueryModel qm, String sql) {
		String text = qm.expand(sql);
		Query query = qm.isNativeSql() ? session.createSQLQuery(text) : session.createQuery(text);
		Map<String, Object> params = qm.getQueryParamers();
		for (String name : query.getNamedParameters()) {
			query.setParameter(name, params.get(name));
		}
		return query;
	}

	/** "?,?,...": count positional placeholders for an in-list */
	protected static String inPlaceholders(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append('?');
		}
		return sb.toString();
	}

	/**
	 * Finds the first "from" that is outside quotes and parentheses, so a subquery's from is
	 * skipped. It must be a whole word not preceded by '.', which excludes fromDate or u.from.
	 * Example: "select distinct u.name from User u" becomes "select count(distinct u.name) from
	 * User u", and "select u from User u" becomes "select count(*) from User u". Without a
	 * top-level from, "select count(*) " is prefixed to the whole text.
	 */
	private static String hqlCount(String hql) {
		String lower = hql.toLowerCase();
		int depth = 0;
		boolean quoted = false;
		for (int i = 0; i < lower.length(); i++) {
			char c = lower.charAt(i);
			if (c == '\'') {
				quoted = !quoted;
			} else if (quoted) {
				continue;
			} else if (c == '(') {
				depth++;
			} else if (c == ')') {
				depth--;
			} else if (depth == 0 && lower.startsWith("from", i)
					&& (i == 0 || (!Character.isJavaIdentifierPart(lower.charAt(i - 1)) && lower.charAt(i - 1) != '.'))
					&& (i + 4 == lower.length() || !Character.isJavaIdentifierPart(lower.charAt(i + 4)))) {
				String select = hql.substring(0, i).trim();
				if (select.matches("(?is)select\\b.*")) {
					// Drops the six characters of "select" to leave the projection.
					select = select.substring(6).trim();
				}
				return select.matches("(?is)distinct\\b.*") ? "select count(" + select + ") " + hql.substring(i)
						: "select count(*) " + hql.substring(i);
			}
		}
		return "select count(*) " + hql;
	}

	public List getList(final QueryModel qm) {
		return run(session -> createQuery(session, qm, qm.getQuerySql()).list());
	}

	public PagedList getPagedList(final PagedList pagedList, final QueryModel qm) {
		return run(session -> {
			String countSql = qm.getCountSql();
			// With no explicit count query, native SQL is wrapped as a derived table aliased t,
			// while HQL, which cannot select from a subquery, is rewritten by hqlCount.
			if (countSql == null) {
				countSql = qm.isNativeSql() ? "select count(*) from (" + qm.getQuerySql() + ") t"
						: hqlCount(qm.getQuerySql());
			}
			// When isAlwaysQuery is false, the row count already held by pagedList is used
			// unchanged.
			if (pagedList.isAlwaysQuery()) {
				Object count = createQuery(session, qm, countSql).uniqueResult();
				pagedList.setRowCount(count == null ? 0 : ((Number) count).intValue());
			}
			int start = pagedList.getPostStart();
			// A start at or past the row count, such as 40 when only 25 rows remain, is moved to
			// the last page's start; this also happens with 0 rows and a start of 0.
			if (start >= pagedList.getRowCount()) {
				start = pagedList.getLastPageStart();
			}
			pagedList.setStart(start);
			Query query = createQuery(session, qm, qm.getQuerySql()).setFirstResult(start);
			// A limit of 0 or below leaves the result uncapped, returning every row from start
			// onward.
			if (pagedList.getLimit() > 0) {
				query.setMaxResults(pagedList.getLimit());
			}
			pagedList.setList(query.list());
			return pagedList;
		});
	}
}
