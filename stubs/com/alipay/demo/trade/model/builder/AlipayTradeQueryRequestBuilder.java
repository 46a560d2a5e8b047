// Stand-in for the Alipay face-to-face (F2F) demo SDK (not served by any registry): only the members this project calls; the real calls go through alipay-sdk-java.
package com.alipay.demo.trade.model.builder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 交易查询(alipay.trade.query)请求
 */
public class AlipayTradeQueryRequestBuilder extends RequestBuilder {

	private String outTradeNo;//out_trade_no
	private String appAuthToken;

	@Override
	public Map<String, Object> getBizContent() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		put(map, "out_trade_no", outTradeNo);
		return map;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public AlipayTradeQueryRequestBuilder setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
		return this;
	}

	@Override
	public String getAppAuthToken() {
		return appAuthToken;
	}

	public AlipayTradeQueryRequestBuilder setAppAuthToken(String appAuthToken) {
		this.appAuthToken = appAuthToken;
		return this;
	}
}
