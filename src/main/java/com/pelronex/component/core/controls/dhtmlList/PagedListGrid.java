/*
 * Binds posStart, count and columns from a dhtmlx grid request, turns them into a PagedList query
 * window through loadPagedList, and after the query importData converts the PagedList's rows into
 * maps of an "id" and a list of cell strings, which toJSONString serialises. Rows may be Object[]
 * arrays, Maps or beans: arrays are read by position, Maps by key and beans through a Spring
 * BeanWrapper. importData has to run before toJSONString, or the output holds no rows. Every cell
 * becomes a string, with null as empty text and Date values in DATE_FORMAT.
 */
package com.pelronex.component.core.controls.dhtmlList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONAware;
import com.pelronex.component.core.model.PagedList;

/**
 * dhtmlx grid 分页数据模型。
 * 作为控制器参数由 Spring MVC 从请求绑定：posStart（起始行）、count（每页条数）、
 * columns（逗号分隔的列名，如 columns=id,name,mobile）。
 * 输出 JSON：{"total_count":N,"pos":start,"rows":[{"id":..,"data":[...]}]}
 */
public class PagedListGrid implements JSONAware {

	/**
	 * Used only by format; a new SimpleDateFormat is built on each call because that class keeps
	 * mutable state and cannot be shared between threads.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	// 请求参数
	private int posStart;
	private int count;
	private String columns;

	// 结果
	private int totalCount;
	/**
	 * Offset echoed back to the grid: the PagedList's start after a query, or the unclamped
	 * posStart when importData received null.
	 */
	private int pos;
	/**
	 * Each row map holds "id" and then "data"; the LinkedHashMap keeps that key order in the JSON.
	 */
	private List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

	public int getPosStart() {
		return posStart;
	}

	public void setPosStart(int posStart) {
		this.posStart = posStart;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getColumns() {
		return columns;
	}

	public void setColumns(String columns) {
		this.columns = columns;
	}

	/**
	 * 按请求的 posStart/count 生成分页对象（count 未给时用 PagedList 的默认条数）
	 */
	public PagedList loadPagedList() {
		PagedList paged = new PagedList();
		// A negative posStart is clamped to 0, and a count of 0 or less keeps PagedList's own
		// limit.
		paged.setStart(posStart < 0 ? 0 : posStart);
		if (count > 0) {
			paged.setLimit(count);
		}
		return paged;
	}

	public void importData(PagedList paged) {
		importData(paged, null);
	}

	/**
	 * 导入分页结果；provider 非空时先由它取列值，返回 null 再按属性名读取
	 */
	public void importData(PagedList paged, IColumnDataProvide provider) {
		// Rows are replaced rather than appended, so a second importData call keeps only the
		// second result.
		rows = new ArrayList<Map<String, Object>>();
		if (paged == null) {
			totalCount = 0;
			pos = posStart;
			return;
		}
		totalCount = paged.getRowCount();
		pos = paged.getStart();
		List list = paged.getList();
		if (list == null) {
			return;
		}
		// An empty array here means no columns were requested, which changes how Object[] rows are
		// emitted below.
		String[] cols = parseColumns();
		int index = 0;
		for (Object rowData : list) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			Object id = readRowId(rowData);
			// A row without an id is numbered by its place in the whole result: with pos 20, the
			// third row (index 2) gets id "22".
			row.put("id", id == null ? String.valueOf(pos + index) : format(id));
			List<String> data = new ArrayList<String>();
			// With no columns requested, an Object[] row is emitted whole in array order, while a
			// Map or bean row gets an empty data list, because the loop below then runs zero
			// times.
			if (cols.length == 0 && rowData instanceof Object[]) {
				for (Object v : (Object[]) rowData) {
					data.add(format(v));
				}
			} else {
				for (int i = 0; i < cols.length; i++) {
					// A non-null string from the provider wins, and null falls back to reading the
					// row, so a provider only needs to handle the columns it overrides.
					String value = provider == null ? null : provider.getColumnData(rowData, cols[i]);
					data.add(value != null ? value : format(readColumn(rowData, cols[i], i)));
				}
			}
			row.put("data", data);
			rows.add(row);
			index++;
		}
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getPos() {
		return pos;
	}

	public List<Map<String, Object>> getRows() {
		return rows;
	}

	/**
	 * dhtmlx grid JSON
	 */
	public String toJSONString() {
		Map<String, Object> json = new LinkedHashMap<String, Object>();
		json.put("total_count", totalCount);
		json.put("pos", pos);
		json.put("rows", rows);
		return JSON.toJSONString(json);
	}

	@Override
	public String toString() {
		return toJSONString();
	}

	private String[] parseColumns() {
		// Null or blank input yields no columns.
		if (columns == null || columns.trim().length() == 0) {
			return new String[0];
		}
		// split drops trailing empty entries ("a,b," gives two columns) but keeps inner ones
		// ("a,,b" gives an empty name), which reads as null for Map and bean rows.
		String[] cols = columns.split(",");
		for (int i = 0; i < cols.length; i++) {
			cols[i] = cols[i].trim();
		}
		return cols;
	}

	/** 行主键：实体/Map 取 id，Object[] 取第一个元素 */
	private Object readRowId(Object rowData) {
		if (rowData instanceof Object[]) {
			Object[] arr = (Object[]) rowData;
			// An empty array has no id, so the row falls back to its positional id.
			return arr.length > 0 ? arr[0] : null;
		}
		return readProperty(rowData, "id");
	}

	/** 列值：Object[] 按列序号（列名为数字时按该下标），其余按属性名 */
	private Object readColumn(Object rowData, String column, int colIndex) {
		if (rowData instanceof Object[]) {
			Object[] arr = (Object[]) rowData;
			int idx = colIndex;
			// A numeric column name selects that array index, so columns=2,0 reads arr[2] and then
			// arr[0]; any other name uses the column's own position. An index past the end gives
			// null, which renders as an empty cell.
			if (column.matches("\\d+")) {
				idx = Integer.parseInt(column);
			}
			return idx < arr.length ? arr[idx] : null;
		}
		return readProperty(rowData, column);
	}

	private Object readProperty(Object rowData, String name) {
		if (rowData == null || name.length() == 0) {
			return null;
		}
		if (rowData instanceof Map) {
			// Map keys are looked up as given, so a Map row can still serve names that contain
			// dots or brackets.
			return ((Map) rowData).get(name);
		}
		// 只读行自身的属性，不读嵌套路径（a.b、a[0]）
		if (name.indexOf('.') >= 0 || name.indexOf('[') >= 0) {
			return null;
		}
		// A property that is missing, unreadable or whose getter throws gives null, so a bad
		// column name renders as an empty cell and the rest of the row is still built.
		try {
			BeanWrapper bw = PropertyAccessorFactory.forBeanPropertyAccess(rowData);
			if (bw.isReadableProperty(name)) {
				return bw.getPropertyValue(name);
			}
		} catch (RuntimeException e) {
			// 读取出错时按空值处理
		}
		return null;
	}

	private String format(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof Date) {
			return new SimpleDateFormat(DATE_FORMAT).format((Date) value);
		}
		return value.toString();
	}
}
