/*
 * Runnable that sends a text message to one openId using the seller app id and secret from
 * SysConstants. The token comes from WeixinUtil.getSellerAccessToken rather than getAccessToken.
 * As in the other senders, it makes up to three attempts with one token, and an exception is
 * logged with the openId.
 */
package com.pelronex.subsystem.common.util;

import org.apache.log4j.Logger;

public class SendSellerMessageByOpenIdThread implements Runnable {

	private static final Logger log=Logger.getLogger(SendSellerMessageByOpenIdThread.class);
	private String aFrom;
	
	private String openId;
	private String msg;
	
	public SendSellerMessageByOpenIdThread(String aFrom,String openId,String msg) {
		this.aFrom=aFrom;
		this.openId=openId;
		this.msg=msg;
	}

	
	public void run() {
		try {
			
			log.info("发送信息:openId="+openId+",msg="+msg+"SysConstants.WP_APPID="+SysConstants.WP_APPID_SELLER);
			
			String accessToken=WeixinUtil.getSellerAccessToken(SysConstants.WP_APPID_SELLER,SysConstants.WP_APPSECRET_SELLER);
			boolean res=WeixinUtil.sendMessageByOpenId(accessToken,openId,msg);
			// The second and third attempts run only if the previous one returned false.
			if(!res){
				res=WeixinUtil.sendMessageByOpenId(accessToken,openId,msg);
				if(!res){
					res=WeixinUtil.sendMessageByOpenId(accessToken,openId,msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error("根据OpenId发送信息出错！ openId:"+openId);
		}
		
	}


}
