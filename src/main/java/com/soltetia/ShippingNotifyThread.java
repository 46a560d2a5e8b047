/*
 * Runnable that sends one shipping notification, built from nativeObj, for the account named by
 * ecode. run loads that account's configuration through CommonService and gets an access token
 * from its appid and secret. It then calls WxPayHelper.shippingNotify and, if that returns false,
 * retries once with a newly fetched token. The outcome is only logged and nothing is returned or
 * rethrown.
 */
package com.soltetia;

import com.pelronex.subsystem.common.service.CommonService;
import com.pelronex.subsystem.common.util.WeixinUtil;
import com.pelronex.subsystem.points.model.WxBaseConfEntity;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class ShippingNotifyThread implements Runnable {
	private static final Logger logger=Logger.getLogger(ShippingNotifyThread.class);
	private String ecode;
	private HashMap<String, String> nativeObj;
	private CommonService commonService;
	private WxPayHelper wxPayHelper;
	
	/**
	 * Keeps references to the arguments; nativeObj is logged and sent as given when run executes.
	 */
	public ShippingNotifyThread(String ecode,HashMap<String, String> nativeObj,WxPayHelper wxPayHelper,CommonService commonService)
	{
		this.ecode=ecode;
		this.nativeObj=nativeObj;
		this.commonService=commonService;
		this.wxPayHelper=wxPayHelper;
	}
	
	public void run() {
		try{
			logger.info("后台发货通知参数："+nativeObj.toString());
			// conf supplies the appid and secret used for every token request below.
			WxBaseConfEntity conf=commonService.getBaseConf(ecode);
			logger.info(ecode+":"+conf);
			boolean res = WxPayHelper.shippingNotify(WeixinUtil.getAccessToken(ecode,conf.getAppid(), conf.getSecret()), nativeObj);
			if(res){
				logger.info("后台发货通知成功！");
			}else {
				// 失败时重试一次
				res = WxPayHelper.shippingNotify(WeixinUtil.getAccessToken(ecode,conf.getAppid(), conf.getSecret()), nativeObj);
				if(res){
					logger.info("后台发货通知成功！");
				}else {
					logger.info("后台发货通知失败!");
				}
			}
		}catch(Exception e){
		   e.printStackTrace();
           logger.error("发货通知出错:"+e.getMessage());
         }
	}
}
