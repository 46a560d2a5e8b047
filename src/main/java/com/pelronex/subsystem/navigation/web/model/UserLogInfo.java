/*
 * Holds a logged-in user's ids, department code, query code and name, a type flag and a list of
 * right codes. Most members are plain getters and setters. Two getters derive their result:
 * getDeptQueryCode turns null into an empty string, and getRightJsonArray builds its text from the
 * rights list rather than returning the rightJsonArray field.
 */
package com.pelronex.subsystem.navigation.web.model;

import java.util.ArrayList;
import java.util.List;

public class UserLogInfo {

	private String userSysId;
	private String userId;
	private String userName;
	private String deptCode;
	private String deptQueryCode;
	private String deptName;
	private String rightJsonArray;
	private String etype;// e级别标识
	/**
	 * Starts as an empty list, so getRightJsonArray yields "" until rights are added; the loop
	 * there needs this list to be non-null.
	 */
	private List<String> rights = new ArrayList<String>();

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getDeptQueryCode() {
		// Callers get "" instead of null, so string operations on the result need no null check.
		return (deptQueryCode == null) ? "" : deptQueryCode;
	}

	public void setDeptQueryCode(String deptQueryCode) {
		this.deptQueryCode = deptQueryCode;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getUserSysId() {
		return userSysId;
	}

	public void setUserSysId(String userSysId) {
		this.userSysId = userSysId;
	}

	public List<String> getRights() {
		return rights;
	}

	public void setRights(List<String> rights) {
		this.rights = rights;
	}

	/**
	 * Quotes each right in single quotes and joins them with commas, without brackets; for rights
	 * ["a","b"] the result is 'a','b'.
	 */
	public String getRightJsonArray() {
		StringBuilder rights = new StringBuilder();
		int index = 0;

		for (String rt : this.rights) {
			rights.append("'");
			rights.append(rt);
			rights.append("'");

			// Only items before the last get a comma, so for three rights index 0 and 1 add one
			// and index 2 does not.
			if (index < this.rights.size() - 1) {
				rights.append(",");
			}

			index++;
		}

		return rights.toString();
	}

	public String getEtype() {
		return etype;
	}

	public void setEtype(String etype) {
		this.etype = etype;
	}

}
