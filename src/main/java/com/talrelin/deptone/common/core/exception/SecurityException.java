/*
 * Checked base exception for security-check and encryption failures, extended by the encrypt and
 * decrypt exceptions; within this package the simple name SecurityException means this class, not
 * java.lang.SecurityException.
 */
package com.talrelin.deptone.common.core.exception;

import com.talrelin.jaf.common.exception.JAFNestedCheckedException;

public class SecurityException extends JAFNestedCheckedException {

	private static final long serialVersionUID = 1109298495516798509L;

	public String getDescription() {
		return "进行安全性检查或加密时出现异常，抛出此异常！";
	}

	public SecurityException(String message) {
		super(message);
	}
	
	public SecurityException(String message, Throwable cause) {
		super(message,cause);
	}

	public SecurityException(Throwable cause) {
		// Wraps a cause under the same fixed text that getDescription returns.
		super("进行安全性检查或加密时出现异常，抛出此异常！",cause);
	}

}
