package com.talrelin.deptone.mto.bytemto;

import com.talrelin.deptone.mto.AbstractMto;

/**
 * Carries a message as raw bytes, the byte[] counterpart of StringMto. Number and version stay
 * null until their setters run.
 */
public class ByteMto extends AbstractMto {

	private static final long serialVersionUID = -3017281574623516954L;

	private String msgNo;  //报文编号
	private String msgVer; //报文版本号
	private byte[] message;

	public ByteMto(byte[] message) {
		this.message = message;
	}

	public byte[] getMessage() {
		return this.message;
	}

	public String getMsgNo() {
		return msgNo;
	}

	public void setMsgNo(String msgNo) {
		this.msgNo = msgNo;
	}

	public String getMsgVer() {
		return msgVer;
	}

	public void setMsgVer(String msgVer) {
		this.msgVer = msgVer;
	}
}
