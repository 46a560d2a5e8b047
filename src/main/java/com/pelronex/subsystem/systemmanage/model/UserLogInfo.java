/*
 * Holds the attributes of a logged-on user: identifiers, department codes and name, enterprise
 * codes, remote host and a list of right codes. Most accessors store and return values unchanged.
 * Two getters differ. getDeptQueryCode turns null into an empty string. getRightJsonArray builds
 * its text from the rights list each time it is called, without reading the rightJsonArray field.
 */
package com.pelronex.subsystem.systemmanage.model;

import java.util.ArrayList;
import java.util.List;

public class UserLogInfo {

    private String userSysId;

    private String userId;

    private String userName;

    private String deptCode;
    
    private String deptQueryCode;

    private String deptName;

    /**
     * The list starts empty, so getRightJsonArray works before setRights is ever called. If null
     * is passed to setRights, the loop in getRightJsonArray throws NullPointerException.
     */
    private List<String> rights = new ArrayList<String>();
    
    private String rightJsonArray;

    private String etype;
    private String parentEcode;
    private String ecode;
    private String remoteHost;
    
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
		// Because null becomes "", this getter never returns null, unlike the other getters of
		// this class.
		return deptQueryCode==null?"":deptQueryCode;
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

	/**
	 * Returns the stored list itself, so a caller that adds or removes items changes this object's
	 * rights.
	 */
	public List<String> getRights() {
		return rights;
	}
	public void setRights(List<String> rights) {
		this.rights = rights;
	}
	/**
	 * 返回权限列表：用逗号分隔，每项带单引号。
	 */
	public String getRightJsonArray() {
		
		// Each item is wrapped in single quotes exactly as it is, with no escaping. For example,
		// rights [A, B] gives 'A','B', and an empty list gives "".
		String preToken ="'";
		String postToken ="'";
		
		StringBuilder rights = new StringBuilder();
		int index =0;
		for(String rt:this.rights){
			rights.append(preToken).append(rt).append(postToken);
			// A comma follows every item except the last. With 3 items, commas are added after
			// index 0 and index 1 only.
			if(index <this.rights.size() -1 ){
				rights.append(",");
			}
			index ++;
			
		}
		return rights.toString();
	}
	public String getEtype() {
		return etype;
	}
	public void setEtype(String etype) {
		this.etype = etype;
	}
	public String getParentEcode() {
		return parentEcode;
	}
	public void setParentEcode(String parentEcode) {
		this.parentEcode = parentEcode;
	}
	public String getEcode() {
		return ecode;
	}
	public void setEcode(String ecode) {
		this.ecode = ecode;
	}
	public String getRemoteHost() {
		return remoteHost;
	}
	public void setRemoteHost(String remoteHost) {
		this.remoteHost = remoteHost;
	}
    
}
