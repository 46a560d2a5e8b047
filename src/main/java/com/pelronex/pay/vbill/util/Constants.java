/*
 * Holds static string settings for the vbill integration: an access key, API and trade base URLs,
 * an organization number and a card number.
 */
package com.pelronex.pay.vbill.util;

/**
 * Each test URL and its production URL read the same XHConstants field, so choosing either gives
 * the same address.
 */
public class Constants
{
    /**
     * 
     * 接入密钥
     */
    public static final String KEY =  "YOUR_SXF_KEY";

    // 测试地址
    public static final String TEST_URL = com.pelronex.util.XHConstants.SXF_API_URL;
    //正式地址
    public static final String PROD_URL = com.pelronex.util.XHConstants.SXF_API_URL;

    // 测试地址
    public static final String TEST_TRADE_URL = com.pelronex.util.XHConstants.SXF_TRADE_URL;
    //正式地址
    public static final String PROD_TRADE_URL = com.pelronex.util.XHConstants.SXF_TRADE_URL;

    public static final String TEST_ORG_ID = "YOUR_ORG_ID"; //机构号

    public static final String TEST_CARD_NO1 = "W1A30002"; // 卡号
}
