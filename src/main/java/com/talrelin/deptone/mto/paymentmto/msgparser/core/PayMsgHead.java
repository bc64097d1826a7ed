package com.talrelin.deptone.mto.paymentmto.msgparser.core;

import java.io.Serializable;

/**
 * 发送报文包头
 * @version 1.0
 */
public class PayMsgHead implements Serializable{
	
	/**
	 * Changing this value stops instances serialized earlier from deserializing.
	 */
	private static final long serialVersionUID = -6492151083874803657L;
	
	/** 应用类型 */
	protected String appType;
	/** 消息ID */
	protected String mesgID;
	/** 消息请求号 */
	protected String mesgReqNo;
	/** CMT/PKG 编号 */
	protected String CmtPkgNo;
	/** 起始地址 */
	protected String startAddr;
	/** 目的地址 */
	protected String destAddr;
	
	
	/**
	 * @return the appType
	 */
	public String getAppType() {
		return appType;
	}
	/**
	 * @param appType the appType to set
	 */
	public void setAppType(String appType) {
		this.appType = appType;
	}
	/**
	 * @return the cmtPkgNo
	 */
	public String getCmtPkgNo() {
		return CmtPkgNo;
	}
	/**
	 * @param cmtPkgNo the cmtPkgNo to set
	 */
	public void setCmtPkgNo(String cmtPkgNo) {
		CmtPkgNo = cmtPkgNo;
	}
	/**
	 * @return the destAddr
	 */
	public String getDestAddr() {
		return destAddr;
	}
	/**
	 * @param destAddr the destAddr to set
	 */
	public void setDestAddr(String destAddr) {
		this.destAddr = destAddr;
	}
	/**
	 * @return the mesgID
	 */
	public String getMesgID() {
		return mesgID;
	}
	/**
	 * @param mesgID the mesgID to set
	 */
	public void setMesgID(String mesgID) {
		this.mesgID = mesgID;
	}
	/**
	 * @return the mesgReqNo
	 */
	public String getMesgReqNo() {
		return mesgReqNo;
	}
	/**
	 * @param mesgReqNo the mesgReqNo to set
	 */
	public void setMesgReqNo(String mesgReqNo) {
		this.mesgReqNo = mesgReqNo;
	}
	/**
	 * @return the startAddr
	 */
	public String getStartAddr() {
		return startAddr;
	}
	/**
	 * @param startAddr the startAddr to set
	 */
	public void setStartAddr(String startAddr) {
		this.startAddr = startAddr;
	}
	
	@Override
	public String toString(){
		// Output looks like "appType:2|mesgID:...|destAddr:...|" with a trailing "|". Null fields
		// print as "null".
		StringBuffer sb = new StringBuffer();
		sb.append("appType:").append(appType).append("|");
		sb.append("mesgID:").append(mesgID).append("|");
		sb.append("mesgReqNo:").append(mesgReqNo).append("|");
		sb.append("CmtPkgNo:").append(CmtPkgNo).append("|");
		sb.append("startAddr:").append(startAddr).append("|");
		sb.append("destAddr:").append(destAddr).append("|");
		
		return sb.toString();
	}
	
}
