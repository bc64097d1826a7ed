/*
 * Holds eight fields of a 74-position fixed-width record, with widths 1 + 8 + 2 + 3 + 8 + 22 + 8 +
 * 22 = 74. setMsg stores the raw text, parse slices it into trimmed values, and toMsg appends
 * those values back in the same order with a padding count each. The getters and setters let
 * callers read or change values between parse and toMsg. Both methods turn any failure into the
 * module's marshalling exceptions with fixed text.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFLiquidatedCheckListing extends AbstractSubField implements ISubField {

	private static Log log = LogFactory.getLog(SFLiquidatedCheckListing.class);
	
	public String message;

	/**
	 * Each offset is the previous offset plus that field's width; for example, wzbjehj starts at
	 * 14 + 8 = 22.
	 */
	private String zcjdlx;//ZCJDLX  offset 0, length 1
	private String zcrq;//ZCRQ  offset 1, length 8
	private String zccc;//ZCCC  offset 9, length 2
	private String blxh;//BLXH  offset 11, length 3
	private String wzbzs;//WZBZS  offset 14, length 8
	private String wzbjehj;//WZBJEHJ  offset 22, length 22
	private String lzbzs;//LZBZS  offset 44, length 8
	private String lzbjehj;//LZBJEHJ  offset 52, length 22
	

public void setMsg(String msg) {//设置要解析的电文
	this.message=msg;
}

/*
 * 按定长位置解析电文，填充各字段
 */
public void parse()throws UnMarshallingException {

		// The last slice stops at 74, so longer input is cut off there instead of being added to
		// lzbjehj.
		try{
			zcjdlx = new ByteString(message).substring(0, 1).trim(); 
			zcrq = new ByteString(message).substring(1, 9).trim(); 
			zccc = new ByteString(message).substring(9, 11).trim(); 
			blxh = new ByteString(message).substring(11, 14).trim(); 
			wzbzs = new ByteString(message).substring(14, 22).trim(); 
			wzbjehj = new ByteString(message).substring(22, 44).trim(); 
			lzbzs = new ByteString(message).substring(44, 52).trim(); 
			lzbjehj = new ByteString(message).substring(52, 74).trim(); 
		}catch(Exception e){
			// Fields assigned before a failing slice keep their new values, and the caller sees
			// only UnMarshallingException with fixed text.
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
		
		// Padding counts are the width minus the ByteString length. For example, lzbjehj =
		// "100.00" (6 positions) passes 22 - 6 = 16, and null passes the full width.
		Msg.append(MsgFormat.fillSize(zcjdlx,"n",1-(zcjdlx==null?0:new ByteString(zcjdlx).length())));
		Msg.append(MsgFormat.fillSize(zcrq,"n",8-(zcrq==null?0:new ByteString(zcrq).length())));
		Msg.append(MsgFormat.fillSize(zccc,"n",2-(zccc==null?0:new ByteString(zccc).length())));
		Msg.append(MsgFormat.fillSize(blxh,"n",3-(blxh==null?0:new ByteString(blxh).length())));
		Msg.append(MsgFormat.fillSize(wzbzs,"n",8-(wzbzs==null?0:new ByteString(wzbzs).length())));
		Msg.append(MsgFormat.fillSize(wzbjehj,"n",22-(wzbjehj==null?0:new ByteString(wzbjehj).length())));
		Msg.append(MsgFormat.fillSize(lzbzs,"n",8-(lzbzs==null?0:new ByteString(lzbzs).length())));
		Msg.append(MsgFormat.fillSize(lzbjehj,"n",22-(lzbjehj==null?0:new ByteString(lzbjehj).length())));
	}catch(Exception e){
		// Logged, its stack trace printed, then replaced by MarshallingException; the partly built
		// buffer is dropped.
		log.error("SubField toMessaging error");
		e.printStackTrace();
		throw new MarshallingException("SubField toMessaging error");
	}
	return Msg.toString();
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

public String getwzbzs() {
	return wzbzs;
}


public void setwzbzs(String wzbzs) {
	this.wzbzs = wzbzs;
}


public String getwzbjehj() {
	return wzbjehj;
}


public void setwzbjehj(String wzbjehj) {
	this.wzbjehj = wzbjehj;
}


public String getlzbzs() {
	return lzbzs;
}


public void setlzbzs(String lzbzs) {
	this.lzbzs = lzbzs;
}


public String getlzbjehj() {
	return lzbjehj;
}


/**
 * toMsg uses the stored value as given, with only its length affecting the padding count, and the
 * next parse overwrites it.
 */
public void setlzbjehj(String lzbjehj) {
	this.lzbjehj = lzbjehj;
}




}
