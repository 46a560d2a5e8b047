// Stand-in for the Alipay face-to-face (F2F) demo SDK (not served by any registry): only the members this project calls; the real calls go through alipay-sdk-java.
package com.alipay.demo.trade.model.result;

import com.alipay.api.response.AlipayTradeQueryResponse;
import com.alipay.demo.trade.model.TradeStatus;

/**
 * 当面付交易查询结果: 交易状态与支付宝返回
 */
public class AlipayF2FQueryResult {

	private TradeStatus tradeStatus;

	private AlipayTradeQueryResponse response;

	public AlipayF2FQueryResult(AlipayTradeQueryResponse response) {
		this.response = response;
	}

	public TradeStatus getTradeStatus() {
		return tradeStatus;
	}

	public void setTradeStatus(TradeStatus tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

	public AlipayTradeQueryResponse getResponse() {
		return response;
	}

	public void setResponse(AlipayTradeQueryResponse response) {
		this.response = response;
	}
}
