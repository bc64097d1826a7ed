/*
 * Decrypts Base64 report text with a symmetric cipher. The transformation, key index and key all
 * come from the MAC configuration, which is read afresh on every call; the index is checked first,
 * then the decoded bytes are decrypted and read back as GBK.
 */
package com.talrelin.deptone.common.impl.security.paymentdigest.macsecarith;

import com.talrelin.deptone.common.impl.security.paymentdigest.macsecarith.config.JavaMacConfig;
import com.talrelin.deptone.common.impl.security.paymentdigest.macsecarith.config.JavaMacConfigReader;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 国库报表文件正文解密.
 * <li>配置取自JavaMacConfigReader.getMacConfig()：sMacAlgFlag为加密算法(如AES/ECB/PKCS5Padding)，
 * sMacKeyIndex为所持密钥的索引号，sMacPasswd为该密钥(其字节即密钥)。
 */
public class TreasuryEncrypt {

	/**
	 * 解密报表正文
	 * @param text 密文的Base64编码(可含换行)
	 * @param keyIndex 密钥索引，须与配置的sMacKeyIndex相同，否则抛出异常
	 * @param flag 唯一的调用方(TbsUnitedMto)传-1，本方法不使用该参数
	 * @return 按GBK解码的明文
	 */
	public static String Decrypt(String text, int keyIndex, int flag) throws GeneralSecurityException {
		JavaMacConfig config = JavaMacConfigReader.getMacConfig();
		// The int is compared as text with the trimmed configured index, so 3 matches " 3" but not
		// "03".
		if (!String.valueOf(keyIndex).equals(config.getSMacKeyIndex().trim())) {
			throw new InvalidKeyException("未配置密钥索引" + keyIndex + "的密钥");
		}
		String transformation = config.getSMacAlgFlag();
		// The key algorithm is the part before the first slash, e.g. AES from
		// AES/ECB/PKCS5Padding; a transformation with no slash is used whole.
		String algorithm = transformation.split("/")[0];
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
				config.getSMacPasswd().getBytes(Charset.forName("GBK")), algorithm));
		// The MIME decoder skips line breaks inside the Base64 text; wrong key bytes or padding
		// surface from doFinal as a GeneralSecurityException.
		byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(text));
		return new String(plain, Charset.forName("GBK"));
	}
}
