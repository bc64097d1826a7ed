/*
 * Checked exception for failures while sending or receiving messages, so callers must catch or
 * declare it.
 */
package com.talrelin.deptone.common.core.exception;

import com.talrelin.jaf.common.exception.JAFNestedCheckedException;

public class MessageException extends JAFNestedCheckedException {

	private static final long serialVersionUID = 1109298495516798509L;

	public String getDescription() {
		return "发送或接收消息时出现异常，抛出此异常！";
	}

	public MessageException(String message) {
		super(message);
	}

	public MessageException(String message, Throwable cause) {
		super(message, cause);
	}

	public MessageException(Throwable cause) {
		// Wraps a cause under the same fixed text that getDescription returns, for callers with no
		// message of their own.
		super("发送或接收消息时出现异常，抛出此异常！", cause);
	}

}
