// Stand-in for the Alipay face-to-face (F2F) demo SDK (not served by any registry): only the members this project calls; the real calls go through alipay-sdk-java.
package com.alipay.demo.trade.model.builder;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * 请求构造基类: biz_content、app_auth_token、notify_url
 */
public abstract class RequestBuilder {

	/** biz_content 的键值(空值不放入) */
	public abstract Map<String, Object> getBizContent();

	public abstract String getAppAuthToken();

	public String getNotifyUrl() {
		return null;
	}

	public String toJsonString() {
		return JSON.toJSONString(getBizContent());
	}

	protected static void put(Map<String, Object> map, String key, Object value) {
		if (value != null && !"".equals(value)) {
			map.put(key, value);
		}
	}
}
