/*
 * Plain holder of six string properties with getters and setters, with no validation or logic.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.util;

public class MsgLauConfig {

	private String msgNo;
	private String srcType;
	private String sTextBRule;
	private String sPackBRule;
	private String slemntSetNo;
    private String SBizBule;
	
	public String getMsgNo() {
		return msgNo;
	}
	public void setMsgNo(String msgNo) {
		this.msgNo = msgNo;
	}    
    /**
     * Accessor names keep the field spellings as they stand, so anything binding these properties
     * by name must use the same spellings.
     */
    public String getSBizBule() {
		return SBizBule;
	}
	public void setSBizBule(String s) {
		this.SBizBule = s;
	}	
	public String getSPackBRule() {
		return sPackBRule;
	}
	public void setSPackBRule(String packBRule) {
		this.sPackBRule = packBRule;
	}
	public String getSrcType() {
		return srcType;
	}
	public void setSrcType(String srcType) {
		this.srcType = srcType;
	}
	public String getSTextBRule() {
		return sTextBRule;
	}
	public void setSTextBRule(String textBRule) {
		this.sTextBRule = textBRule;
	}
	/**
	 * @return slemntSetNo
	 */
	public String getSlemntSetNo() {
		return slemntSetNo;
	}
	/**
	 * @param slemntSetNo set slemntSetNo
	 */
	public void setSlemntSetNo(String slemntSetNo) {
		this.slemntSetNo = slemntSetNo;
	}

}
