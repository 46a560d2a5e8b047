/*
 * Posts a ready-built parameter map to the trade pay-URL endpoint at Constants.TEST_TRADE_URL and
 * reduces the reply to its payUrl.
 */
package com.pelronex.pay.vbill.util;

import java.util.Map;

import net.sf.json.JSONObject;

public class VBillUtil {

    /**
     * The map must already hold its sign, because it is only form-encoded. Any retCode other than
     * "SUCCESS" yields null.
     */
    public static String tradeGetPayUrl(Map<String, Object> paramMap) {
        String paramStr = SxfPayUtil.formBody(paramMap);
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

}
