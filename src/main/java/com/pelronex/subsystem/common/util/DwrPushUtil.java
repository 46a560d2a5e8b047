package com.pelronex.subsystem.common.util;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.log4j.Logger;

/**
 * 推送工具：把呼叫服务员 / 订单推送请求以表单方式 POST 到商家端、推送服务的地址，由其通过 DWR 推送到浏览器
 */
public class DwrPushUtil {

	private static final Logger log = Logger.getLogger(DwrPushUtil.class);

	/**
	 * 呼叫服务员
	 * @param url 推送地址
	 * @param placeId 桌子编号
	 * @param userName 用户名
	 * @param password 密码
	 * @param callType 呼叫类型
	 * @param sellId 订单Id
	 * @return 是否推送成功
	 */
	public static boolean pushPlaceIdCallWaiter(String url, String placeId, String userName, String password,
			String callType, String sellId) {
		return post(url, new NameValuePair[] { pair("placeId", placeId), pair("userName", userName),
				pair("password", password), pair("callType", callType), pair("sellId", sellId) });
	}

	/**
	 * 推送订单
	 * @param url 推送地址
	 * @param sellId 订单Id
	 * @param placeId 桌子编号
	 * @param userName 用户名
	 * @param password 密码
	 * @return 是否推送成功
	 */
	public static boolean pushSellInfoById(String url, String sellId, String placeId, String userName, String password) {
		return post(url, new NameValuePair[] { pair("sellId", sellId), pair("placeId", placeId),
				pair("userName", userName), pair("password", password) });
	}

	private static NameValuePair pair(String name, String value) {
		return new NameValuePair(name, value == null ? "" : value);
	}

	private static boolean post(String url, NameValuePair[] params) {
		PostMethod post = new PostMethod(url);
		try {
			post.getParams().setContentCharset("UTF-8");
			post.setRequestBody(params);
			HttpClient client = new HttpClient();
			client.getHttpConnectionManager().getParams().setConnectionTimeout(10000);
			client.getHttpConnectionManager().getParams().setSoTimeout(30000);
			int status = client.executeMethod(post);
			if (status < 200 || status >= 300) {
				log.error("推送返回状态:" + status + ",url=" + url);
				return false;
			}
			return true;
		} catch (Exception e) {
			log.error("推送失败:url=" + url + "," + e.getMessage());
			return false;
		} finally {
			post.releaseConnection();
		}
	}
}
