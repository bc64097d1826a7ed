/*
 * Hashes the GBK bytes of a text with MD5 and formats the 16-byte digest as lower-case hex.
 */
package com.talrelin.deptone.common.impl.security.paymentdigest.macsecarith;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要：对GBK编码的文本取MD5，返回32位小写十六进制串.
 */
public class Md5PasswordEncoder {

	public String encode(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("GBK")));
			// Signum 1 keeps the number non-negative, and %032x restores the leading zeros that
			// BigInteger drops, so a digest starting with byte 0x0F prints as 0f... rather than
			// f....
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			// 每个Java平台都必须提供MD5
			throw new IllegalStateException(e);
		}
	}
}
