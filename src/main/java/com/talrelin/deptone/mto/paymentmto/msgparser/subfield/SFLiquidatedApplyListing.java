/*
 * Holds five short fields of a 15-position fixed-width record. setMsg stores the raw text, parse
 * cuts it at fixed positions into trimmed values, and toMsg appends the fields back in the same
 * order, each with a padding count. The widths in parse and toMsg must match for a parsed record
 * to rebuild with each value at its original position.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFLiquidatedApplyListing extends AbstractSubField implements ISubField {

	private static Log log = LogFactory.getLog(SFLiquidatedApplyListing.class);
	
	public String message;

	private String wlzbs;//WLZBS  offset 0, length 1
	private String zcjdlx;//ZCJDLX  offset 1, length 1
	private String zcrq;//ZCRQ  offset 2, length 8
	private String zccc;//ZCCC  offset 10, length 2
	private String blxh;//BLXH  offset 12, length 3
	

/**
 * Stores the text only; call parse afterwards to fill the fields.
 */
public void setMsg(String msg) {//设置要解析的电文
	this.message=msg;
}

/*
 * 按定长位置解析电文，填充各字段
 */
public void parse()throws UnMarshallingException {

		try{
			wlzbs = new ByteString(message).substring(0, 1).trim(); 
			zcjdlx = new ByteString(message).substring(1, 2).trim(); 
			zcrq = new ByteString(message).substring(2, 10).trim(); 
			zccc = new ByteString(message).substring(10, 12).trim(); 
			// blxh ends at position 15, so any text beyond it in message is ignored, and fields
			// set before a failing slice keep their new values.
			blxh = new ByteString(message).substring(12, 15).trim(); 
		}catch(Exception e){
			log.error("SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}
	
}
	
/*
 * 按定长格式组装电文
 */
public String toMsg()throws MarshallingException {
	
	StringBuffer Msg = new StringBuffer();
	try{
		// Each count is the field width minus the value's ByteString length, so zcrq = "1234"
		// passes 8 - 4 = 4. A null value passes the full width.
		Msg.append(MsgFormat.fillSize(wlzbs,"n",1-(wlzbs==null?0:new ByteString(wlzbs).length())));
		Msg.append(MsgFormat.fillSize(zcjdlx,"n",1-(zcjdlx==null?0:new ByteString(zcjdlx).length())));
		Msg.append(MsgFormat.fillSize(zcrq,"n",8-(zcrq==null?0:new ByteString(zcrq).length())));
		Msg.append(MsgFormat.fillSize(zccc,"n",2-(zccc==null?0:new ByteString(zccc).length())));
		Msg.append(MsgFormat.fillSize(blxh,"n",3-(blxh==null?0:new ByteString(blxh).length())));
	}catch(Exception e){
		// The failure is logged, its stack trace printed, and it is then replaced by
		// MarshallingException with fixed text.
		log.error("SubField toMessaging error");
		e.printStackTrace();
		throw new MarshallingException("SubField toMessaging error");
	}
	return Msg.toString();
}

public String getwlzbs() {
	return wlzbs;
}

public void setwlzbs(String wlzbs) {
	this.wlzbs = wlzbs;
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

public String getblxh() {
	return blxh;
}

public void setblxh(String blxh) {
	this.blxh = blxh;
}


}
