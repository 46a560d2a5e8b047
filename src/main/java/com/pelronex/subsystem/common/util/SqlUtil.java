/*
 * Turns a plain query into a MySQL paging query by appending a limit clause built from a page
 * number and a page size.
 */
package com.pelronex.subsystem.common.util;

import com.pelronex.subsystem.exception.BusinessException;

import org.apache.commons.lang.StringUtils;

public class SqlUtil {

	
	/**
	 * 1、参数暂不处理sql注入的问题
	 * 2、暂时只支持mysql查询
	 * 3、mysql分页
	 * @param sql
	 * @param pageStr
	 * @param pageSizeStr
	 * @return
	 * @throws Exception 
	 */
	public static String genPagingQuerySql(String sql,String pageStr,String pageSizeStr) throws Exception{
		String rsSql="";
		// A blank query returns an empty string and skips the page checks.
		if(StringUtils.isBlank(sql)){
			return rsSql;
		}
		if(StringUtils.isBlank(pageStr) || !NumberUtil.isInteger(pageStr)){
			throw new BusinessException("page 页码需是非空的正整数");
		}
		if(StringUtils.isBlank(pageSizeStr) || !NumberUtil.isInteger(pageSizeStr)){
			throw new BusinessException("pageSize 每页查询数需是非空的正整数");
		}
		int page=Integer.valueOf(pageStr);
		int pageSize=Integer.valueOf(pageSizeStr);
		// The offset is (page-1)*pageSize. For page 3 and size 10 this appends " limit 20,10",
		// which skips 20 rows and returns 10.
		rsSql=sql+" limit "+(page-1)*pageSize +","+pageSize;
		return rsSql;
	}
	
	
	
}
