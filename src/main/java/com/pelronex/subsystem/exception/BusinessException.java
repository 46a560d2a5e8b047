/*
 * A checked exception that carries only a message.
 */
package com.pelronex.subsystem.exception;

/**
 * 业务异常
 */
public class BusinessException extends Exception {

	private static final long serialVersionUID = 1L;

	public BusinessException(String message) {
		super(message);
	}
}
