/*
 * Contract each fixed-layout subfield follows: setMsg stores raw text, parse splits it into
 * fields, toMsg rebuilds text from the fields, and getMsgLength sizes one entry.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;

public interface ISubField {
	public void setMsg(String msg);/*设置要解析的字段*/
	
	 public void parse() throws UnMarshallingException;/*解析*/
	 
	
	public String toMsg() throws MarshallingException; /*组装*/
	
	public int getMsgLength(String msgString, int classCount, int index); /*获得报文长度*/
}
