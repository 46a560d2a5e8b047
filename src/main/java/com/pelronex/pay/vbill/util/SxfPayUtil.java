/*
 * Builds signed form requests for a QR-code payment gateway's merchant onboarding and trade
 * endpoints, and returns each JSON reply as a map. Every public call method copies fields from a
 * WpSellerPayEntity and an SxfPayConfig into a HashMap and adds a nonceStr from
 * SignUtil.getRadonmStr(16). It then signs the map with the configured key, adds the result as
 * "sign", and hands the map to requestToMap, which form-encodes it through formBody and posts it.
 * Onboarding calls append their path to getUrl(), while trade calls append theirs to
 * getTradeUrl().
 */
package com.pelronex.pay.vbill.util;

import com.alibaba.fastjson.JSON;
import com.pelronex.subsystem.common.util.JsonUtil;
import com.pelronex.subsystem.common.util.NumberUtil;
import com.pelronex.subsystem.common.util.RequestUtil;
import com.pelronex.subsystem.pay.model.WpSellerPayEntity;
import com.pelronex.subsystem.pay.vo.SxfPayConfig;
import com.pelronex.util.XHConstants;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SxfPayUtil {

    private static final Logger log = LoggerFactory.getLogger(SxfPayUtil.class);

    /**
     * RequestUtil returns a net.sf.json JSONObject; its JSON text is parsed again with fastjson so
     * callers get a plain Map and never handle the net.sf.json type.
     */
    public static Map<String, Object> requestToMap(String url, Map<String, Object> paramMap) {

        String paramStr = formBody(paramMap);
        System.out.println("Request url: " + url);
        JSONObject postJson = RequestUtil.getHttpRequestToJson(url, "POST", paramStr);
        System.out.println("Response content: " + postJson);
        return JSON.parseObject(postJson.toString(), Map.class);
    }

    // 将参数转换为 k1=v1&k2=v2 形式（值经 URL 编码）
    static String formBody(Map<String, Object> paramMap) {
        StringBuilder paramBuilder = new StringBuilder();
        for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
            // The separator goes before every pair but the first, so the body has no leading or
            // trailing '&' and an empty map gives an empty string.
            if (paramBuilder.length() > 0) {
                paramBuilder.append("&");
            }
            // Keys are encoded as well as values, and String.valueOf turns a null value into the
            // text "null". Example: {a=1, b="x y"} gives "a=1&b=x+y" or "b=x+y&a=1", since pair
            // order follows the map's iteration order.
            paramBuilder.append(urlEncode(entry.getKey())).append("=").append(urlEncode(String.valueOf(entry.getValue())));
        }
        return paramBuilder.toString();
    }

    /**
     * Every Java platform must support UTF-8, so the checked exception should never occur; it is
     * rethrown unchecked so callers need not declare it.
     */
    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends the full registration: business, legal-person, address and settlement-account fields
     * come from the entity, and orgId comes from the config.
     */
    public static Map<String, Object> regist(WpSellerPayEntity mercInfoEntity, SxfPayConfig sxfPayConfig) {
        log.info("[商家" + mercInfoEntity.getSellerId() + "入网：]");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("sesType", mercInfoEntity.getSesType());
        paramMap.put("feeRate", mercInfoEntity.getFeeRate());
        paramMap.put("orgId", sxfPayConfig.getOrgId());
        paramMap.put("channelFlg", sxfPayConfig.getOrgId());
        paramMap.put("cardSn", mercInfoEntity.getCardSn());
        paramMap.put("telNo", mercInfoEntity.getTelNo());
        paramMap.put("mercName", mercInfoEntity.getMercName());
        paramMap.put("legalName", mercInfoEntity.getLegalName());
        paramMap.put("legalId", mercInfoEntity.getLegalId());
        paramMap.put("mainBusi", mercInfoEntity.getMainBusi());
        paramMap.put("provName", mercInfoEntity.getProvName());
        paramMap.put("cityName", mercInfoEntity.getCityName());
        paramMap.put("countyName", mercInfoEntity.getCountryName());
        paramMap.put("detailAddr", mercInfoEntity.getDetailAddr());
        paramMap.put("accountName", mercInfoEntity.getAccountName());
        paramMap.put("accountNo", mercInfoEntity.getAccountNo());
        paramMap.put("accountType", mercInfoEntity.getAccountType());
        paramMap.put("depositBnkName", mercInfoEntity.getDepositBnkName());
        paramMap.put("depositProvName", mercInfoEntity.getDepositProvName());
        paramMap.put("depositCityName", mercInfoEntity.getDepositCityName());
        paramMap.put("depositLBnkName", mercInfoEntity.getDepositLBnkName());
        // The nonce is put before signing so that it is covered by the signature.
        paramMap.put("nonceStr", SignUtil.getRadonmStr(16));

        // The signature covers every parameter present at this point. "sign" is added only
        // afterwards, so it is not part of its own input, and any parameter put after this line
        // would be sent unsigned.
        String sign = SignUtil.getSign(paramMap, sxfPayConfig.getKey());
        paramMap.put("sign", sign);

        // The path is appended with no separator, so the configured base URL must end with '/'.
        String url = sxfPayConfig.getUrl() + "qrcodepay/api/merc/register.htm";

        return requestToMap(url, paramMap);
    }

    /**
     * Targets the registered merchant by inMno. The entity's phone and address feed both the busi*
     * fields and the plain address fields, so the two sets always carry the same values.
     */
    public static Map<String, Object> modifyBaseInfo(WpSellerPayEntity mercInfoEntity, SxfPayConfig sxfPayConfig) {
        log.info("[修改商家" + mercInfoEntity.getSellerId() + "支付基本配置]");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orgId", sxfPayConfig.getOrgId());
        paramMap.put("inMno", mercInfoEntity.getInMno());
        paramMap.put("mercName", mercInfoEntity.getMercName());
        paramMap.put("mainBusi", mercInfoEntity.getMainBusi());
        paramMap.put("busiTelNo", mercInfoEntity.getTelNo());
        paramMap.put("busiProvName", mercInfoEntity.getProvName());
        paramMap.put("busiCityName", mercInfoEntity.getCityName());
        paramMap.put("busiCountyName", mercInfoEntity.getCountryName());
        paramMap.put("busiDetailAddr", mercInfoEntity.getDetailAddr());
        paramMap.put("provName", mercInfoEntity.getProvName());
        paramMap.put("cityName", mercInfoEntity.getCityName());
        paramMap.put("countyName", mercInfoEntity.getCountryName());
        paramMap.put("detailAddr", mercInfoEntity.getDetailAddr());
        paramMap.put("nonceStr", SignUtil.getRadonmStr(16));
        String sign = SignUtil.getSign(paramMap, sxfPayConfig.getKey());
        paramMap.put("sign", sign);
        String url = sxfPayConfig.getUrl() + "qrcodepay/api/merc/modifyBaseInfo.htm";
        return requestToMap(url, paramMap);
    }

    /**
     * Identifies the merchant by inMno. Unlike regist, the branch is sent as the id from
     * getDepositLBnkId under the key depositLBnk rather than as a branch name.
     */
    public static Map<String, Object> modifyAccount(WpSellerPayEntity mercInfoEntity, SxfPayConfig sxfPayConfig) {
        log.info("[修改商家" + mercInfoEntity.getSellerId() + "支付的银行配置]");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("inMno", mercInfoEntity.getInMno());
        paramMap.put("orgId", sxfPayConfig.getOrgId());
        paramMap.put("accountType", mercInfoEntity.getAccountType());
        paramMap.put("accountNo", mercInfoEntity.getAccountNo());
        paramMap.put("depositLBnk", mercInfoEntity.getDepositLBnkId());
        paramMap.put("nonceStr", SignUtil.getRadonmStr(16));
        String sign = SignUtil.getSign(paramMap, sxfPayConfig.getKey());
        paramMap.put("sign", sign);
        String url = sxfPayConfig.getUrl() + "qrcodepay/api/merc/modifyAccount.htm";
        return requestToMap(url, paramMap);
    }

    /**
     * The smallest signed request: only orgId, inMno and the nonce go into the signature.
     */
    public static Map<String, Object> query(WpSellerPayEntity mercInfoEntity, SxfPayConfig sxfPayConfig) {
        log.info("[查询商家" + mercInfoEntity.getSellerId() + "入网配置]");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orgId", sxfPayConfig.getOrgId());
        paramMap.put("inMno", mercInfoEntity.getInMno());
        paramMap.put("nonceStr", SignUtil.getRadonmStr(16));
        String sign = SignUtil.getSign(paramMap, sxfPayConfig.getKey());
        paramMap.put("sign", sign);
        String url = sxfPayConfig.getUrl() + "qrcodepay/api/merc/query.htm";
        return requestToMap(url, paramMap);
    }

    /**
     * 扫码付
     * 
     * @param transId
     * @param sellAmount
     * @param desc
     * @param attach
     * @param mercInfoEntity
     * @param sxfPayConfig
     * @return
     * @throws IOException 
     */
    public static Map<String, Object> getPayUrl(String transId, String sellAmount, String desc, Map attach,
            WpSellerPayEntity mercInfoEntity, SxfPayConfig sxfPayConfig) throws IOException {
        // Returns null with no network call when the entity is missing or its isRegister value is
        // anything but "1", so a null result means nothing was sent.
        if (mercInfoEntity == null || !"1".equals(mercInfoEntity.getIsRegister())) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ordNo", transId);
        paramMap.put("mno", mercInfoEntity.getInMno());
        paramMap.put("mercType", "00");
        paramMap.put("tranTyp", "00");
        // When the XHConstants test flag is "1", the amount is always "0.01" and sellAmount is not
        // parsed at all.
        if("1".equals(XHConstants.IS_PAY_TEST)){
            paramMap.put("tranAmt", "0.01"); 
        }else{
            // sellAmount must be numeric text: Double.parseDouble throws NumberFormatException on
            // bad text and NullPointerException on null, before any request goes out.
            paramMap.put("tranAmt",NumberUtil.formatDouble(Double.parseDouble(sellAmount))); // 金额单位元
        }
        paramMap.put("descr", desc);
        // The attach map travels as a single JSON string under the key detail.
        paramMap.put("detail", JsonUtil.toJson(attach));// 订单详情
        paramMap.put("trmNo", mercInfoEntity.getmCode());
        paramMap.put("orgId", sxfPayConfig.getOrgId());
        paramMap.put("nonceStr", SignUtil.getRadonmStr(16));

        // notifyUrl is put before signing, so the callback address is part of the signed data.
        paramMap.put("notifyUrl", XHConstants.NOTIFY_URL+"/sxf/notify");
        String sign = SignUtil.getSign(paramMap, sxfPayConfig.getKey());
        paramMap.put("sign", sign);
        log.info("异步通知地址:"+XHConstants.NOTIFY_URL+"/sxf/notify");
        log.info("ordNo:"+transId);
        // Trade calls use the config's separate trade base URL rather than getUrl().
        String url = sxfPayConfig.getTradeUrl() + "qrcodepay/api/trade/getPayUrl.htm";
        return requestToMap(url, paramMap);
    }

    /**
     * 扫码付 查询支付流水
     * 
     * @param mercInfoEntity
     * @param sxfPayConfig
     * @param transactionId
     * @return
     */
    public static Map<String, Object> queryPayTrans(WpSellerPayEntity mercInfoEntity, SxfPayConfig sxfPayConfig,
            String transactionId) {
        // mercInfoEntity must not be null, because it is dereferenced for logging before anything
        // else.
        log.info("[查询商家" + mercInfoEntity.getSellerId() + "支付流水]");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("orgId", sxfPayConfig.getOrgId());
        paramMap.put("mno", mercInfoEntity.getInMno());
        // This uses the same ordNo key that getPayUrl sends, so a transId passed there can be
        // looked up here.
        paramMap.put("ordNo", transactionId);
        paramMap.put("nonceStr", SignUtil.getRadonmStr(16));
        String sign = SignUtil.getSign(paramMap, sxfPayConfig.getKey());
        paramMap.put("sign", sign);
        String url = sxfPayConfig.getTradeUrl() + "qrcodepay/api/trade/query.htm";
        return requestToMap(url, paramMap);
    }
}
