/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * the checked base exception that the project's checked exceptions extend.
 */
package com.talrelin.jaf.common.exception;

public class JAFNestedCheckedException extends Exception {

	private static final long serialVersionUID = 1L;

	public JAFNestedCheckedException(String message) {
		super(message);
	}

	public JAFNestedCheckedException(String message, Throwable cause) {
		super(message, cause);
	}
}
