// Stand-in for the Alipay face-to-face (F2F) demo SDK (not served by any registry): only the members this project calls; the real calls go through alipay-sdk-java.
package com.alipay.demo.trade.service.impl;

import com.alibaba.fastjson.JSON;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.AlipayRequest;
import com.alipay.api.AlipayResponse;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayTradeCancelRequest;
import com.alipay.api.request.AlipayTradePayRequest;
import com.alipay.api.request.AlipayTradePrecreateRequest;
import com.alipay.api.request.AlipayTradeQueryRequest;
import com.alipay.api.request.AlipayTradeRefundRequest;
import com.alipay.api.response.AlipayTradeCancelResponse;
import com.alipay.api.response.AlipayTradePayResponse;
import com.alipay.api.response.AlipayTradePrecreateResponse;
import com.alipay.api.response.AlipayTradeQueryResponse;
import com.alipay.api.response.AlipayTradeRefundResponse;
import com.alipay.demo.trade.config.Configs;
import com.alipay.demo.trade.model.TradeStatus;
import com.alipay.demo.trade.model.builder.AlipayTradePayRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradePrecreateRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradeQueryRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradeRefundRequestBuilder;
import com.alipay.demo.trade.model.result.AlipayF2FPayResult;
import com.alipay.demo.trade.model.result.AlipayF2FPrecreateResult;
import com.alipay.demo.trade.model.result.AlipayF2FQueryResult;
import com.alipay.demo.trade.model.result.AlipayF2FRefundResult;
import com.alipay.demo.trade.service.AlipayTradeService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 当面付交易服务: 经 alipay-sdk-java 的 DefaultAlipayClient 调用支付宝网关(Configs.getOpenApiDomain())
 */
public class AlipayTradeServiceImpl implements AlipayTradeService {

	private static final Logger log = LoggerFactory.getLogger(AlipayTradeServiceImpl.class);

	private static final String SUCCESS = "10000";//业务处理成功
	private static final String PAYING = "10003";//等待用户付款
	private static final String ERROR = "20000";//系统异常

	private final AlipayClient client;

	/**
	 * In this stub the builder has no setters: build always takes the gateway, appid, keys and
	 * sign type from Configs. In the demo SDK, each of these can be set on the builder, and
	 * Configs fills only those left unset.
	 */
	public static class ClientBuilder {

		public AlipayTradeService build() {
			return new AlipayTradeServiceImpl(new DefaultAlipayClient(Configs.getOpenApiDomain(), Configs.getAppid(),
					Configs.getPrivateKey(), "json", "utf-8", Configs.getAlipayPublicKey(), Configs.getSignType()));
		}
	}

	private AlipayTradeServiceImpl(AlipayClient client) {
		this.client = client;
	}

	@Override
	public AlipayF2FPayResult tradePay(AlipayTradePayRequestBuilder builder) {
		AlipayTradePayRequest request = new AlipayTradePayRequest();
		request.setBizContent(builder.toJsonString());
		if (hasText(builder.getAppAuthToken())) {
			request.putOtherTextParam("app_auth_token", builder.getAppAuthToken());
		}
		AlipayTradePayResponse response = execute(request);

		AlipayF2FPayResult result = new AlipayF2FPayResult(response);
		if (response != null && SUCCESS.equals(response.getCode())) {
			result.setTradeStatus(TradeStatus.SUCCESS);
		} else if (response != null && PAYING.equals(response.getCode())) {
			//等待用户付款: 轮询查询, 仍未成功则撤销
			AlipayTradeQueryResponse queryResponse = loopQuery(builder.getOutTradeNo(), builder.getAppAuthToken());
			checkQueryAndCancel(builder.getOutTradeNo(), builder.getAppAuthToken(), result, queryResponse);
		} else if (tradeError(response)) {
			//系统异常: 查询一次, 未成功则撤销
			AlipayTradeQueryResponse queryResponse = query(builder.getOutTradeNo(), builder.getAppAuthToken());
			checkQueryAndCancel(builder.getOutTradeNo(), builder.getAppAuthToken(), result, queryResponse);
		} else {
			//明确失败
			result.setTradeStatus(TradeStatus.FAILED);
		}
		return result;
	}

	@Override
	public AlipayF2FQueryResult queryTradeResult(AlipayTradeQueryRequestBuilder builder) {
		AlipayTradeQueryResponse response = query(builder.getOutTradeNo(), builder.getAppAuthToken());
		AlipayF2FQueryResult result = new AlipayF2FQueryResult(response);
		result.setTradeStatus(status(response));
		return result;
	}

	@Override
	public AlipayF2FRefundResult tradeRefund(AlipayTradeRefundRequestBuilder builder) {
		AlipayTradeRefundRequest request = new AlipayTradeRefundRequest();
		request.setBizContent(builder.toJsonString());
		if (hasText(builder.getAppAuthToken())) {
			request.putOtherTextParam("app_auth_token", builder.getAppAuthToken());
		}
		AlipayTradeRefundResponse response = execute(request);
		AlipayF2FRefundResult result = new AlipayF2FRefundResult(response);
		result.setTradeStatus(status(response));
		return result;
	}

	@Override
	public AlipayF2FPrecreateResult tradePrecreate(AlipayTradePrecreateRequestBuilder builder) {
		AlipayTradePrecreateRequest request = new AlipayTradePrecreateRequest();
		request.setBizContent(builder.toJsonString());
		request.setNotifyUrl(builder.getNotifyUrl());
		if (hasText(builder.getAppAuthToken())) {
			request.putOtherTextParam("app_auth_token", builder.getAppAuthToken());
		}
		AlipayTradePrecreateResponse response = execute(request);
		AlipayF2FPrecreateResult result = new AlipayF2FPrecreateResult(response);
		result.setTradeStatus(status(response));
		return result;
	}

	private AlipayTradeQueryResponse query(String outTradeNo, String appAuthToken) {
		Map<String, Object> biz = new HashMap<String, Object>();
		biz.put("out_trade_no", outTradeNo);
		AlipayTradeQueryRequest request = new AlipayTradeQueryRequest();
		request.setBizContent(JSON.toJSONString(biz));
		if (hasText(appAuthToken)) {
			request.putOtherTextParam("app_auth_token", appAuthToken);
		}
		return execute(request);
	}

	private AlipayTradeQueryResponse loopQuery(String outTradeNo, String appAuthToken) {
		AlipayTradeQueryResponse response = null;
		for (int i = 0; i < Configs.getMaxQueryRetry(); i++) {
			sleep(Configs.getQueryDuration());
			response = query(outTradeNo, appAuthToken);
			if (response != null && (paid(response) || !SUCCESS.equals(response.getCode())
					|| "TRADE_CLOSED".equals(response.getTradeStatus()))) {
				break;
			}
		}
		return response;
	}

	private void checkQueryAndCancel(String outTradeNo, String appAuthToken, AlipayF2FPayResult result,
			AlipayTradeQueryResponse queryResponse) {
		if (paid(queryResponse)) {
			result.setTradeStatus(TradeStatus.SUCCESS);
			result.setResponse(toPayResponse(queryResponse));
			return;
		}
		AlipayTradeCancelResponse cancelResponse = cancel(outTradeNo, appAuthToken);
		result.setTradeStatus(tradeError(cancelResponse) ? TradeStatus.UNKNOWN : TradeStatus.FAILED);
	}

	private AlipayTradeCancelResponse cancel(String outTradeNo, String appAuthToken) {
		Map<String, Object> biz = new HashMap<String, Object>();
		biz.put("out_trade_no", outTradeNo);
		AlipayTradeCancelResponse response = null;
		for (int i = 0; i < Configs.getMaxCancelRetry(); i++) {
			if (i > 0) {
				sleep(Configs.getCancelDuration());
			}
			AlipayTradeCancelRequest request = new AlipayTradeCancelRequest();
			request.setBizContent(JSON.toJSONString(biz));
			if (hasText(appAuthToken)) {
				request.putOtherTextParam("app_auth_token", appAuthToken);
			}
			response = execute(request);
			if (response != null && SUCCESS.equals(response.getCode())) {
				break;
			}
			//仅在支付宝要求重试时重试
			if (response != null && !"Y".equals(response.getRetryFlag())) {
				break;
			}
		}
		return response;
	}

	/** 查询结果为支付成功 */
	private static boolean paid(AlipayTradeQueryResponse response) {
		return response != null && SUCCESS.equals(response.getCode())
				&& ("TRADE_SUCCESS".equals(response.getTradeStatus()) || "TRADE_FINISHED".equals(response.getTradeStatus()));
	}

	private static AlipayTradePayResponse toPayResponse(AlipayTradeQueryResponse q) {
		AlipayTradePayResponse p = new AlipayTradePayResponse();
		p.setCode(q.getCode());
		p.setMsg(q.getMsg());
		p.setSubCode(q.getSubCode());
		p.setSubMsg(q.getSubMsg());
		p.setBody(q.getBody());
		p.setParams(q.getParams());
		p.setTradeNo(q.getTradeNo());
		p.setOutTradeNo(q.getOutTradeNo());
		p.setBuyerLogonId(q.getBuyerLogonId());
		p.setBuyerUserId(q.getBuyerUserId());
		p.setTotalAmount(q.getTotalAmount());
		p.setReceiptAmount(q.getReceiptAmount());
		p.setBuyerPayAmount(q.getBuyerPayAmount());
		p.setPointAmount(q.getPointAmount());
		p.setInvoiceAmount(q.getInvoiceAmount());
		p.setGmtPayment(q.getSendPayDate());
		p.setFundBillList(q.getFundBillList());
		p.setStoreName(q.getStoreName());
		p.setDiscountGoodsDetail(q.getDiscountGoodsDetail());
		p.setVoucherDetailList(q.getVoucherDetailList());
		return p;
	}

	/** 10000 成功; 无返回或 20000 系统异常为未知; 其余为失败 */
	private static TradeStatus status(AlipayResponse response) {
		if (response != null && SUCCESS.equals(response.getCode())) {
			return TradeStatus.SUCCESS;
		}
		return tradeError(response) ? TradeStatus.UNKNOWN : TradeStatus.FAILED;
	}

	private static boolean tradeError(AlipayResponse response) {
		return response == null || ERROR.equals(response.getCode());
	}

	private static boolean hasText(String s) {
		return s != null && s.length() > 0;
	}

	private <T extends AlipayResponse> T execute(AlipayRequest<T> request) {
		try {
			T response = client.execute(request);
			if (response != null) {
				log.info(request.getApiMethodName() + " 返回: " + response.getBody());
			}
			return response;
		} catch (AlipayApiException e) {
			log.error(request.getApiMethodName() + " 调用失败", e);
			return null;
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
