/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * the checked failure of a database operation.
 */
package com.talrelin.jaf.persistence.dao.exception;

import com.talrelin.jaf.common.exception.JAFNestedCheckedException;

public class JAFDatabaseException extends JAFNestedCheckedException {

	private static final long serialVersionUID = 1L;

	public JAFDatabaseException(String message) {
		super(message);
	}

	public JAFDatabaseException(String message, Throwable cause) {
		super(message, cause);
	}
}
