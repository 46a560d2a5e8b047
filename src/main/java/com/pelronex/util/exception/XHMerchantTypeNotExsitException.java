/*
 * Checked XHBaseException subtype; its printStackTrace override sends only getMessage() to the
 * class logger at info level, without a trace.
 */
package com.pelronex.util.exception;

import org.apache.log4j.Logger;

/**
 * 商户种类型不存在
 *
 */
public class XHMerchantTypeNotExsitException extends XHBaseException
{
	public Logger log = Logger.getLogger(XHMerchantTypeNotExsitException.class);
	public XHMerchantTypeNotExsitException(String message) {
		super(message);
	}

	public void printStackTrace()
	{
		log.info(this.getMessage());
	}
	
}
