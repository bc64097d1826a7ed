/*
 * Plain holder describing one field of a message layout: name, begin and end positions, type, rule
 * flag, length and a last element name, each reachable only through its getter and setter. Nothing
 * here checks that these values agree with one another.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

public class SFelement {

	/*
	 * 域开始位置
	 */
	private String stringElementBegin;
	/*
	 * 域结束位置
	 */
	private String stringElementEnd;

	/*
	 * 域名
	 */
	private String stringElementName;

	/*
	 * 规则标识
	 */
	private String stringElementFlag;

	/*
	 * 域类型
	 */
	private String stringElementType;
	/*
	 * 域长度
	 */
	private int stringElementLength;

	/**
	 * This class only stores and returns stringLastElementName and ties it to none of the other
	 * fields.
	 */
	private String stringLastElementName;

	public String getStringElementBegin() {
		return stringElementBegin;
	}

	public void setStringElementBegin(String stringElementBegin) {
		this.stringElementBegin = stringElementBegin;
	}

	public String getStringElementEnd() {
		return stringElementEnd;
	}

	public void setStringElementEnd(String stringElementEnd) {
		this.stringElementEnd = stringElementEnd;
	}

	public String getStringElementFlag() {
		return stringElementFlag;
	}

	public void setStringElementFlag(String stringElementFlag) {
		this.stringElementFlag = stringElementFlag;
	}

	/**
	 * Length is the only int here, while begin and end stay Strings, so callers must convert those
	 * before doing arithmetic. An unset length reads as 0, not null.
	 */
	public int getStringElementLength() {
		return stringElementLength;
	}

	public void setStringElementLength(int stringElementLength) {
		this.stringElementLength = stringElementLength;
	}

	public String getStringElementName() {
		return stringElementName;
	}

	public void setStringElementName(String stringElementName) {
		this.stringElementName = stringElementName;
	}

	public String getStringElementType() {
		return stringElementType;
	}

	public void setStringElementType(String stringElementType) {
		this.stringElementType = stringElementType;
	}

	public String getStringLastElementName() {
		return stringLastElementName;
	}

	public void setStringLastElementName(String stringLastElementName) {
		this.stringLastElementName = stringLastElementName;
	}

}
