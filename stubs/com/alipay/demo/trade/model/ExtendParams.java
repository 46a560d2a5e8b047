// Stand-in for the Alipay face-to-face (F2F) demo SDK (not served by any registry): only the members this project calls; the real calls go through alipay-sdk-java.
package com.alipay.demo.trade.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 业务扩展参数(extend_params)
 */
public class ExtendParams {

	private String sysServiceProviderId;//系统商编号

	public ExtendParams setSysServiceProviderId(String sysServiceProviderId) {
		this.sysServiceProviderId = sysServiceProviderId;
		return this;
	}

	/** biz_content 中的 extend_params */
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (sysServiceProviderId != null) {
			map.put("sys_service_provider_id", sysServiceProviderId);
		}
		return map;
	}
}
