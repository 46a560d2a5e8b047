// Stand-in for the Alipay face-to-face (F2F) demo SDK (not served by any registry): only the members this project calls; the real calls go through alipay-sdk-java.
package com.alipay.demo.trade.model.builder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 交易退款(alipay.trade.refund)请求
 */
public class AlipayTradeRefundRequestBuilder extends RequestBuilder {

	private String outTradeNo;//out_trade_no
	private String refundAmount;//refund_amount
	private String refundReason;//refund_reason
	private String outRequestNo;//out_request_no
	private String storeId;//store_id
	private String appAuthToken;

	@Override
	public Map<String, Object> getBizContent() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		put(map, "out_trade_no", outTradeNo);
		put(map, "refund_amount", refundAmount);
		put(map, "refund_reason", refundReason);
		put(map, "out_request_no", outRequestNo);
		put(map, "store_id", storeId);
		return map;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public AlipayTradeRefundRequestBuilder setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
		return this;
	}

	public AlipayTradeRefundRequestBuilder setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
		return this;
	}

	public AlipayTradeRefundRequestBuilder setRefundReason(String refundReason) {
		this.refundReason = refundReason;
		return this;
	}

	public AlipayTradeRefundRequestBuilder setOutRequestNo(String outRequestNo) {
		this.outRequestNo = outRequestNo;
		return this;
	}

	public AlipayTradeRefundRequestBuilder setStoreId(String storeId) {
		this.storeId = storeId;
		return this;
	}

	@Override
	public String getAppAuthToken() {
		return appAuthToken;
	}

	public AlipayTradeRefundRequestBuilder setAppAuthToken(String appAuthToken) {
		this.appAuthToken = appAuthToken;
		return this;
	}
}
