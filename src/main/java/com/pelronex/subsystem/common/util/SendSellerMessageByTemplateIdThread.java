/*
 * Runnable that sends a template message to one openId for the seller app. The access token always
 * comes from the seller app id and secret in SysConstants, under a fixed first key, so callers
 * supply only the template id, openId, link URL and data. Delivery makes up to three attempts,
 * stopping at the first true result.
 */
package com.pelronex.subsystem.common.util;

import java.util.Map;

import org.apache.log4j.Logger;

public class SendSellerMessageByTemplateIdThread implements Runnable {

	private static final Logger log=Logger.getLogger(SendSellerMessageByTemplateIdThread.class);
	private String templateId;
	private String openId;
	private String url;
	
	private Map data;
	
	public SendSellerMessageByTemplateIdThread(String templateId,String openId,String url,Map data) {
		this.templateId=templateId;
		this.openId=openId;
		this.url=url;
		
		this.data=data;
	}
	
	public void run() {
		try {
			
			
			log.info("发送信息:openId="+openId+",templateId="+templateId+",SysConstants.WP_APPID_SELLER="+SysConstants.WP_APPID_SELLER);
			
			// Using the constants here means every instance of this class sends through the same
			// seller account.
			String accessToken=WeixinUtil.getAccessToken("EDGEMAN_SELLER",SysConstants.WP_APPID_SELLER, SysConstants.WP_APPSECRET_SELLER);
			boolean res=WeixinUtil.sendMessageByTemplateId(accessToken,openId,templateId,url,data);
			if(!res){
				res=WeixinUtil.sendMessageByTemplateId(accessToken,openId,templateId,url,data);
				if(!res){
					res=WeixinUtil.sendMessageByTemplateId(accessToken,openId,templateId,url,data);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error("根据templateId发送信息出错！templateId:"+templateId+",openId:"+openId);
		}
		
	}

}
