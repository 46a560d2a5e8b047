/*
 * Session-held view of a logged-on user, made Serializable so it can be kept as a session
 * attribute. It holds the same kind of data as UserLogInfo and adds a department id, a user
 * primary-key id and a channel type. getRightJsonArray builds its quoted, comma-joined text from
 * the rights list on every call. IsSysAdmin decides the administrator case from the user name and
 * user id alone.
 */
package com.pelronex.subsystem.systemmanage.web.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserSession implements Serializable {

    /**
     * Instances serialized under this value can be read back only while the value stays the same.
     * Changing it makes those stored instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String userId;

    private String userName;

    private String deptCode;
    
    private String deptQueryCode;
    

    private String deptName;

    private String deptId;
    
    private String userPkId;

    /**
     * The list starts empty, so the rights text is "" until rights are set.
     */
    private List<String> rights = new ArrayList<String>();
    private String rightJsonArray;
    private String eType;
    private String parentEcode;
    private String ecode;
    private String remoteHost;
    
    private String chnType;

    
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
	
	/**
	 * Unlike UserLogInfo.getDeptQueryCode, this getter returns null when the value has not been
	 * set.
	 */
	public String getDeptQueryCode() {
		return deptQueryCode;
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

	public String getUserPkId() {
		return userPkId;
	}
	public void setUserPkId(String userPkId) {
		this.userPkId = userPkId;
	}
	
	public List<String> getRights() {
		return rights;
	}
	public void setRights(List<String> rights) {
		this.rights = rights;
	}

	/**
	 * 返回权限列表，并提供给前台使用：用逗号分隔，并且带单引号作为一个字符串。
	 */
	public String getRightJsonArray() {
		
		// Items are joined with commas and each one is single-quoted verbatim. For example,
		// ["sys","rpt"] gives 'sys','rpt', and one item "x" gives 'x' with no comma.
		String preToken ="'";
		String postToken ="'";
		
		StringBuilder rights = new StringBuilder();
		int index =0;
		for(String rt:this.rights){
			rights.append(preToken).append(rt).append(postToken);
			if(index <this.rights.size() -1 ){
				rights.append(",");
			}
			index ++;
			
		}
		return rights.toString();
	}
	
	public String geteType() {
		return eType;
	}
	public void seteType(String eType) {
		this.eType = eType;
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
	
	/**
	 * Returns true only when both userName and userId are exactly "root", and the comparison is
	 * case-sensitive. Because the literal is the receiver of equals, a null field gives false
	 * instead of an exception.
	 */
	public boolean IsSysAdmin(){
		if("root".equals(this.userName) && "root".equals(this.userId))
			return true;
		return false;
	}
	public String getChnType() {
		return chnType;
	}
	public void setChnType(String chnType) {
		this.chnType = chnType;
	}
	public String getDeptId() {
		return deptId;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	
}
