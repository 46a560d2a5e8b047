/*
 * Runnable that sends a text message to one openId. It gets an access token from
 * WeixinUtil.getAccessToken, using a fixed first argument with the given appId and appsecret, then
 * calls sendMessageByOpenId. It makes up to three attempts in total with that same token. An
 * exception is logged with bfrom and openId.
 */
package com.pelronex.subsystem.common.util;

import org.apache.log4j.Logger;

public class SendMessageByOpenIdThread implements Runnable {

	private static final Logger log=Logger.getLogger(SendMessageByOpenIdThread.class);
	private String appId;
	private String bfrom;
	private String appsecret;
	
	private String openId;
	private String msg;
	
	public SendMessageByOpenIdThread(String bfrom,String appId,String appsecret,String openId,String msg) {
		
		this.bfrom=bfrom;
		this.appId=appId;
		this.appsecret=appsecret;
		
		this.openId=openId;
		this.msg=msg;
		
	}
	
	public void run() {
		try {
			log.info("发送信息:openId="+openId+",msg="+msg+"appId="+appId);
			String accessToken=WeixinUtil.getAccessToken("EDGEMAN_WPS",appId, appsecret);
			boolean res=WeixinUtil.sendMessageByOpenId(accessToken,openId,msg);
			// Each retry runs only after a false result, and a false result from the third attempt
			// is not reported anywhere.
			if(!res){
				res=WeixinUtil.sendMessageByOpenId(accessToken,openId,msg);
				if(!res){
					res=WeixinUtil.sendMessageByOpenId(accessToken,openId,msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error("根据OpenId发送信息出错！bfrom:"+bfrom+",openId:"+openId);
		}
		
	}

}
