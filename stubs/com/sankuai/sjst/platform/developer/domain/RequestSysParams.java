// Stand-in for the Meituan open-platform SDK (not served by any registry): only the members this project calls.
package com.sankuai.sjst.platform.developer.domain;

/**
 * 系统级参数: 签名密钥(signKey)、门店授权令牌(appAuthToken)、字符集
 */
public class RequestSysParams {

	private String secret;

	private String appAuthToken;

	private String charset = "utf-8";

	public RequestSysParams(String signKey, String appAuthToken) {
		this.secret = signKey;
		this.appAuthToken = appAuthToken;
	}

	public String getSecret() {
		return secret;
	}

	public String getAppAuthToken() {
		return appAuthToken;
	}

	public String getCharset() {
		return charset;
	}
}
