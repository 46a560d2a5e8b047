/*
 * Holds start-up account settings as plain string properties: a root account's identifier,
 * password, department and display name, plus a user name and an address type. Every field starts
 * as null, and each getter returns exactly what its setter last stored, with no checks or
 * defaults.
 */
package com.pelronex.subsystem.systemmanage.model;

public class SystemMamagerInitConfig {
	private String root ;
	private String rootpwd ;
	private String rootDept;
	private String rootName ;
	private String userName;
	private String addressType;
	
	public String getRootName() {
		return rootName;
	}
	public void setRootName(String rootName) {
		this.rootName = rootName;
	}
	public String getRoot() {
		return root;
	}
	public void setRoot(String root) {
		this.root = root;
	}
	public String getRootpwd() {
		return rootpwd;
	}
	public void setRootpwd(String rootpwd) {
		// The password is kept and returned as the plain String that was passed in.
		this.rootpwd = rootpwd;
	}
	public String getRootDept() {
		return rootDept;
	}
	public void setRootDept(String rootDept) {
		this.rootDept = rootDept;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getAddressType() {
		return addressType;
	}
	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}
	
}
