/*
 * Checked exception for failures while running asynchronous tasks, so callers must catch or
 * declare it.
 */
package com.talrelin.deptone.common.core.exception;

import com.talrelin.jaf.common.exception.JAFNestedCheckedException;

public class AsynWorkException extends JAFNestedCheckedException {

	private static final long serialVersionUID = 6097356257905254459L;

	public String getDescription() {
		return "执行异步任务出现异常，抛出此异常！";
	}
	
	public AsynWorkException(String message) {
		super(message);
	}

	public AsynWorkException(String message, Throwable cause) {
		super(message, cause);
	}
	
	/**
	 * Wraps a cause under a fixed default message, for callers that have no message of their own.
	 */
	public AsynWorkException(Throwable cause) {
		super("执行异步任务出现异常！", cause);
	}

}
