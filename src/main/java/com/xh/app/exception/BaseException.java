/*
 * Root checked exception for com.xh.app, holding only a message.
 */
package com.xh.app.exception;

/**
 * 基础异常
 *
 */
public class BaseException extends Exception
{

	public BaseException(String message) {
		super(message);
	}

}
