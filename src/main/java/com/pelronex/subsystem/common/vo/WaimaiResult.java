/*
 * Holds a takeaway call's result code and message.
 */
package com.pelronex.subsystem.common.vo;

/**
 * 外卖接口调用结果（code：0 成功，1 失败）
 */
public class WaimaiResult {
	/**
	 * An int that defaults to 0, which the class comment marks as success, so set it explicitly on
	 * failure.
	 */
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
