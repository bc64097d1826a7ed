/*
 * Mto that carries a message as a plain string, with its message number and version kept in
 * separate fields.
 */
package com.talrelin.deptone.mto.stringmto;

import com.talrelin.deptone.mto.AbstractMto;

public class StringMto extends AbstractMto {
	 
	private String msgNo;  //报文编号
	private String msgVer; //报文版本号
	
	private static final long serialVersionUID = 4791181238748757420L;
	private String message;
	
	/**
	 * Sets only the message; msgNo and msgVer stay null until their setters are called.
	 */
	public StringMto(String message){
		this.message = message;
	}
	
	public String getMessage(){
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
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
