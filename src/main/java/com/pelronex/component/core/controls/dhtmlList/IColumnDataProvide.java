package com.pelronex.component.core.controls.dhtmlList;

/**
 * 列数据提供者：为表格某一行的某一列给出显示值。
 * 返回 null 时由 PagedListGrid 按属性名从行数据中读取。
 */
public interface IColumnDataProvide {

	/**
	 * @param rowData 行数据（实体或 Object[]）
	 * @param columnName 列名
	 * @return 列的显示值，null 表示使用默认取值
	 */
	String getColumnData(Object rowData, String columnName);
}
