package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.util.SysConstants;

import java.util.Map;

/**
 * 常量
 *
 */
public class ConstantService {/** 指标、属性*/
	private Map indexTypeMap;

	/**分销商分润比率*/
	private Map proxyRatioMap;
	
	/** app参数 */
	private Map appMap;


	
	/**
	 * @return the indexTypeMap
	 */
	public Map getIndexTypeMap() {
		return indexTypeMap;
	}

	/**
	 * @param indexTypeMap the indexTypeMap to set
	 */
	public void setIndexTypeMap(Map indexTypeMap) {
		this.indexTypeMap = indexTypeMap;
	}

	/**
	 * @return the proxyRatioMap
	 */
	public Map getProxyRatioMap() {
		return proxyRatioMap;
	}

	/**
	 * @param proxyRatioMap the proxyRatioMap to set
	 */
	public void setProxyRatioMap(Map proxyRatioMap) {
		this.proxyRatioMap = proxyRatioMap;
	}

	/**
	 * @return the appMap
	 */
	public Map getAppMap() {
		return appMap;
	}

	/**
	 * @param appMap the appMap to set
	 */
	public void setAppMap(Map appMap) {
		this.appMap = appMap;
	}
	
	/**
	 * 获得app参数
	 * @param afrom
	 * @return
	 */
	public String [] getAppInfo(String afrom){
		if("-1".equals(afrom)){
			afrom="0";
		}
		String [] appInfo = new String [2] ;
		if(SysConstants.ATTENTION_FROM_SELLER.equals(afrom)){
			appInfo[0] = SysConstants.WP_APPID; 
			appInfo[1] = SysConstants.WP_APPSECRET; 
		}else if(SysConstants.ATTENTION_FROM_ESQ.equals(afrom)){
			Map appMap = (Map)this.getAppMap().get(afrom);
			appInfo[0] =  (String)appMap.get("appId");
			appInfo[1] =  (String)appMap.get("appsecret");
		}else{ //默认
			appInfo[0] = SysConstants.WP_APPID;
			appInfo[1] = SysConstants.WP_APPSECRET; 
		}
		return appInfo;
	}

}
