/*
 * Runnable that sends a call-waiter request for one place to two servers, one after the other,
 * through DwrPushUtil.pushPlaceIdCallWaiter. The place id, credentials, call type and sell id are
 * captured when the object is built. The seller web URL is posted first, then the push web URL.
 * Both calls share one try, so an exception from the first call skips the second.
 */
package com.pelronex.subsystem.common.util;

import org.apache.log4j.Logger;

public class PushPlaceIdCallWaiterThread implements Runnable  {

	private static final Logger logger=Logger.getLogger(PushPlaceIdCallWaiterThread.class);
	
	String placeId=null;
	String userName=null;
	String password=null;
	String callType=null;
	String sellId=null;
	public PushPlaceIdCallWaiterThread(String placeId,String userName,String password,String callType,String sellId) {
			this.placeId=placeId;
			this.userName=userName;
			this.password=password;
			this.callType=callType;
			this.sellId=sellId;
	}

	
	public void run() {
		try {
			// The d parameter is the current time in milliseconds, so each request URL differs
			// from the last.
			String url_post =SysConstants.SELLER_WEB_URL+"/syndata/callWaiter?d="+System.currentTimeMillis();
			DwrPushUtil.pushPlaceIdCallWaiter(url_post,placeId,userName,password,callType,sellId);
			url_post =SysConstants.PUSH_WEB_URL+"/push/callWaiter?d="+System.currentTimeMillis();
			DwrPushUtil.pushPlaceIdCallWaiter(url_post,placeId,userName,password,callType,sellId);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("呼叫服务员:桌子编号Id="+placeId);
		}
		
	}

}
