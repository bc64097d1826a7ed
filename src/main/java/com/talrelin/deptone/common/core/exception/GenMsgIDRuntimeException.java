/*
 * Unchecked exception thrown when generating a MsgID fails, so callers need not declare it.
 */
package com.talrelin.deptone.common.core.exception;

import com.talrelin.jaf.common.exception.JAFNestedRuntimeException;

public class GenMsgIDRuntimeException extends JAFNestedRuntimeException {

	private static final long serialVersionUID = -2945094089920292189L;

	public String getDescription() {
		return "生成MsgID失败！";
	}

	public GenMsgIDRuntimeException(String message) {
		super(message);
	}

	public GenMsgIDRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public GenMsgIDRuntimeException(Throwable cause) {
		// Wraps a cause under the same fixed text that getDescription returns, for callers with no
		// message of their own.
		super("生成MsgID失败！", cause);
	}

}
