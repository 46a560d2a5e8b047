/*
 * Runnable that pushes one order, identified by sellId and placeId, to a caller-supplied URL
 * through DwrPushUtil.pushSellInfoById. Any exception is printed and logged with the sell id and
 * is not rethrown, so the thread that runs it never sees a failure.
 */
package com.pelronex.subsystem.common.util;

import org.apache.log4j.Logger;

public class PushSellInfoThread implements Runnable  {

	private static final Logger logger=Logger.getLogger(PushSellInfoThread.class);
	
	
	String url=null;
	String sellId=null;
	String placeId=null;
	String userName=null;
	String password=null;
	
	public PushSellInfoThread(String url,String sellId,String placeId,String userName,String password) {
			
			this.sellId=sellId;
			this.userName=userName;
			this.password=password;
			this.placeId=placeId;
			this.url=url;
	}

	
	public void run() {
		try {
			DwrPushUtil.pushSellInfoById(url,sellId,placeId,userName,password);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("推送订单:Id="+sellId);
		}
		
	}

}
