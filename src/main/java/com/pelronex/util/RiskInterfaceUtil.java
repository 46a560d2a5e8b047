/*
 * Builds the risk-control service endpoint URLs once, when the interface is first initialized,
 * from host, port and base path values read through a ConfigBundle on config.properties.
 */
package com.pelronex.util;

import com.pelronex.subsystem.common.util.ConfigBundle;

/**
 * 风控系统的接口放此类， 每实现一个接口添加一个接口地址
 *
 */
public interface RiskInterfaceUtil {
	ConfigBundle cb = new ConfigBundle(new ConfigBundle().getWebInfPath() + "WEB-INF/classes/config.properties");

    final static String HTTP = "http://";
    final static String HTTPS = "https://";

    //风控系统HTTPS 地址
    public final static String RISK_HTTPS_IP = cb.getString("risk.https.ip");
    public final static String RISK_HTTPS_PORT = cb.getString("risk.https.port");
    public final static String RISK_HTTPS_BASEPATH = cb.getString("risk.https.basePath");


    /**
     * The base path is appended straight after the port, so it needs its own leading slash, as in
     * "/api".
     */
    public static final String RISK_IS_BLACK_LIST = HTTPS+RISK_HTTPS_IP+":"+RISK_HTTPS_PORT+RISK_HTTPS_BASEPATH+"/customer/isOrNotBlack";
    public static final String RISK_ADD_TO_BLACK_LIST =HTTPS+RISK_HTTPS_IP+":"+RISK_HTTPS_PORT+RISK_HTTPS_BASEPATH+"/customer/addToblackName";
}
