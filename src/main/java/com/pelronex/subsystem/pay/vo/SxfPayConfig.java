/*
 * Holds four payment settings as plain properties. Each getter returns exactly what its setter
 * stored, with no defaults, checks or derived values. Any field left unset reads back as null.
 */
package com.pelronex.subsystem.pay.vo;

/**
 * 随行付支付配置
 * orgId 机构号,key 接入密钥,url 商户入网接口地址,tradeUrl 交易接口地址
 */
public class SxfPayConfig {

	private String orgId;
	private String key;
	private String url;
	private String tradeUrl;

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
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

	public String getTradeUrl() {
		return tradeUrl;
	}

	public void setTradeUrl(String tradeUrl) {
		this.tradeUrl = tradeUrl;
	}
}
