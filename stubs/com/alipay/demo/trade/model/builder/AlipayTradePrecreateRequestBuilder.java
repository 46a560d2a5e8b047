// Stand-in for the Alipay face-to-face (F2F) demo SDK (not served by any registry): only the members this project calls; the real calls go through alipay-sdk-java.
package com.alipay.demo.trade.model.builder;

import com.alipay.demo.trade.model.ExtendParams;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 扫码支付预下单(alipay.trade.precreate)请求
 */
public class AlipayTradePrecreateRequestBuilder extends RequestBuilder {

	private String outTradeNo;//out_trade_no
	private String subject;//subject
	private String totalAmount;//total_amount
	private String undiscountableAmount;//undiscountable_amount
	private String sellerId;//seller_id
	private String body;//body
	private String storeId;//store_id
	private ExtendParams extendParams;//extend_params
	private String timeoutExpress;//timeout_express
	private String appAuthToken;
	private String notifyUrl;

	@Override
	public Map<String, Object> getBizContent() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		put(map, "out_trade_no", outTradeNo);
		put(map, "subject", subject);
		put(map, "total_amount", totalAmount);
		put(map, "undiscountable_amount", undiscountableAmount);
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

	public AlipayTradePrecreateRequestBuilder setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
		return this;
	}

	public AlipayTradePrecreateRequestBuilder setSubject(String subject) {
		this.subject = subject;
		return this;
	}

	public AlipayTradePrecreateRequestBuilder setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
		return this;
	}

	public AlipayTradePrecreateRequestBuilder setUndiscountableAmount(String undiscountableAmount) {
		this.undiscountableAmount = undiscountableAmount;
		return this;
	}

	public AlipayTradePrecreateRequestBuilder setSellerId(String sellerId) {
		this.sellerId = sellerId;
		return this;
	}

	public AlipayTradePrecreateRequestBuilder setBody(String body) {
		this.body = body;
		return this;
	}

	public AlipayTradePrecreateRequestBuilder setStoreId(String storeId) {
		this.storeId = storeId;
		return this;
	}

	public AlipayTradePrecreateRequestBuilder setExtendParams(ExtendParams extendParams) {
		this.extendParams = extendParams;
		return this;
	}

	public AlipayTradePrecreateRequestBuilder setTimeoutExpress(String timeoutExpress) {
		this.timeoutExpress = timeoutExpress;
		return this;
	}

	@Override
	public String getAppAuthToken() {
		return appAuthToken;
	}

	public AlipayTradePrecreateRequestBuilder setAppAuthToken(String appAuthToken) {
		this.appAuthToken = appAuthToken;
		return this;
	}

	@Override
	public String getNotifyUrl() {
		return notifyUrl;
	}

	public AlipayTradePrecreateRequestBuilder setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
		return this;
	}
}
