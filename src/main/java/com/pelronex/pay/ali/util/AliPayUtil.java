/*
 * Wraps Alipay face-to-face payment and open-platform calls made on a merchant's behalf: QR-code
 * pre-orders, barcode payments, trade queries, refunds, refund queries, cancel, close, and
 * exchanging an authorization code for an app auth token. Each public static method builds its own
 * trade service or AlipayClient from the Configs values loaded once in the static initializer. It
 * sends one request and flattens the outcome into a fresh Map. Result keys differ by method:
 * retCode/retMsg/tranSts for payment and refund, returnStatus/subMsg for cancel, close and refund
 * query. Callers must read the keys that match the method they called.
 */
package com.pelronex.pay.ali.util;

import com.alibaba.fastjson.JSON;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayOpenAuthTokenAppRequest;
import com.alipay.api.request.AlipayTradeCancelRequest;
import com.alipay.api.request.AlipayTradeCloseRequest;
import com.alipay.api.request.AlipayTradeFastpayRefundQueryRequest;
import com.alipay.api.response.AlipayOpenAuthTokenAppResponse;
import com.alipay.api.response.AlipayTradeCancelResponse;
import com.alipay.api.response.AlipayTradeCloseResponse;
import com.alipay.api.response.AlipayTradeFastpayRefundQueryResponse;
import com.alipay.api.response.AlipayTradePrecreateResponse;
import com.alipay.demo.trade.config.Configs;
import com.alipay.demo.trade.model.ExtendParams;
import com.alipay.demo.trade.model.builder.AlipayTradePayRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradePrecreateRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradeQueryRequestBuilder;
import com.alipay.demo.trade.model.builder.AlipayTradeRefundRequestBuilder;
import com.alipay.demo.trade.model.result.AlipayF2FPayResult;
import com.alipay.demo.trade.model.result.AlipayF2FPrecreateResult;
import com.alipay.demo.trade.model.result.AlipayF2FQueryResult;
import com.alipay.demo.trade.model.result.AlipayF2FRefundResult;
import com.alipay.demo.trade.service.AlipayTradeService;
import com.alipay.demo.trade.service.impl.AlipayTradeServiceImpl;
import com.pelronex.subsystem.common.util.JsonUtil;
import com.pelronex.subsystem.common.util.NumberUtil;
import com.pelronex.subsystem.common.util.RequestUtil;
import com.pelronex.subsystem.points.model.WpSellerAlipayConfigEntity;
import com.pelronex.util.XHConstants;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-call state; the only shared things are the logger and the Configs values, which are
 * loaded when the class is first used and then reused by every method.
 */
public class AliPayUtil {
	private static final Logger log = LoggerFactory.getLogger(AliPayUtil.class);
	static {
		// 支付宝当面付服务
		Configs.init("alipay.properties");
	}

	/**
	 * @Methods Name requestToMap
	 * @param url
	 * @param paramMap
	 * @return Map<String,Object>
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> requestToMap(String url, Map<String, Object> paramMap) {
		// Builds a form body from Map.toString, so {a=1, b=2} becomes "a=1, b=2" after stripping
		// the braces and then "a=1&b=2". An empty map yields an empty body, and a null map throws
		// before any request.
		String params = paramMap.toString();
		params = params.substring(1, params.length() - 1);
		params = params.replace(", ", "&");
		System.out.println("Request url: " + url);
		// The body is posted as-is, and the JSON reply is re-parsed by fastjson so the caller gets
		// plain Map values instead of net.sf.json types.
		JSONObject result = RequestUtil.getHttpRequestToJson(url, "POST",params);
		System.out.println("Response content: " + result);
		return JSON.parseObject(result.toString(), Map.class);
	}

	/**
	 * 功能描述: 获取支付URL
	 * 
	 * @param transId-订单号
	 * @param sellAmount-支付金额-单位:元
	 * @param desc-描述产品
	 * @param attach-附加信息
	 * @param sellerPay-收款账户配置信息
	 */
	public static Map<String, Object> getPayUrl(String transId, String sellAmount, String desc, Map attach, WpSellerAlipayConfigEntity sellerPay) {
		// On the not-configured path this map carries only retMsg; retCode and payUrl are added
		// only on a successful pre-order.
		Map<String, Object> returnMap = new HashMap<String, Object>();
		try {
			// A missing seller config, or any status other than "1", stops here before any network
			// call, so there is no subMsg or code either.
			if (sellerPay == null || !"1".equals(sellerPay.getStatus())) {
				returnMap.put("retMsg", "支付未配置");
				return returnMap;
			}
			log.info("异步通知地址:" + XHConstants.NOTIFY_URL + "/alipay/notify");
			log.info("ordNo:" + transId);
			// A new trade service is built on every call, using the settings Configs loaded in the
			// static block.
			AlipayTradeService tradeService = new AlipayTradeServiceImpl.ClientBuilder().build();
			ExtendParams extendParams = new ExtendParams();
			extendParams.setSysServiceProviderId(XHConstants.SYS_SERVICE_PROVIDERID);
			// The store id sent to Alipay is the platform PID from Configs. The seller's own id,
			// from sellerPay.getStoreId(), goes into setSellerId, and its app auth token makes the
			// order run on the seller's behalf.
			String storeId =Configs.getPid();
			AlipayTradePrecreateRequestBuilder builder = new AlipayTradePrecreateRequestBuilder().setSubject(desc).setOutTradeNo(transId).setSellerId(sellerPay.getStoreId())
					.setAppAuthToken(sellerPay.getAppAuthToken()).setBody(desc).setStoreId(storeId)
					.setExtendParams(extendParams).setTimeoutExpress("120m")
					.setNotifyUrl(XHConstants.NOTIFY_URL + "/alipay/notify");
			// In test mode the real amount is ignored and both totals become 0.01 yuan.
			if("1".equals(XHConstants.IS_PAY_TEST)){
				builder.setTotalAmount("0.01");
				builder.setUndiscountableAmount("0.01");
			}else{
				// The yuan string is parsed and reformatted by NumberUtil, so "12.5" is parsed as
				// 12.5 before formatting. A null or non-numeric amount throws, and the catch below
				// turns that into retMsg "支付出错".
				builder.setTotalAmount(NumberUtil.formatDouble(Double.parseDouble(sellAmount)));
				builder.setUndiscountableAmount(NumberUtil.formatDouble(Double.parseDouble(sellAmount)));
			}
			// subMsg and code are copied before the status switch, so callers see Alipay's detail
			// message on failure as well as success.
			AlipayF2FPrecreateResult result = tradeService.tradePrecreate(builder);
			returnMap.put("subMsg", result.getResponse().getSubMsg());
			returnMap.put("code", result.getResponse().getCode());
			// Only SUCCESS sets retCode, so callers should test retCode == "SUCCESS" rather than
			// the absence of retMsg.
			switch (result.getTradeStatus()) {
			case SUCCESS:
				log.info("支付宝预下单成功: )");
				AlipayTradePrecreateResponse res = result.getResponse();
				returnMap.put("retCode", "SUCCESS");
				returnMap.put("payUrl", res.getQrCode());
				break;
			case FAILED:
				log.error("支付宝预下单失败!!!");
				returnMap.put("retMsg", "支付宝预下单失败!!!");
				break;
			case UNKNOWN:
				log.error("系统异常，预下单状态未知!!!");
				returnMap.put("retMsg", "系统异常，预下单状态未知!!!");
				break;
			default:
				log.error("不支持的交易状态，交易返回异常!!!");
				returnMap.put("retMsg", "不支持的交易状态，交易返回异常!!!");
				break;
			}
		} catch (Exception e) {
			// Any exception lands here, including NumberFormatException from the amount. Entries
			// already put into the map, such as subMsg and code, stay alongside this retMsg.
			returnMap.put("retMsg", "支付出错");
			e.printStackTrace();
		} finally {

		}
		return returnMap;
	}

	/**
	 * 功能描述: 查询商家支付宝支付流水
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> queryPayTrans(String transId) {
		log.info("[查询商家支付宝支付流水]");
		Map<String, Object> returnMap = new HashMap<String, Object>();
		// The query is keyed only by the merchant order number and carries no app auth token, so
		// it runs under the platform app's own identity.
		AlipayTradeQueryRequestBuilder builder = new AlipayTradeQueryRequestBuilder().setOutTradeNo(transId);
		AlipayTradeService tradeService = new AlipayTradeServiceImpl.ClientBuilder().build();
		AlipayF2FQueryResult result = tradeService.queryTradeResult(builder);
		System.out.println("====="+JsonUtil.toJson(result.getResponse()));
		// The SDK response is serialized and parsed back into a Map, replacing the empty map
		// above. The keys therefore follow whatever field names JsonUtil writes for the response
		// object.
		returnMap = (Map<String, Object>) JSON.parseObject(JsonUtil.toJson(result.getResponse()), Map.class);
		
		result.getResponse();
		return returnMap;
	}

	/**
	 * 功能描述: 无参撤销交易，始终返回 null
	 */
	public static Map<String, Object> cancelPayTrans() {
		return null;
	}

	/**
	 * 功能描述: 商家支付宝退款
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> returnPayTrans(String transId,String refundAmount,String refundReason,String storeId,String appAuthToken) {
		log.info("[查询商家支付宝退款：storeId=]"+storeId+";退款金额："+refundAmount+";退款原因："+refundReason+"transId="+transId);
		Map<String, Object> returnMap = new HashMap<String, Object>();
		// The refund request number is the order number itself, so every refund call for the same
		// order carries the same out_request_no.
		AlipayTradeRefundRequestBuilder builder = new AlipayTradeRefundRequestBuilder().setOutTradeNo(transId).setRefundAmount(refundAmount).setRefundReason(refundReason)
				.setOutRequestNo(transId).setStoreId(storeId).setAppAuthToken(appAuthToken).setOutRequestNo(transId);
		AlipayTradeService tradeService = new AlipayTradeServiceImpl.ClientBuilder().build();
		AlipayF2FRefundResult result = tradeService.tradeRefund(builder);
		// retCode holds the TradeStatus enum object here, whereas scanCodeToPay stores its string
		// form. Compare accordingly.
		returnMap.put("retCode", result.getTradeStatus());
		System.out.println("==aa"+result.getTradeStatus());
		// tranSts follows the same codes as scanCodeToPay: "01" success, "02" failed, and "03" for
		// unknown or any other status.
		switch (result.getTradeStatus()) {
		case SUCCESS:
			log.info("支付宝退款成功!");
			returnMap.put("retMsg", "支付宝退款成功!");
			returnMap.put("tranSts", "01");
			System.out.println("===");
			break;
		case FAILED:
			log.error("支付宝退款失败!");
			returnMap.put("retMsg", "支付宝退款失败!");
			returnMap.put("tranSts", "02");
			break;
		case UNKNOWN:
			log.error("系统异常，订单退款状态未知!");
			returnMap.put("retMsg", "系统异常，订单退款状态未知!");
			returnMap.put("tranSts", "03");
			break;
		default:
			log.error("不支持的交易状态，交易返回异常!");
			returnMap.put("retMsg", "不支持的交易状态，交易返回异常!");
			returnMap.put("tranSts", "03");
			break;
		}
		return returnMap;
	}

	/**
	 * 功能描述: 查询商家支付宝退款流水
	 */
	public static Map<String, Object> queryReturnPayTrans(String transId,String tradeNo,String storeId,String appAuthToken) {
		log.info("[查询商家支付宝退款：商家流水号=]"+transId+";支付宝流水号："+tradeNo);
		Map<String, Object> returnMap = new HashMap<String, Object>();
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("out_trade_no", transId);
		paramsMap.put("app_auth_token", appAuthToken);
		paramsMap.put("out_request_no", transId);
		paramsMap.put("store_id ", storeId);
		// Cancel, close and refund query all build this client with GBK charset and the configured
		// sign type. getAuthToken instead uses UTF-8 with fixed RSA2.
		AlipayClient alipayClient = new DefaultAlipayClient(Configs.getOpenApiDomain(), Configs.getAppid(), Configs.getPrivateKey(), "json", "GBK",
				Configs.getAlipayPublicKey(), Configs.getSignType());
		AlipayTradeFastpayRefundQueryRequest  request = new AlipayTradeFastpayRefundQueryRequest();
		request.setBizContent(JsonUtil.toJson(paramsMap));
		
		AlipayTradeFastpayRefundQueryResponse response = null;
		try {
			response = alipayClient.execute(request,storeId,appAuthToken );
			// returnStatus is set only when the gateway reports success. A non-success reply, or
			// an AlipayApiException, returns an empty map.
			if(response.isSuccess()){
				// 10000 is Alipay's success code. A 10000 reply that carries no refund amount is
				// still reported as FALSE, so only a response with an actual refunded amount
				// counts as SUCCESS.
				if("10000".equals(response.getCode()) && response.getRefundAmount()!=null){
					returnMap.put("returnStatus", "SUCCESS");
				}else{
					returnMap.put("returnStatus", "FALSE");
				}
			}
			System.out.println("---"+JsonUtil.toJson(response));
		} catch (AlipayApiException e) {
			log.info("查询支付宝退款：==="+e.getMessage());
		}
		
		return returnMap;
	}

	/**
	 * @Methods Name cancelPayTrans
	 * @param transId
	 * @param tradeNo
	 * @param storeId
	 * @param appAuthToken
	 * @return Map<String,Object>
	 */
	public static Map<String, Object> cancelPayTrans(String transId,String tradeNo,String storeId,String appAuthToken) {
		log.info("[关闭支付宝交易：商家流水号=]"+transId+";支付宝流水号："+tradeNo);
		Map<String, Object> returnMap = new HashMap<String, Object>();
		// tradeNo appears only in the log; the cancel request identifies the trade by the merchant
		// order number alone.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("out_trade_no", transId);
		paramsMap.put("app_auth_token", appAuthToken);
		paramsMap.put("store_id ", storeId);
		AlipayClient alipayClient = new DefaultAlipayClient(Configs.getOpenApiDomain(), Configs.getAppid(), Configs.getPrivateKey(), "json", "GBK",
				Configs.getAlipayPublicKey(), Configs.getSignType());
		AlipayTradeCancelRequest  request = new AlipayTradeCancelRequest();
		request.setBizContent(JsonUtil.toJson(paramsMap));
		
		AlipayTradeCancelResponse response = null;
		try {
			response = alipayClient.execute(request,storeId,appAuthToken );
			// Both a gateway-level failure and a non-10000 code give returnStatus FALSE with
			// Alipay's subMsg. Only an AlipayApiException leaves the map empty.
			if(response.isSuccess()){
				if("10000".equals(response.getCode())){
					returnMap.put("returnStatus", "SUCCESS");
				}else{
					returnMap.put("returnStatus", "FALSE");
					System.out.println("-----"+response.getSubMsg());
					returnMap.put("subMsg", response.getSubMsg());
				}
			}else{
				returnMap.put("returnStatus", "FALSE");
				System.out.println("-----"+response.getSubMsg());
				returnMap.put("subMsg", response.getSubMsg());
			}
			System.out.println(JsonUtil.toJson(response));
		} catch (AlipayApiException e) {
			log.info("撤销支付宝交易：==="+e.getMessage());
		}
		
		return returnMap;
	}

	/**
	 * @Methods Name closePayTrans
	 * @param transId
	 * @param tradeNo
	 * @param storeId
	 * @param appAuthToken
	 * @return Map<String,Object>
	 */
	public static Map<String, Object> closePayTrans(String transId,String tradeNo,String storeId,String appAuthToken) {
		log.info("[关闭支付宝交易：商家流水号=]"+transId+";支付宝流水号："+tradeNo);
		Map<String, Object> returnMap = new HashMap<String, Object>();
		// Builds the same parameters and uses the same result mapping as the four-argument
		// cancelPayTrans, but sends a close request instead of a cancel.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("out_trade_no", transId);
		paramsMap.put("app_auth_token", appAuthToken);
		paramsMap.put("store_id ", storeId);
		AlipayClient alipayClient = new DefaultAlipayClient(Configs.getOpenApiDomain(), Configs.getAppid(), Configs.getPrivateKey(), "json", "GBK",
				Configs.getAlipayPublicKey(), Configs.getSignType());
		AlipayTradeCloseRequest  request = new AlipayTradeCloseRequest();
		request.setBizContent(JsonUtil.toJson(paramsMap));
		
		AlipayTradeCloseResponse response = null;
		try {
			response = alipayClient.execute(request,storeId,appAuthToken );
			// A reply counts as SUCCESS only when isSuccess is true and the code is 10000.
			// Otherwise subMsg is returned with FALSE, and an exception yields an empty map.
			if(response.isSuccess()){
				if("10000".equals(response.getCode())){
					returnMap.put("returnStatus", "SUCCESS");
				}else{
					returnMap.put("returnStatus", "FALSE");
					System.out.println("-----"+response.getSubMsg());
					returnMap.put("subMsg", response.getSubMsg());
				}
			}else{
				returnMap.put("returnStatus", "FALSE");
				System.out.println("-----"+response.getSubMsg());
				returnMap.put("subMsg", response.getSubMsg());
			}
			System.out.println(JsonUtil.toJson(response));
		} catch (AlipayApiException e) {
			log.info("关闭支付宝交易：==="+e.getMessage());
		}
		
		return returnMap;
	}

	/**
	 * 功能描述:  扫码下单
	 * @param transId 订单号
	 * @param subject	标题
	 * @param desc	描述
	 * @param totalAmount	总金额-单位:元
	 * @param authCode	支付码
	 * @param storeId	商户ID
	 * @return
	 */
	public static Map<String, Object> scanCodeToPay(String transId, String subject,String desc, String totalAmount, String authCode, String storeId, String authToken) {
		// The test-mode override to 0.01 yuan happens before the request is built. Outside test
		// mode, a null or non-numeric amount throws straight to the caller, because this method
		// has no try block.
		if("1".equals(XHConstants.IS_PAY_TEST)){
			totalAmount="0.01";
		}else{
			totalAmount = NumberUtil.formatDouble(Double.parseDouble(totalAmount));
		}
		ExtendParams extendParams = new ExtendParams();
	    extendParams.setSysServiceProviderId(XHConstants.SYS_SERVICE_PROVIDERID);
	    Map<String, Object> returnMap = new HashMap<String, Object>();
		final AlipayTradeService service= new AlipayTradeServiceImpl.ClientBuilder().build();
		// As in getPayUrl, the store id is the platform PID from Configs, the storeId parameter
		// becomes the seller id, and authToken makes the payment run on the seller's behalf. The
		// buyer's payment code goes in as authCode, with a five-minute timeout.
		AlipayTradePayRequestBuilder builder = new AlipayTradePayRequestBuilder()
				.setOutTradeNo(transId).setSubject(subject).setAuthCode(authCode).setTotalAmount(totalAmount).setStoreId(Configs.getPid())
				 .setBody(desc).setAppAuthToken(authToken)
				 .setSellerId(storeId)
				 .setExtendParams(extendParams)
		        .setTimeoutExpress("5m");
        AlipayF2FPayResult result = service.tradePay(builder);
        // retCode is the status name as a string, for example "SUCCESS", and it is set before the
        // switch for every outcome.
        returnMap.put("retCode", result.getTradeStatus().toString());
        returnMap.put("subMsg", result.getResponse().getSubMsg());
		returnMap.put("code", result.getResponse().getCode());
		
		switch (result.getTradeStatus()) {
        case SUCCESS:
            log.info("支付宝支付成功");
            returnMap.put("retMsg", "支付成功!");
            // tranSts uses "01" success, "02" failed and "03" for unknown or unsupported statuses.
            // Only success adds the Alipay trade number and subCode.
            returnMap.put("tranSts", "01");
            returnMap.put("tradeNo", result.getResponse().getTradeNo());
    		returnMap.put("subCode", result.getResponse().getSubCode());
    		returnMap.put("subMsg", result.getResponse().getSubMsg());
            break;
        case FAILED:
            log.error("支付宝支付失败!!!");
            returnMap.put("retMsg", "支付失败!");
            returnMap.put("tranSts", "02");
            break;
        case UNKNOWN:
            log.error("系统异常，订单状态未知!!!");
            returnMap.put("retMsg", "支付异常!");
            returnMap.put("tranSts", "03");
            break;
        default:
            log.error("不支持的交易状态，交易返回异常!!!");
            returnMap.put("retMsg", "支付异常!");
            returnMap.put("tranSts", "03");
            break;
        }
		return returnMap;
	}
	
	/**
	 * 功能描述:获取appAuthToken
	 * @param code
	 * @return
	 */
	public static Map getAuthToken(String code) {
		// The returned map holds String values only: userId and appAuthToken on success, or
		// nothing at all.
		Map<String, String> returnMap = new HashMap<>();
		try {
			AlipayClient alipayClient = new DefaultAlipayClient(Configs.getOpenApiDomain(), Configs.getAppid(), Configs.getPrivateKey(), "json", "UTF-8",
					Configs.getAlipayPublicKey(), "RSA2");
	        Map<String, Object> map = new HashMap<>();
	        map.put("code",code);
	        // The authorization_code grant exchanges the one-time code a merchant obtained by
	        // authorizing this app for that merchant's app auth token. The token is what the other
	        // methods pass as appAuthToken.
	        map.put("grant_type","authorization_code");
	        AlipayOpenAuthTokenAppRequest request = new AlipayOpenAuthTokenAppRequest();
	        request.setBizContent(JsonUtil.toJson(map));
	        AlipayOpenAuthTokenAppResponse response = alipayClient.execute(request);
	        // A non-success reply leaves the map empty, and so does any exception, which the catch
	        // below logs. Callers must check for appAuthToken before storing it.
	        if(response.isSuccess()){
	            System.out.println("调用成功");
	            returnMap.put("userId", response.getUserId());
		        returnMap.put("appAuthToken", response.getAppAuthToken());
	        }
	        log.info("getAuthTokeninfo userId="+response.getUserId());
		} catch (Exception e) {
			log.error("getAuthToken exception:",e);
		}
        return returnMap;
    }
	
}
