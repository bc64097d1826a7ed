/*
 * Checked exception for failures while encrypting messages; it extends this package's
 * SecurityException, so handlers for that type also catch it.
 */
package com.talrelin.deptone.common.core.exception;

public class EncryptSecurityException extends SecurityException {

	private static final long serialVersionUID = 1109298495516798509L;

	@Override
	public String getDescription() {
		return "对报文进行加密操作时出现异常，抛出此异常！";
	}

	public EncryptSecurityException(String message) {
		super(message);
	}

	public EncryptSecurityException(String message, Throwable cause) {
		super(message, cause);
	}

	public EncryptSecurityException(Throwable cause) {
		// This default message is shorter than the text getDescription returns.
		super("对报文进行加密操作时出现异常！", cause);
	}

}
