/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * the checked failure of the CA signing library.
 */
package com.talrelin.jaf.common.cautil;

import com.talrelin.jaf.common.exception.JAFNestedCheckedException;

public class CAServerException extends JAFNestedCheckedException {

	private static final long serialVersionUID = 1L;

	public CAServerException(String message) {
		super(message);
	}

	public CAServerException(String message, Throwable cause) {
		super(message, cause);
	}
}
