// Stand-in for the Alipay face-to-face (F2F) demo SDK (not served by any registry): only the members this project calls; the real calls go through alipay-sdk-java.
package com.alipay.demo.trade.service;

import com.alipay.demo.trade.model.builder.AlipayTradePayRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradePrecreateRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradeQueryRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradeRefundRequestBuilder;
import com.alipay.demo.trade.model.result.AlipayF2FPayResult;
import com.alipay.demo.trade.model.result.AlipayF2FPrecreateResult;
import com.alipay.demo.trade.model.result.AlipayF2FQueryResult;
import com.alipay.demo.trade.model.result.AlipayF2FRefundResult;

/**
 * 当面付交易服务
 */
public interface AlipayTradeService {

	/** 条码支付 */
	AlipayF2FPayResult tradePay(AlipayTradePayRequestBuilder builder);

	/** 交易查询 */
	AlipayF2FQueryResult queryTradeResult(AlipayTradeQueryRequestBuilder builder);

	/** 退款 */
	AlipayF2FRefundResult tradeRefund(AlipayTradeRefundRequestBuilder builder);

	/** 扫码支付预下单 */
	AlipayF2FPrecreateResult tradePrecreate(AlipayTradePrecreateRequestBuilder builder);
}
