/*
 * Checked XHBaseException subtype whose printStackTrace logs only the message at info level rather
 * than a trace.
 */
package com.pelronex.util.exception;

import org.apache.log4j.Logger;

public class XHNullParamerException extends XHBaseException
{
	public Logger log = Logger.getLogger(XHNullParamerException.class);
	
	public XHNullParamerException(String message) {
		super(message);
	}

	public void printStackTrace()
	{
		log.info(this.getMessage());
	}
	
}
