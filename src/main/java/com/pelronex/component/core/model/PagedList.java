/*
 * Carries the paging input (start, limit) and output (rowCount, list) for one query, with 20 rows
 * per page by default.
 */
package com.pelronex.component.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果：起始位置、每页条数、总条数和当前页数据
 */
public class PagedList implements Serializable {

	private static final long serialVersionUID = 1L;

	private int start;
	private int limit = 20;
	private int rowCount;
	private String option;
	private boolean alwaysQuery = true;
	private List list;
	public int currentPage;

	/**
	 * 实际查询起始位置
	 */
	public int getPostStart() {
		// A negative start is clamped to 0 for the actual query offset.
		return start < 0 ? 0 : start;
	}

	/**
	 * 最后一页的起始位置
	 */
	public int getLastPageStart() {
		if (limit <= 0 || rowCount <= 0) {
			return 0;
		}
		// Integer division rounds down to a page boundary. With rowCount 45 and limit 20,
		// (44/20)*20 gives 40; with 40 rows it gives 20.
		return (rowCount - 1) / limit * limit;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public String getOption() {
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public boolean isAlwaysQuery() {
		return alwaysQuery;
	}

	public void setAlwaysQuery(boolean alwaysQuery) {
		this.alwaysQuery = alwaysQuery;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
}
