/*
 * Checked exception for failure to convert an object into a message; the reverse conversion uses
 * UnMarshallingException.
 */
package com.talrelin.deptone.common.core.exception;

import com.talrelin.jaf.common.exception.JAFNestedCheckedException;

public class MarshallingException extends JAFNestedCheckedException {

	private static final long serialVersionUID = -4461438790664028694L;

	public MarshallingException(String message) {
		super(message);
	}
	
	public MarshallingException(String message,Throwable cause) {
		super(message,cause);
	}

	/**
	 * Fixed text, separate from the per-instance message.
	 */
	public String getDescription() {
		return "将对象转换为报文失败";
	}

}
