/*
 * Carries the three settings the class comment lists as plain properties. Nothing is checked or
 * defaulted, so unset fields read back as null.
 */
package com.pelronex.subsystem.pay.vo;

/**
 * 微信小程序支付配置
 * appId 小程序,mchId 商户号,key API密钥
 */
public class WxxcxPayConfig {

	private String appId;
	private String mchId;
	private String key;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getMchId() {
		return mchId;
	}

	public void setMchId(String mchId) {
		this.mchId = mchId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
