/*
 * Delegates MD5 encoding to MD5Util.md5LowerCase.
 */
package com.pelronex.pay.wx.util;

import com.soltetia.MD5Util;

/**
 * MD5 编码(小写十六进制),摘要计算见 MD5Util
 */
public class MD5 {

	public static String MD5Encode(String origin) {
		return MD5Util.md5LowerCase(origin);
	}
}
