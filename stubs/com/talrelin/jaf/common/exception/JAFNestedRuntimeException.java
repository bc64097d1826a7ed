/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * the unchecked base exception that the project's runtime exceptions extend.
 */
package com.talrelin.jaf.common.exception;

public class JAFNestedRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public JAFNestedRuntimeException(String message) {
		super(message);
	}

	public JAFNestedRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
