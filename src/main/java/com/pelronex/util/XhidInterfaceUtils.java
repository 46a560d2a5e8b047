/*
 * Builds two HTTPS report addresses for the XHID service, customer daily and contract daily. Each
 * joins the https prefix, host, colon, port and base path, read from config.properties when the
 * interface first initializes, with a fixed report path.
 */
package com.pelronex.util;

import com.pelronex.subsystem.common.util.ConfigBundle;

public interface XhidInterfaceUtils {
	/**
	 * Interface fields are implicitly public, static and final, so cb is visible to every user of
	 * the interface. Its path appends WEB-INF/classes/config.properties to ConfigBundle's
	 * getWebInfPath, whereas XHConstants appends only classes/config.properties to
	 * MuleConfigBundle's.
	 */
	static final ConfigBundle cb = new ConfigBundle(new ConfigBundle().getWebInfPath() + "WEB-INF/classes/config.properties");
    public static final String HTTP = "http://";
    public static final String HTTPS = "https://";
    //XHID接口域名
    public static final String XHID_HTTPS_IP = cb.getString("xhid.https.ip");
    //XHID接口端口
    public static final String XHID_HTTPS_PORT = cb.getString("xhid.https.port");
    //XHID接口基本路径 
    public static final String XHID_HTTPS_BASEPATH = cb.getString("xhid.https.basePath");
    
    /**
     * The URL for each report is fixed once the interface initializes. The host, port and base
     * path above must be declared first for these simple-name references.
     */
    public static final String CUSTOMER_DAILY_PATH = HTTPS+XHID_HTTPS_IP+":"+XHID_HTTPS_PORT+XHID_HTTPS_BASEPATH+"/report/customerdaily";
    public static final String CONTRACT_DAILY_PATH = HTTPS+XHID_HTTPS_IP+":"+XHID_HTTPS_PORT+XHID_HTTPS_BASEPATH+"/report/contractDaily";
}
