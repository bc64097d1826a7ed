package com.talrelin.deptone.mto.xmlmto;

/**
 * A caller's XML message class, as an application's generated message class would be: root CFX,
 * its HEAD and a body.
 */
public class CFX extends XmlMto {

	private static final long serialVersionUID = 1L;

	private HEAD head;

	private String body;

	public HEAD getHEAD() {
		return head;
	}

	public void setHEAD(HEAD head) {
		this.head = head;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
