/*
 * Unchecked exception, via JAFNestedRuntimeException, for failures raised inside aspects, so
 * callers need not declare it.
 */
package com.talrelin.deptone.common.core.exception;

import com.talrelin.jaf.common.exception.JAFNestedRuntimeException;

/**
 * 定义方面异常类
 */
public class AdviceException extends JAFNestedRuntimeException{
	private static final long serialVersionUID = 8614593809773531418L;
	
	public AdviceException(String msg){
		super(msg);
	}
	
	public AdviceException(String msg, Throwable ex){
		super(msg,ex);
	}
	
	/**
	 * Returns a fixed text whatever message was passed in.
	 */
	public String getDescription() {
		return "方面中抛出的异常";
	}
}
