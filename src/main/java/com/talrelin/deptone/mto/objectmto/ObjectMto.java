/*
 * Wraps any Serializable payload as a message object. msgNo and msgVer are plain fields that stay
 * null until their setters are called, and the JMS properties come from AbstractMto.
 */
package com.talrelin.deptone.mto.objectmto;

import com.talrelin.deptone.mto.AbstractMto;

import java.io.Serializable;

public class ObjectMto extends AbstractMto {

	private static final long serialVersionUID = -2686353625195530943L;
	
	private Serializable message;
	private String msgNo;
	private String msgVer;
	
	public ObjectMto(Serializable message) {
		super();
		this.message = message;
	}

	public Serializable getMessage() {
		return message;
	}

	public void setMessage(Serializable message) {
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
