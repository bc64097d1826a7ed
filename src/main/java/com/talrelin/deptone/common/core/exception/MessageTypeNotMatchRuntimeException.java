/*
 * Unchecked exception for a message whose type does not match its configured type.
 */
package com.talrelin.deptone.common.core.exception;

import com.talrelin.jaf.common.exception.JAFNestedRuntimeException;

/**
 * 报文类型与配置类型不匹配时抛出此异常
 */
public class MessageTypeNotMatchRuntimeException extends JAFNestedRuntimeException{

	private static final long serialVersionUID = 1415175374996356665L;
	
	public MessageTypeNotMatchRuntimeException(String msg){
		super(msg);
	}
	
	public MessageTypeNotMatchRuntimeException(String msg,Throwable ex){
		super(msg,ex);
	}

	/**
	 * Fixed text, separate from the message that the thrower supplies.
	 */
	public String getDescription() {
		return "报文类型不匹配时抛出此异常";
	}

}
