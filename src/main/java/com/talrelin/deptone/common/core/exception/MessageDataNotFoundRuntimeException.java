/*
 * Unchecked exception, so code that looks up MessageData configuration can throw it without
 * declaring it.
 */
package com.talrelin.deptone.common.core.exception;

import com.talrelin.jaf.common.exception.JAFNestedRuntimeException;

/**
 * 没有找到指定的MessageData配置信息时抛出此异常
 */
public class MessageDataNotFoundRuntimeException extends JAFNestedRuntimeException {

	private static final long serialVersionUID = 1L;

	public MessageDataNotFoundRuntimeException(String msg) {
		super(msg);
	}

	public MessageDataNotFoundRuntimeException(String msg, Throwable ex) {
		super(msg, ex);
	}

	/**
	 * Fixed text, separate from the message that names the specific missing entry.
	 */
	public String getDescription() {
		return "未找到指定的MessageData配置信息";
	}

}
