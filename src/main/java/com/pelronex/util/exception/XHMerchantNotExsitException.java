/*
 * Checked XHBaseException subtype whose printStackTrace logs just the message at info level
 * instead of printing a stack trace.
 */
package com.pelronex.util.exception;

import org.apache.log4j.Logger;

/**
 * 商户不存在
 *
 */
public class XHMerchantNotExsitException extends XHBaseException
{
	public Logger log = Logger.getLogger(XHMerchantNotExsitException.class);
	public XHMerchantNotExsitException(String message) {
		super(message);
	}

	public void printStackTrace()
	{
		log.info(this.getMessage());
	}
	
}
