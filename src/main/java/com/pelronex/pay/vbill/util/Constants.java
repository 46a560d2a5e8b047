package com.pelronex.pay.vbill.util;

public class Constants
{
    /**
     * 
     * 接入密钥
     */
    public static final String KEY =  "YOUR_SXF_KEY";

    // 测试地址
    public static final String TEST_URL = "https://sxp.vbill.cn/wx-front/";
    //正式地址
    public static final String PROD_URL = "https://v.vbill.cn/wx-front/";

    // 测试地址
    public static final String TEST_TRADE_URL = "https://pretran-test.vbill.cn/pretrans/";
    //正式地址
    public static final String PROD_TRADE_URL = "https://pretran.vbill.cn/pretrans/";

    public static final String TEST_ORG_ID = "YOUR_ORG_ID"; //机构号

    public static final String TEST_CARD_NO1 = "W1A30002"; // 卡号
}
