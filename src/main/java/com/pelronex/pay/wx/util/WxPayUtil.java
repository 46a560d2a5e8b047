/*
 * Builds, signs and sends WeChat Pay v2 merchant requests: unified order under two config types,
 * order query, reverse, close, refund, refund query and payment-code charge. Most methods check
 * the config and amount first, turn yuan amounts into fen, fill a parameter map or PreOrderReq
 * bean with a fresh 32-character nonce, add a signature made with the config key, and post to an
 * endpoint under the configured base URL. The reply comes back as a map; on a missing config,
 * empty amount or any exception the method returns result_code FAIL with a return_msg instead, so
 * callers read one map shape. XHConstants.IS_PAY_TEST set to "1" forces order amounts to one fen,
 * and the class keeps no state beyond its logger.
 */
package com.pelronex.pay.wx.util;

import com.pelronex.subsystem.common.util.DateUtil;
import com.pelronex.subsystem.common.util.JsonUtil;
import com.pelronex.subsystem.common.util.NumberUtil;
import com.pelronex.subsystem.pay.vo.WxPayConfig;
import com.pelronex.subsystem.pay.vo.WxxcxPayConfig;
import com.pelronex.util.XHConstants;
import com.soltetia.WxPayHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WxPayUtil
{	
	private static final Logger log = LoggerFactory.getLogger(WxPayUtil.class);

	/**
	 * Creates a unified order from WxPayConfig and returns WeChat's reply map, from which the
	 * caller takes the pay link or prepay data for the given trade type.
	 */
	public static Map getWxPayUrl(String notifyURL,String tradeType,String openId,
			String desc,String transId,String sellAmount,
			String sellerStoreId,WxPayConfig wxPayConfig)
	{
		log.info(" test8888"+"sellAmount:"+sellAmount);
		log.info("XHConstants.IS_PAY_TEST:"+XHConstants.IS_PAY_TEST);
		
		// The test switch is checked before the config is, so in test mode every order is charged
		// 1 fen whatever the caller passed.
		if("1".equals(XHConstants.IS_PAY_TEST))
		{
			sellAmount = "1";
		}
		else
		{
			// WeChat Pay takes total_fee in fen, so the yuan amount is scaled by 100 before
			// formatting; "12.5" gives 1250.0 here. sellAmount must be a non-null numeric string,
			// because Double.valueOf throws outside the try below.
			sellAmount = NumberUtil.formatLong(Double.valueOf(sellAmount)*100);
		}
		
		Map<String,String> map = new HashMap<String,String>();
		
		//微信公众号配置参数为空
		if(null==wxPayConfig)
		{
			map.put("result_code", "FAIL");
			map.put("return_msg", "参数为空!");
			return map;
		}
		
		if(null == sellAmount || "" == sellAmount)
		{
			map.put("result_code", "FAIL");
			map.put("return_msg", "消费金额为空!");
			return map;
		}
		
		if(null == desc || "".equals(desc))
		{
			desc = "消费商品";
		}
		// NATIVE (QR code) orders go out with an empty openId, while other trade types keep the
		// payer's openId; tradeType must not be null.
		if(tradeType.equals("NATIVE"))
		{
			openId = "";
		}

		
		// The positional arguments fix the sign type as MD5 and the currency as CNY; the amount
		// passed is the fen value computed above.
		PreOrderReq bean = new PreOrderReq(wxPayConfig.getAppId(),wxPayConfig.getMchId(),
				"",sellerStoreId,"","MD5",desc,"","",transId,"CNY",sellAmount,"",
				DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd"),"","",notifyURL,tradeType,"","",openId,"");
		
		try
		{
		    // The nonce is set before the signature, because WeChat Pay signs every request
		    // parameter, nonce_str included.
		    bean.setNonce_str(RandomStringGenerator.getRandomStringByLength(32));
		    bean.setSign(PayCommonUtil.getSign(bean,wxPayConfig.getKey()));
		    // The bean is flattened to a map and posted to the unifiedorder path under the
		    // configured base URL, and the reply map replaces the local map.
		    map = WxPayRequestUtil.requestToMap(wxPayConfig.getUrl()+"pay/unifiedorder", MapUtil.beanToMap(bean));
		}
		catch(final Exception e)
		{
			// When the request fails, map is still the empty map made above, so the caller gets
			// only result_code FAIL and return_msg with the exception text appended.
			log.error("getWxPayUrl exception transId="+transId,e);
			map.put("result_code", "FAIL");
			map.put("return_msg", "访问微信支付失败!"+e.getMessage());
		}
		finally
		{

		}
		return map;
	}
	
	/**
	 * Same unified-order flow as getWxPayUrl, but with a WxxcxPayConfig for credentials and key.
	 */
	public static Map getWxXcxPayUrl(String notifyURL,String tradeType,String openId,
			String desc,String transId,String sellAmount,
			String sellerStoreId,WxxcxPayConfig wxxcxPayConfig)
	{
		if("1".equals(XHConstants.IS_PAY_TEST))
		{
			sellAmount = "1";
		}
		else
		{
			sellAmount = NumberUtil.formatLong(Double.valueOf(sellAmount)*100);
		}
		
		Map<String,String> map = new HashMap<String,String>();
		
		//微信配置参数为空
		if(null==wxxcxPayConfig)
		{
			map.put("result_code", "FAIL");
			map.put("return_msg", "参数为空!");
			return map;
		}
		
		if(null == sellAmount || "" == sellAmount)
		{
			map.put("result_code", "FAIL");
			map.put("return_msg", "消费金额为空!");
			return map;
		}
		
		if(null == desc || "".equals(desc))
		{
			desc = "消费商品";
		}
		if(tradeType.equals("NATIVE"))
		{
			openId = "";
		}

		
		PreOrderReq bean = new PreOrderReq(wxxcxPayConfig.getAppId(),wxxcxPayConfig.getMchId(),
				"",sellerStoreId,"","MD5",desc,"","",transId,"CNY",sellAmount,"",
				DateUtil.fmtDateToString(new Date(), "yyyy-MM-dd"),"","",notifyURL,tradeType,"","",openId,"");
		
		try
		{
		    bean.setNonce_str(RandomStringGenerator.getRandomStringByLength(32));
		    bean.setSign(PayCommonUtil.getSign(bean,wxxcxPayConfig.getKey()));
		    // The endpoint base comes from XHConstants.WXPAY_API_URL, not from the config object
		    // as in getWxPayUrl.
		    map = WxPayRequestUtil.requestToMap(XHConstants.WXPAY_API_URL+"pay/unifiedorder", MapUtil.beanToMap(bean));
		}
		catch(final Exception e)
		{
			log.error("getWxXcxPayUrl exception transId="+transId,e);
			map.put("result_code", "FAIL");
			map.put("return_msg", "访问微信支付失败!"+e.getMessage());
		}
		finally
		{

		}
		return map;
	}
	
	/**
	 * Looks up an order by its merchant trade number (out_trade_no) for one sub-merchant and
	 * returns WeChat's order state map.
	 */
	public static Map queryWxOrder(String sellerStoreId,String transId, WxPayConfig wxPayConfig)
	{
		Map<String,String> map = new HashMap<String,String>();
		if(null == wxPayConfig)
		{
			map.put("result_code", "FAIL");
			map.put("return_msg", "参数为空!");
			return map;
		}
		Map<Object,Object> tmpmap = new HashMap<Object,Object>();
		tmpmap.put("appid", wxPayConfig.getAppId());
		tmpmap.put("mch_id", wxPayConfig.getMchId());
		tmpmap.put("sub_mch_id", sellerStoreId);
		tmpmap.put("out_trade_no", transId);
		// The signature is added only after all other fields are in, so sign is never part of its
		// own input.
		tmpmap.put("nonce_str", RandomStringGenerator.getRandomStringByLength(32));
		//生成签名
		tmpmap.put("sign", PayCommonUtil.getPaySign(tmpmap,wxPayConfig.getKey()));
		try
		{			
			map = WxPayRequestUtil.requestToMap(wxPayConfig.getUrl()+"pay/orderquery", tmpmap);
		}
		catch(final Exception e)
		{
			log.error("queryWxOrder exception transId="+transId,e);
			map.put("result_code", "FAIL");
			map.put("return_msg", "访问微信支付失败!"+e.getMessage());
		}
		finally
		{

		}
		return map;
	}
	
	/**
	 * Reverses (cancels) a payment by out_trade_no through the certificate-based
	 * secapi/pay/reverse endpoint.
	 */
	public static Map cancelWxOrder(String sellerStoreId,String transId, WxPayConfig wxPayConfig)
	{
		Map<String,String> map = new HashMap<String,String>();
		if(null == wxPayConfig)
		{
			map.put("result_code", "FAIL");
			map.put("return_msg", "参数为空!");
			return map;
		}
		// A TreeMap keeps these parameters in ascending key order.
		SortedMap<Object,Object> tmpmap = new TreeMap<Object,Object>();
		tmpmap.put("appid", wxPayConfig.getAppId());
		tmpmap.put("mch_id", wxPayConfig.getMchId());
		tmpmap.put("sub_mch_id", sellerStoreId);
		tmpmap.put("out_trade_no", transId);
		tmpmap.put("nonce_str", RandomStringGenerator.getRandomStringByLength(32));
		//生成签名
		tmpmap.put("sign", PayCommonUtil.getPaySign(tmpmap,wxPayConfig.getKey()));
		try
		{			
			// The SSL helper is given the merchant id along with the URL, since WeChat's secapi
			// endpoints require the merchant client certificate.
			map = WxPayHelper.requestToMapBySSLByMule(wxPayConfig.getMchId(),wxPayConfig.getUrl()+"secapi/pay/reverse", tmpmap);
		}
		catch(final Exception e)
		{
			log.error("cancelWxOrder exception transId="+transId,e);
			map.put("result_code", "FAIL");
			map.put("return_msg", "访问微信支付失败!"+e.getMessage());
		}
		finally
		{

		}
		return map;
	}
	
	/**
	 * Closes an unpaid order by out_trade_no over the plain, non-certificate endpoint.
	 */
	public static Map closeWxOrder(String sellerStoreId,String transId, WxPayConfig wxPayConfig)
	{
		Map<String,String> map = new HashMap<String,String>();
		if(null == wxPayConfig)
		{
			map.put("result_code", "FAIL");
			map.put("return_msg", "参数为空!");
			return map;
		}
		Map<Object,Object> tmpmap = new HashMap<Object,Object>();
		tmpmap.put("appid", wxPayConfig.getAppId());
		tmpmap.put("mch_id", wxPayConfig.getMchId());
		tmpmap.put("sub_mch_id", sellerStoreId);
		tmpmap.put("out_trade_no", transId);
		tmpmap.put("nonce_str", RandomStringGenerator.getRandomStringByLength(32));
		//生成签名
		tmpmap.put("sign", PayCommonUtil.getPaySign(tmpmap,wxPayConfig.getKey()));
		try
		{			
			map = WxPayRequestUtil.requestToMap(wxPayConfig.getUrl()+"pay/closeorder", tmpmap);
		}
		catch(final Exception e)
		{
			log.error("closeWxOrder exception transId="+transId,e);
			map.put("result_code", "FAIL");
			map.put("return_msg", "访问微信支付失败!"+e.getMessage());
		}
		finally
		{

		}
		return map;
	}
	
	
	/**
	 * Refunds part or all of a paid order; both totalAmount and refundAmount arrive in yuan and
	 * are sent in fen.
	 */
	public static Map returnWxOrder(String sellerStoreId, String transId,
			 String orderId, String totalAmount,
			String employeeId, WxPayConfig wxPayConfig, String refundAmount)
	{
		Map<String,String> map = new HashMap<String,String>();
		if(null == wxPayConfig)
		{
			map.put("result_code", "FAIL");
			map.put("return_msg", "参数为空!");
			return map;
		}
		
		if(null == totalAmount || "".equals(totalAmount))
		{
			map.put("result_code", "FAIL");
			map.put("return_msg", "消费金额为空!");
			return map;
		}
		// Only totalAmount is checked for empty; both amounts must parse as numbers, or
		// Double.valueOf throws before the try.
		totalAmount = NumberUtil.formatLong(Double.valueOf(totalAmount)*100);
		
		refundAmount=NumberUtil.formatLong(Double.valueOf(refundAmount)*100);
		SortedMap<Object,Object> tmpmap = new TreeMap<Object,Object>();
		tmpmap.put("appid", wxPayConfig.getAppId());
		tmpmap.put("mch_id", wxPayConfig.getMchId());
		tmpmap.put("sub_mch_id", sellerStoreId);
		tmpmap.put("transaction_id", orderId);
		tmpmap.put("out_trade_no", transId);
		// The refund number is the trade number joined with the fen refund amount, for example
		// "T1" and "3.5" give "T1_350", so a second refund of the same amount on the same trade
		// reuses that number.
		tmpmap.put("out_refund_no", transId+"_"+refundAmount);
		tmpmap.put("total_fee", totalAmount);
		tmpmap.put("refund_fee", refundAmount);
		tmpmap.put("op_user_id", employeeId);
		tmpmap.put("nonce_str", RandomStringGenerator.getRandomStringByLength(32));
		
		//生成签名
		tmpmap.put("sign", PayCommonUtil.getPaySign(tmpmap,wxPayConfig.getKey()));
		try
		{			
			System.out.println("今12");
			// Refunds go over the certificate-based SSL request, like reverse; the reply is also
			// printed as JSON to standard output.
			map = WxPayHelper.requestToMapBySSLByMule(wxPayConfig.getMchId(),wxPayConfig.getUrl()+"secapi/pay/refund", tmpmap);
		    System.out.println("====="+JsonUtil.toJson(map));
		}
		catch(final Exception e)
		{
			log.error("returnWxOrder exception transId="+transId,e);
			map.put("result_code", "FAIL");
			map.put("return_msg", "访问微信支付失败!"+e.getMessage());
		}
		finally
		{

		}
		return map;
	}
	
	
	/**
	 * Queries refunds of an order by out_trade_no alone.
	 */
	public static Map queryReturnWxOrder(String sellerStoreId,String transId, WxPayConfig wxPayConfig)
	{
		Map<String,String> map = new HashMap<String,String>();
		if(null == wxPayConfig)
		{
			map.put("result_code", "FAIL");
			map.put("return_msg", "参数为空!");
			return map;
		}
		Map<Object,Object> tmpmap = new HashMap<Object,Object>();
		tmpmap.put("appid", wxPayConfig.getAppId());
		tmpmap.put("mch_id", wxPayConfig.getMchId());
		tmpmap.put("sub_mch_id", sellerStoreId);
		// The transaction, refund-number and refund-id keys are sent as empty strings, so only
		// out_trade_no and sub_mch_id pick out the order.
		tmpmap.put("transaction_id", "");
		tmpmap.put("out_trade_no", transId);
		tmpmap.put("out_refund_no", "");
		tmpmap.put("refund_id", "");
		tmpmap.put("nonce_str", RandomStringGenerator.getRandomStringByLength(32));
		
		//生成签名
		tmpmap.put("sign", PayCommonUtil.getPaySign(tmpmap,wxPayConfig.getKey()));
		try
		{			
			map = WxPayRequestUtil.requestToMap(wxPayConfig.getUrl()+"pay/refundquery", tmpmap);
		}
		catch(final Exception e)
		{
			log.error("queryReturnWxOrder exception transId="+transId,e);
			map.put("result_code", "FAIL");
			map.put("return_msg", "访问微信支付失败!"+e.getMessage());
		}
		finally
		{

		}
		return map;
	}
	
	/**
	 * Charges a payer's payment code (micropay): code is the scanned auth_code and ipAddr is sent
	 * as spbill_create_ip.
	 */
	public static Map scanWxCodeToPay(String code, String desc,
			String ipAddr, String transId, String sellAmount, String sellerStoreId, WxPayConfig wxPayConfig)
	{
		Map<String,String> map = new HashMap<String,String>();
		if("1".equals(XHConstants.IS_PAY_TEST))
		{
			sellAmount = "1";
		}
		else
		{
			// Same yuan-to-fen rule and test override as the unified-order methods, applied before
			// the null-config check.
			sellAmount = NumberUtil.formatLong(Double.valueOf(sellAmount)*100);
		}
		if(null==wxPayConfig)
		{
			map.put("result_code", "FAIL");
			map.put("return_msg", "参数为空!");
			return map;
		}
		
		if(null == sellAmount || "" == sellAmount)
		{
			map.put("result_code", "FAIL");
			map.put("return_msg", "消费金额为空!");
			return map;
		}

		Map<Object,Object> tmpmap = new HashMap<Object,Object>();
		tmpmap.put("appid", wxPayConfig.getAppId());
		tmpmap.put("mch_id", wxPayConfig.getMchId());
		tmpmap.put("sub_mch_id", sellerStoreId);
		tmpmap.put("body", desc);
		tmpmap.put("out_trade_no", transId);
		tmpmap.put("total_fee", sellAmount);
		tmpmap.put("spbill_create_ip", ipAddr);
		tmpmap.put("auth_code", code);
		tmpmap.put("nonce_str", RandomStringGenerator.getRandomStringByLength(32));
		
		//生成签名
		tmpmap.put("sign", PayCommonUtil.getPaySign(tmpmap,wxPayConfig.getKey()));
		try
		{			
			// The micropay reply is also printed to standard output as JSON.
			map = WxPayRequestUtil.requestToMap(wxPayConfig.getUrl()+"pay/micropay", tmpmap);
		    System.out.println(JsonUtil.toJson(map));
		}
		catch(final Exception e)
		{
			log.error("scanWxCodeToPay exception transId="+transId,e);
			map.put("result_code", "FAIL");
			map.put("return_msg", "访问微信支付失败!"+e.getMessage());
		}
		finally
		{

		}
		return map;
	}

	/**
	 * Builds a full-refund parameter map from fixed credentials rather than a config, with
	 * out_refund_no equal to transId.
	 */
	public static Map returnWxOrder2(String sellerStoreId, String transId,
			 String orderId, String totalAmount,
			String employeeId, WxPayConfig wxPayConfig)
	{
		System.out.println("今12");
		Map<String,String> map = new HashMap<String,String>();
		transId="pts170208154036735801302";
		
		if(null == totalAmount || "" == totalAmount)
		{
			map.put("result_code", "FAIL");
			map.put("return_msg", "消费金额为空!");
			return map;
		}
		totalAmount = NumberUtil.formatLong(Double.valueOf(totalAmount)*100);
		
		Map<Object,Object> tmpmap = new HashMap<Object,Object>();
		tmpmap.put("appid", "YOUR_APP_ID");
		tmpmap.put("mch_id", "YOUR_MCH_ID");
		tmpmap.put("sub_mch_id", "YOUR_SUB_MCH_ID");
		tmpmap.put("transaction_id", orderId);
		tmpmap.put("out_trade_no", transId);
		tmpmap.put("out_refund_no", transId);
		tmpmap.put("total_fee", totalAmount);
		// refund_fee equals total_fee, so the request covers the whole order amount.
		tmpmap.put("refund_fee", totalAmount);
		tmpmap.put("op_user_id", employeeId);
		tmpmap.put("nonce_str", RandomStringGenerator.getRandomStringByLength(32));
		
		//生成签名
		tmpmap.put("sign", PayCommonUtil.getPaySign(tmpmap,"YOUR_API_KEY"));
		try
		{			
			System.out.println("今12");
		    System.out.println("====="+JsonUtil.toJson(map));
		}
		catch(final Exception e)
		{
			log.error("returnWxOrder2 exception transId="+transId,e);
			map.put("result_code", "FAIL");
			map.put("return_msg", "访问微信支付失败!"+e.getMessage());
		}
		finally
		{

		}
		return map;
	}
	/**
	 * Calls returnWxOrder2 with amount "1", which becomes 100 fen, and a null config, which that
	 * method does not read.
	 */
	public static void main(String[] args) {
		returnWxOrder2("YOUR_SUB_MCH_ID", "pts170208154036735801302", "", "1", "1001", null);
	}


}
