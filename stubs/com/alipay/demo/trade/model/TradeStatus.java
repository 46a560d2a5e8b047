// Stand-in for the Alipay face-to-face (F2F) demo SDK (not served by any registry): only the members this project calls; the real calls go through alipay-sdk-java.
package com.alipay.demo.trade.model;

/**
 * 交易结果: 成功、明确失败、未知(系统异常)
 */
public enum TradeStatus {
	/**
	 * The SDK's enum also has ERROR for a system error, which this stub leaves out.
	 */
	SUCCESS, FAILED, UNKNOWN
}
