/*
 * Runnable that sends a template message to one openId. It fetches an access token keyed by bfrom,
 * appId and appsecret, then calls WeixinUtil.sendMessageByTemplateId with the template id, the
 * link URL and the data map. Unlike the plain-text sender, bfrom here selects the token rather
 * than only labelling errors.
 */
package com.pelronex.subsystem.common.util;

import java.util.Map;

import org.apache.log4j.Logger;

public class SendMessageByTemplateIdThread implements Runnable {

	private static final Logger log=Logger.getLogger(SendMessageByTemplateIdThread.class);
	private String templateId;
	private String appId;
	private String bfrom;
	private String appsecret;
	
	private String openId;
	private String url;
	
	/**
	 * This is a raw Map, so the shape of its keys and values is left to
	 * WeixinUtil.sendMessageByTemplateId.
	 */
	private Map data;
	
	public SendMessageByTemplateIdThread(String templateId,String bfrom,String appId,String appsecret,String openId,String url,Map data) {
		this.templateId=templateId;
		this.bfrom=bfrom;
		this.appId=appId;
		this.appsecret=appsecret;
		
		this.openId=openId;
		this.url=url;
		
		this.data=data;
	}
	
	public void run() {
		try {
			log.info("发送信息:openId="+openId+",templateId="+templateId+",bfrom="+bfrom+"appId="+appId);
			String accessToken=WeixinUtil.getAccessToken(bfrom,appId, appsecret);
			boolean res=WeixinUtil.sendMessageByTemplateId(accessToken,openId,templateId,url,data);
			// The token is fetched once and reused, so a retry after false does not renew it.
			// Three false results end silently.
			if(!res){
				res=WeixinUtil.sendMessageByTemplateId(accessToken,openId,templateId,url,data);
				if(!res){
					res=WeixinUtil.sendMessageByTemplateId(accessToken,openId,templateId,url,data);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error("根据templateId发送信息出错！templateId:"+templateId+",openId:"+openId+",bfrom="+bfrom+"appId="+appId);
		}
		
	}

}
