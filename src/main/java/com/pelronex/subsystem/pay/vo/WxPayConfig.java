/*
 * Mutable holder for one set of payment settings. Values pass through unchanged, so url must
 * already end with the slash the class comment expects when setUrl is called.
 */
package com.pelronex.subsystem.pay.vo;

/**
 * 微信支付(服务商)配置
 * appId 公众号,mchId 商户号,key API密钥,url 支付接口地址(以/结尾)
 */
public class WxPayConfig {

	private String appId;
	private String mchId;
	private String key;
	private String url;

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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
