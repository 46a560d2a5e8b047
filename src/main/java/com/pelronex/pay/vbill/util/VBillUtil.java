package com.pelronex.pay.vbill.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import net.sf.json.JSONObject;

public class VBillUtil {

    public static String tradeGetPayUrl(Map<String, Object> paramMap) {
        StringBuilder paramBuf = new StringBuilder();
        for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
            if (paramBuf.length() > 0) {
                paramBuf.append('&');
            }
            paramBuf.append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
        }
        String paramStr = paramBuf.toString();
        String url = Constants.TEST_TRADE_URL + "qrcodepay/api/trade/getPayUrl.htm";
        System.out.println("Request url: " + url);
        JSONObject postJson = HttpsRequest.httpRequest(url, "POST", paramStr);
        String retCode = postJson.getString("retCode");
        String payUrl = postJson.getString("payUrl");
        System.out.println("Response content: " + postJson);
        if ("SUCCESS".equals(retCode)) {
            return payUrl;
        }
        return null;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

}
