/*
 * Checked base exception for business errors; its description names it the superclass of business
 * exceptions.
 */
package com.talrelin.deptone.common.core.exception;

import com.talrelin.jaf.common.exception.JAFNestedCheckedException;

public class BusinessException extends JAFNestedCheckedException {

	private static final long serialVersionUID = -2387358126437271245L;

	public BusinessException(String message) {
		super(message);
	}
	
	public BusinessException(String message,Throwable cause) {
		super(message,cause);
	}
	
	public BusinessException(Throwable cause) {
		// Uses a fixed generic message, so only the wrapped cause tells one failure from another.
		super("系统业务异常！",cause);
	}
	
	public String getDescription() {
		return "业务异常的超类";
	}

}
