/*
 * Value holder that pairs a target URL with the form fields InternalcallClient.callTrans posts to
 * it.
 */
package com.xh.app.internalcall;

import org.apache.commons.httpclient.NameValuePair;

public class InternalcallRequest
{
	
	private String url;
	
	/**
	 * Posted as the request body in array order; InternalcallClient.transformer fills it from a
	 * map.
	 */
	private NameValuePair[] paramers;

	public String getUrl() {
		return url;
	}

	public InternalcallRequest()
	{
		
	}
	public InternalcallRequest(String url,NameValuePair[] paramers)
	{
		this.url = url;
		this.paramers=paramers;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}

	public NameValuePair[] getParamers() {
		return paramers;
	}

	public void setParamers(NameValuePair[] paramers) {
		this.paramers = paramers;
	}
}
