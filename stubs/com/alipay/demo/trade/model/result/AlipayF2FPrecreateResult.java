// Stand-in for the Alipay face-to-face (F2F) demo SDK (not served by any registry): only the members this project calls; the real calls go through alipay-sdk-java.
package com.alipay.demo.trade.model.result;

import com.alipay.api.response.AlipayTradePrecreateResponse;
import com.alipay.demo.trade.model.TradeStatus;

/**
 * 当面付预下单结果: 交易状态与支付宝返回
 */
public class AlipayF2FPrecreateResult {

	private TradeStatus tradeStatus;

	private AlipayTradePrecreateResponse response;

	public AlipayF2FPrecreateResult(AlipayTradePrecreateResponse response) {
		this.response = response;
	}

	public TradeStatus getTradeStatus() {
		return tradeStatus;
	}

	public void setTradeStatus(TradeStatus tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

	public AlipayTradePrecreateResponse getResponse() {
		return response;
	}

	public void setResponse(AlipayTradePrecreateResponse response) {
		this.response = response;
	}
}
