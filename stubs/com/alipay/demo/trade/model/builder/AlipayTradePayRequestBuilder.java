// Stand-in for the Alipay face-to-face (F2F) demo SDK (not served by any registry): only the members this project calls; the real calls go through alipay-sdk-java.
package com.alipay.demo.trade.model.builder;

import com.alipay.demo.trade.model.ExtendParams;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 条码支付(alipay.trade.pay)请求
 */
public class AlipayTradePayRequestBuilder extends RequestBuilder {

	private String outTradeNo;//out_trade_no
	private String authCode;//auth_code
	private String subject;//subject
	private String totalAmount;//total_amount
	private String sellerId;//seller_id
	private String body;//body
	private String storeId;//store_id
	private ExtendParams extendParams;//extend_params
	private String timeoutExpress;//timeout_express
	private String appAuthToken;

	@Override
	public Map<String, Object> getBizContent() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("scene", "bar_code");
		put(map, "out_trade_no", outTradeNo);
		put(map, "auth_code", authCode);
		put(map, "subject", subject);
		put(map, "total_amount", totalAmount);
		put(map, "seller_id", sellerId);
		put(map, "body", body);
		put(map, "store_id", storeId);
		if (extendParams != null && !extendParams.toMap().isEmpty()) {
			map.put("extend_params", extendParams.toMap());
		}
		put(map, "timeout_express", timeoutExpress);
		return map;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public AlipayTradePayRequestBuilder setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
		return this;
	}

	public AlipayTradePayRequestBuilder setAuthCode(String authCode) {
		this.authCode = authCode;
		return this;
	}

	public AlipayTradePayRequestBuilder setSubject(String subject) {
		this.subject = subject;
		return this;
	}

	public AlipayTradePayRequestBuilder setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
		return this;
	}

	public AlipayTradePayRequestBuilder setSellerId(String sellerId) {
		this.sellerId = sellerId;
		return this;
	}

	public AlipayTradePayRequestBuilder setBody(String body) {
		this.body = body;
		return this;
	}

	public AlipayTradePayRequestBuilder setStoreId(String storeId) {
		this.storeId = storeId;
		return this;
	}

	public AlipayTradePayRequestBuilder setExtendParams(ExtendParams extendParams) {
		this.extendParams = extendParams;
		return this;
	}

	public AlipayTradePayRequestBuilder setTimeoutExpress(String timeoutExpress) {
		this.timeoutExpress = timeoutExpress;
		return this;
	}

	@Override
	public String getAppAuthToken() {
		return appAuthToken;
	}

	public AlipayTradePayRequestBuilder setAppAuthToken(String appAuthToken) {
		this.appAuthToken = appAuthToken;
		return this;
	}
}
