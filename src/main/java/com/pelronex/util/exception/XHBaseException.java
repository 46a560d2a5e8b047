/*
 * Root checked exception for the pelronex packages, holding only a message.
 */
package com.pelronex.util.exception;

/**
 * 基础异常
 * @Title:XHBaseException 
 */
public class XHBaseException extends Exception
{

	public XHBaseException(String message) {
		super(message);
	}

}
