/*
 * Holds three string settings for message authentication code handling (an algorithm flag, a key
 * index and a password), each starting as an empty string until its setter replaces it; no
 * accessor trims or validates.
 */
package com.talrelin.deptone.common.impl.security.paymentdigest.macsecarith.config;

public class JavaMacConfig {
	private String sMacAlgFlag = "";
	//密钥索引号平台
	private String sMacKeyIndex = "";
    //密码
	private String sMacPasswd = "";
	public String getSMacAlgFlag() {
		return sMacAlgFlag;
	}
	public void setSMacAlgFlag(String macAlgFlag) {
		sMacAlgFlag = macAlgFlag;
	}
	public String getSMacKeyIndex() {
		return sMacKeyIndex;
	}
	public void setSMacKeyIndex(String macKeyIndex) {
		sMacKeyIndex = macKeyIndex;
	}
	public String getSMacPasswd() {
		return sMacPasswd;
	}
	public void setSMacPasswd(String macPasswd) {
		sMacPasswd = macPasswd;
	}
	
	
}
