/*
 * Holds system-wide settings (product and security-check flags, system ID, node code, version,
 * charset name and a Windows OS flag) as a mutable bean. getInstance fetches the shared copy from
 * the application context. Values arrive only through the setters, so any string left unset stays
 * null and any flag stays false.
 */
package com.talrelin.deptone.common.core.config;

import com.talrelin.jaf.core.loader.ContextFactory;

public class SystemConfig {

	/**
	 * Bean name that getInstance looks up, so the context definition must register this class
	 * under exactly this id.
	 */
	public static final String SYSTEM_CONFIG_BEAN_ID = "System.Config.ID";
	private boolean isProduct = false;
	private boolean isCheckSecurity = false;
	private String systemID;
	private String systemNodeCode;
	private String version;
	private String charsetName;
	private boolean isWindowsOS=false;

	/**
	 * 生成系统配置信息实例
	 * 
	 * @return 系统配置信息实例
	 */
	public static SystemConfig getInstance() {
		// Asks the context on every call; if the bean under this id is of another type, the cast
		// throws ClassCastException.
		return (SystemConfig) ContextFactory
				.getApplicationContext().getBean(
						SystemConfig.SYSTEM_CONFIG_BEAN_ID);
	}

	public boolean isProduct() {
		return isProduct;
	}

	public void setIsProduct(boolean isProduct) {
		this.isProduct = isProduct;
	}

	public boolean isCheckSecurity() {
		return isCheckSecurity;
	}

	public void setCheckSecurity(boolean isCheckSecurity) {
		this.isCheckSecurity = isCheckSecurity;
	}

	public String getSystemID() {
		return systemID;
	}

	public void setSystemID(String systemID) {
		this.systemID = systemID;
	}

	public String getSystemNodeCode() {
		return systemNodeCode;
	}

	public void setSystemNodeCode(String systemNodeCode) {
		this.systemNodeCode = systemNodeCode;
	}

	public String getCharsetName() {
		return charsetName;
	}

	public void setCharsetName(String charsetName) {
		this.charsetName = charsetName;
	}

	public String getVersion() {
		return version;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}

	public boolean isWindowsOS() {
		return isWindowsOS;
	}

	public void setWindowsOS(boolean isWindowsOS) {
		this.isWindowsOS = isWindowsOS;
	}
}
