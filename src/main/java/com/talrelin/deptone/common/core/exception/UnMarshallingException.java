/*
 * Checked exception for failure to convert a message into an object; the opposite direction uses
 * MarshallingException.
 */
package com.talrelin.deptone.common.core.exception;

import com.talrelin.jaf.common.exception.JAFNestedCheckedException;

public class UnMarshallingException extends JAFNestedCheckedException {

	private static final long serialVersionUID = 4520584695504891986L;

	public UnMarshallingException(String message) {
		super(message);
	}
	
	public UnMarshallingException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Fixed text, separate from the per-instance message.
	 */
	public String getDescription() {
		return "将报文转换为对象失败";
	}

}
