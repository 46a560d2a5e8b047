/*
 * Carries two page settings, the logon page and the page shown after a successful logon, as
 * unvalidated strings that stay null until set.
 */
package com.pelronex.subsystem.systemmanage.model;

public class SystemManagerConfig {

	private String logonPage;
	private String logonSuccessPage;

	public String getLogonPage() {
		return logonPage;
	}
	public void setLogonPage(String logonPage) {
		this.logonPage = logonPage;
	}
	public String getLogonSuccessPage() {
		return logonSuccessPage;
	}
	public void setLogonSuccessPage(String logonSuccessPage) {
		this.logonSuccessPage = logonSuccessPage;
	}


}
