/*
 * Checked exception thrown by MD5SignUtil.Sign, holding only a message.
 */
package com.soltetia;

public class SDKRuntimeException extends Exception {
    private static final long serialVersionUID = 1L;

	public SDKRuntimeException(String msg) {
        super(msg);
    }
}
