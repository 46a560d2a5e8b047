// Stand-in for the Alipay face-to-face (F2F) demo SDK (not served by any registry): only the members this project calls; the real calls go through alipay-sdk-java.
package com.alipay.demo.trade.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 当面付配置, 由 init 从 classpath 下的属性文件读取:
 * open_api_domain(网关地址), appid, pid, private_key, alipay_public_key, sign_type,
 * max_query_retry, query_duration(毫秒), max_cancel_retry, cancel_duration(毫秒)
 */
public class Configs {

	private static final Logger log = LoggerFactory.getLogger(Configs.class);

	/** 未配置 open_api_domain 时的网关地址 */
	public static final String DEFAULT_OPEN_API_DOMAIN = "http://127.0.0.1:18092/gateway.do";

	private static String openApiDomain = DEFAULT_OPEN_API_DOMAIN;
	private static String appid;
	private static String pid;
	private static String privateKey;
	private static String alipayPublicKey;
	private static String signType = "RSA2";
	private static int maxQueryRetry = 5;
	private static long queryDuration = 5000;
	private static int maxCancelRetry = 3;
	private static long cancelDuration = 2000;

	private Configs() {
	}

	/**
	 * 读取 classpath 下的配置文件
	 * @param filePath 如 alipay.properties
	 */
	public synchronized static void init(String filePath) {
		InputStream in = Thread.currentThread().getContextClassLoader() != null
				? Thread.currentThread().getContextClassLoader().getResourceAsStream(filePath) : null;
		if (in == null) {
			in = Configs.class.getClassLoader().getResourceAsStream(filePath);
		}
		if (in == null) {
			log.error("支付宝当面付配置文件不存在: " + filePath);
			return;
		}
		Properties p = new Properties();
		try {
			p.load(in);
		} catch (IOException e) {
			log.error("读取支付宝当面付配置失败: " + filePath, e);
			return;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// ignore
			}
		}
		openApiDomain = get(p, "open_api_domain", DEFAULT_OPEN_API_DOMAIN);
		appid = get(p, "appid", null);
		pid = get(p, "pid", null);
		privateKey = get(p, "private_key", null);
		alipayPublicKey = get(p, "alipay_public_key", null);
		signType = get(p, "sign_type", "RSA2");
		maxQueryRetry = Integer.parseInt(get(p, "max_query_retry", "5"));
		queryDuration = Long.parseLong(get(p, "query_duration", "5000"));
		maxCancelRetry = Integer.parseInt(get(p, "max_cancel_retry", "3"));
		cancelDuration = Long.parseLong(get(p, "cancel_duration", "2000"));
		log.info("支付宝当面付配置已加载: " + filePath + ", open_api_domain=" + openApiDomain + ", appid=" + appid);
	}

	private static String get(Properties p, String key, String def) {
		String v = p.getProperty(key);
		return v == null || v.trim().length() == 0 ? def : v.trim();
	}

	public static String getOpenApiDomain() {
		return openApiDomain;
	}

	public static String getAppid() {
		return appid;
	}

	public static String getPid() {
		return pid;
	}

	public static String getPrivateKey() {
		return privateKey;
	}

	public static String getAlipayPublicKey() {
		return alipayPublicKey;
	}

	public static String getSignType() {
		return signType;
	}

	public static int getMaxQueryRetry() {
		return maxQueryRetry;
	}

	public static long getQueryDuration() {
		return queryDuration;
	}

	public static int getMaxCancelRetry() {
		return maxCancelRetry;
	}

	public static long getCancelDuration() {
		return cancelDuration;
	}
}
