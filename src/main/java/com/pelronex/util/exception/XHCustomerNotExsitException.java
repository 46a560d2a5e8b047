/*
 * Checked XHBaseException subtype whose printStackTrace is replaced by an info-level log of the
 * message alone, so callers get no stack trace.
 */
package com.pelronex.util.exception;

import org.apache.log4j.Logger;

/**
 * 获取客户异常
 *
 */
public class XHCustomerNotExsitException extends XHBaseException
{
	public Logger log = Logger.getLogger(XHMerchantNotExsitException.class);
	public XHCustomerNotExsitException(String message) {
		super(message);
	}

	public void printStackTrace()
	{
		log.info(this.getMessage());
	}
	
}
