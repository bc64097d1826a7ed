/*
 * Checked exception for failures while decrypting messages; it extends this package's
 * SecurityException, so handlers for that type also catch it.
 */
package com.talrelin.deptone.common.core.exception;

public class DecryptSecurityException extends SecurityException {

	private static final long serialVersionUID = 1109298495516798509L;

	/**
	 * Replaces the parent's general text with the decryption-specific one.
	 */
	@Override
	public String getDescription() {
		return "对报文进行解密操作时出现异常，抛出此异常！";
	}

	public DecryptSecurityException(String message) {
		super(message);
	}

	public DecryptSecurityException(String message, Throwable cause) {
		super(message, cause);
	}

	public DecryptSecurityException(Throwable cause) {
		super("对报文进行解密操作时出现异常，抛出此异常！", cause);
	}

}
