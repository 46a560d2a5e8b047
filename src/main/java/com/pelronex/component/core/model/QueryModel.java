/*
 * Holds a query statement, a count statement and named parameters, and can drop optional bracketed
 * segments depending on those parameters. expand keeps a [ ... ] segment, with its brackets
 * removed, only when every :name inside it maps to a non-null, non-empty value. Otherwise it
 * removes the whole segment.
 */
package com.pelronex.component.core.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 查询模型：查询语句（HQL 或原生 SQL）、统计语句和命名参数。
 * sqlTemplate 为 true 时，语句中的 [ ... :param ... ] 片段只在其参数都有值时保留。
 */
public class QueryModel {

	/**
	 * Matches a bracketed segment that contains no brackets itself.
	 */
	private static final Pattern SEGMENT = Pattern.compile("\\[([^\\[\\]]*)\\]");
	private static final Pattern PARAM = Pattern.compile(":(\\w+)");

	private String querySql;
	private String countSql;
	private boolean nativeSql;
	private boolean sqlTemplate;
	/**
	 * Insertion order is preserved, and adding the same name again replaces its value.
	 */
	private Map<String, Object> queryParamers = new LinkedHashMap<String, Object>();

	public void addQueryParamer(String name, Object value) {
		queryParamers.put(name, value);
	}

	public Map<String, Object> getQueryParamers() {
		return queryParamers;
	}

	/**
	 * 按模板规则展开语句
	 */
	public String expand(String sql) {
		if (sql == null || !sqlTemplate) {
			return sql;
		}
		Matcher m = SEGMENT.matcher(sql);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String segment = m.group(1);
			Matcher p = PARAM.matcher(segment);
			boolean keep = true;
			while (p.find()) {
				Object value = queryParamers.get(p.group(1));
				// For example, 'where 1=1 [and name=:name]' with name="" yields 'where 1=1 ', and
				// with name="x" yields 'where 1=1 and name=:name'. A segment with no parameters is
				// always kept.
				if (value == null || "".equals(value.toString())) {
					keep = false;
				}
			}
			// quoteReplacement stops a $ or backslash in the segment from being read as a group
			// reference.
			m.appendReplacement(sb, Matcher.quoteReplacement(keep ? segment : ""));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	public String getQuerySql() {
		return querySql;
	}

	public void setQuerySql(String querySql) {
		this.querySql = querySql;
	}

	public String getCountSql() {
		return countSql;
	}

	public void setCountSql(String countSql) {
		this.countSql = countSql;
	}

	public boolean isNativeSql() {
		return nativeSql;
	}

	public void setNativeSql(boolean nativeSql) {
		this.nativeSql = nativeSql;
	}

	public boolean isSqlTemplate() {
		return sqlTemplate;
	}

	public void setSqlTemplate(boolean sqlTemplate) {
		this.sqlTemplate = sqlTemplate;
	}
}
