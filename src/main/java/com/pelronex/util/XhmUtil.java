/*
 * Makes outbound calls to two remote services: an SMS sender, and the payment service's merchant
 * registration and update endpoints. Each method first reads xhm.message.sendflag. Only when that
 * flag is true, ignoring case, does it post form parameters through RequestUtil.getRequestToMap to
 * a URL from XHConstants. The one flag therefore switches off both SMS sending and the payment
 * notifications.
 */
package com.pelronex.util;

import com.pelronex.subsystem.common.util.ConfigBundle;
import com.pelronex.subsystem.common.util.RequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.lang.StringUtils;
import org.jfree.util.Log;

public class XhmUtil {
	
	/**
	 * Reads WEB-INF/classes/config.properties below getWebInfPath, the same suffix that
	 * XhidInterfaceUtils uses.
	 */
	final static ConfigBundle configBundle = new ConfigBundle(new ConfigBundle().getWebInfPath() + "WEB-INF/classes/config.properties");
	
	/**
	 * 调用短信接口 
	 */
	public static Boolean sendMessage(String mobile,String content) throws Exception{
		// The flag is fetched on each call rather than stored in a field.
		String ifSend = configBundle.getString("xhm.message.sendflag");
		Log.info("sendMessage：是否发送： "+ ifSend + " ,手机号" + mobile + ", 内容" + content);
		// Any value other than true, ignoring case, skips the request and returns false. A caller
		// cannot tell this apart from a failed send.
		if (StringUtils.isNotBlank(ifSend) && "true".equalsIgnoreCase(ifSend)) {
			NameValuePair nameValue1 = new NameValuePair();
			nameValue1.setName("mobile");
			nameValue1.setValue(mobile);
			List<NameValuePair> paramList = new ArrayList<NameValuePair>();
			NameValuePair nameValue2 = new NameValuePair();
			nameValue2.setName("content");
			nameValue2.setValue(content);
			paramList.add(nameValue1);
			paramList.add(nameValue2);
			@SuppressWarnings("rawtypes")
			Map map = RequestUtil.getRequestToMap(XHConstants.MESSAGE_PATH, RequestUtil.HttpType.POST, (NameValuePair[])paramList.toArray(new NameValuePair[paramList.size()]));
			if (map != null) {
				String retcode = (String)map.get("retcode");
				// The send counts as a success only when retcode equals 0000, ignoring case. A
				// null map, a missing or blank retcode, or any other code returns false. A retcode
				// that is not a String would throw ClassCastException at the cast above.
				if (StringUtils.isNotBlank(retcode) && XHConstants.XH_SERVER_RETURN_CODE_SUCCESS.equalsIgnoreCase(retcode)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 通知随行付进行商家报备
	 */
    @SuppressWarnings("rawtypes")
	public static Map registSXF(String sellerId)throws Exception{
        String ifSend = configBundle.getString("xhm.message.sendflag");
        Log.info("商家注册随行付： " + sellerId);
        // The map starts empty, so a disabled flag returns an empty map rather than null. When the
        // flag is on, the map is replaced by whatever getRequestToMap returns.
        Map<String,Object> map = new HashMap<String,Object>();
        if (StringUtils.isNotBlank(ifSend) && "true".equalsIgnoreCase(ifSend)) {
            NameValuePair nameValue1 = new NameValuePair();
            nameValue1.setName("sellerId");
            nameValue1.setValue(sellerId);
            List<NameValuePair> paramList = new ArrayList<NameValuePair>();
            paramList.add(nameValue1);
            // Posts sellerId to PAY_PATH plus /config/regist. The reply map is returned without
            // checking its content, so the caller must inspect retcode or any other fields itself.
            map = RequestUtil.getRequestToMap(XHConstants.PAY_PATH+"/config/regist", RequestUtil.HttpType.POST, (NameValuePair[])paramList.toArray(new NameValuePair[paramList.size()]));
        }
        return map;
    }
    
    /**
     * 通知修改商户基本信息
     */
    @SuppressWarnings("rawtypes")
	public static Map modifyBaseInfo(String sellerPayId)throws Exception{
        String ifSend = configBundle.getString("xhm.message.sendflag");
        Log.info("商家修改支付的基本信息： " + sellerPayId);
        // As in registSXF, a disabled flag yields an empty map. When the flag is on, the result of
        // the remote call takes its place.
        Map<String,Object> map = new HashMap<String,Object>();
        if (StringUtils.isNotBlank(ifSend) && "true".equalsIgnoreCase(ifSend)) {
            NameValuePair nameValue1 = new NameValuePair();
            nameValue1.setName("sellerPayId");
            nameValue1.setValue(sellerPayId);
            List<NameValuePair> paramList = new ArrayList<NameValuePair>();
            paramList.add(nameValue1);
            // Posts sellerPayId to the /config/modifyBaseInfo endpoint under PAY_PATH.
            map = RequestUtil.getRequestToMap(XHConstants.PAY_PATH+"/config/modifyBaseInfo", RequestUtil.HttpType.POST, (NameValuePair[])paramList.toArray(new NameValuePair[paramList.size()]));
        }
        return map;
    }
    
    /**
     * 通知修改商户支付银行信息
     */
    @SuppressWarnings("rawtypes")
	public static Map modifyAccountInfo(String sellerPayId)throws Exception{
        String ifSend = configBundle.getString("xhm.message.sendflag");
        Log.info("商家修改支付的银行信息： " + sellerPayId);
        Map<String,Object> map = new HashMap<String,Object>();
        if (StringUtils.isNotBlank(ifSend) && "true".equalsIgnoreCase(ifSend)) {
            NameValuePair nameValue1 = new NameValuePair();
            nameValue1.setName("sellerPayId");
            nameValue1.setValue(sellerPayId);
            List<NameValuePair> paramList = new ArrayList<NameValuePair>();
            paramList.add(nameValue1);
            // Posts sellerPayId to /config/modifyAccount. This method differs from modifyBaseInfo
            // only in the endpoint and the log text.
            map = RequestUtil.getRequestToMap(XHConstants.PAY_PATH+"/config/modifyAccount", RequestUtil.HttpType.POST, (NameValuePair[])paramList.toArray(new NameValuePair[paramList.size()]));
        }
        return map;
    }
}
