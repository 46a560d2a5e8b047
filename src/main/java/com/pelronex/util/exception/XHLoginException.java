/*
 * Checked XHBaseException subtype; calling printStackTrace writes only the message to its logger
 * at info level, with no trace.
 */
package com.pelronex.util.exception;

import org.apache.log4j.Logger;

/**
 * 登录异常
 * @Title:XHLoginException 
 */
public class XHLoginException extends XHBaseException 
{

	public Logger log = Logger.getLogger(XHLoginException.class);
	public XHLoginException(String message) {
		super(message);
	}

	public void printStackTrace()
	{
		log.info(this.getMessage());
	}
	
}
