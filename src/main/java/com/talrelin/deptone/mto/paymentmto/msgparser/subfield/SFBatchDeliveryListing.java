/*
 * Reads and writes one fixed 32-byte entry of seven fields with widths 3, 8, 2, 1, 8, 2 and 8
 * bytes. setMsg stores the text, parse cuts it by byte offset and trims each piece, and toMsg pads
 * the current field values back to the same widths in the same order. The inherited getMsgLength
 * divides a byte length evenly, so a 64-byte run with classCount 2 gives 32, one entry each.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFBatchDeliveryListing extends AbstractSubField implements ISubField {
    private static Log log = LogFactory.getLog(SFBatchDeliveryListing.class);/*日志对象*/
	/**
	 * Public; parse reads only this field, so setMsg or a direct assignment must come first.
	 */
	public String message;/*接收方法传入的消息*/
    private String blxh;
    private String bxh;/*笔序号*/
    private String bclzt;
    private String zcjdlx;/*走查节点类型*/
    private String zcrq;/*走查日期*/
    private String zccc;
    private String qsrq;    
	public void setMsg(String msg) {
		message = msg;		
	}
    public void parse() throws UnMarshallingException{
    	try{
			// Offsets are running sums of the widths: zcjdlx takes the single byte from 13 to 14,
			// and bytes past 32 are ignored.
			blxh = new ByteString(message).substring(0,3).trim();		
			bxh = new ByteString(message).substring(3,11).trim();	
			bclzt = new ByteString(message).substring(11,13).trim();	
			zcjdlx = new ByteString(message).substring(13,14).trim();			
			zcrq = new ByteString(message).substring(14,22).trim();	
			zccc = new ByteString(message).substring(22,24).trim();	
			qsrq = new ByteString(message).substring(24,32).trim();	
			
				
			}catch(Exception e){
				log.error("SubField parsing error");
				throw new UnMarshallingException("SubField parsing error");
			}
			
    	
}
public String toMsg() throws MarshallingException {
	StringBuffer Msg = new StringBuffer();
	try{
		// Pad count is width minus byte length, with null as 0: a bxh of "42" passes 8 - 2 = 6,
		// and a null blxh passes the full 3.
		Msg.append(MsgFormat.fillSize(blxh,"n",3-(blxh==null?0:(new ByteString(blxh).length()))));
		Msg.append(MsgFormat.fillSize(bxh,"n",8-(bxh==null?0:(new ByteString(bxh).length()))));
		Msg.append(MsgFormat.fillSize(bclzt,"n",2-(bclzt==null?0:(new ByteString(bclzt).length()))));
		Msg.append(MsgFormat.fillSize(zcjdlx,"n",1-(zcjdlx==null?0:(new ByteString(zcjdlx).length()))));		
		Msg.append(MsgFormat.fillSize(zcrq,"n",8-(zcrq==null?0:(new ByteString(zcrq).length()))));	
		Msg.append(MsgFormat.fillSize(zccc,"n",2-(zccc==null?0:(new ByteString(zccc).length()))));	
		Msg.append(MsgFormat.fillSize(qsrq,"n",8-(qsrq==null?0:(new ByteString(qsrq).length()))));
	}catch(Exception e){
		log.error("SubField toMessaging error");
		throw new MarshallingException("SubField toMessaging error");
	}
	return Msg.toString();
}


/**
 * Plain accessors with no length check, so a value wider than its slot gives toMsg a negative pad
 * count.
 */
public String getblxh() {
	return blxh;
}
public void setblxh(String blxh) {
	this.blxh = blxh;
}

public String getbxh() {
	return bxh;
}
public void setbxh(String bxh) {
	this.bxh = bxh;
}

public String getbclzt() {
	return bclzt;
}
public void setbclzt(String bclzt) {
	this.bclzt = bclzt;
}

public String getzcjdlx() {
	return zcjdlx;
}
public void setzcjdlx(String zcjdlx) {
	this.zcjdlx = zcjdlx;
}

public String getzcrq() {
	return zcrq;
}
public void setzcrq(String zcrq) {
	this.zcrq = zcrq;
}

public String getzccc() {
	return zccc;
}
public void setzccc(String zccc) {
	this.zccc = zccc;
}

public String getqsrq() {
	return qsrq;
}
public void setqsrq(String qsrq) {
	this.qsrq = qsrq;
}
}
