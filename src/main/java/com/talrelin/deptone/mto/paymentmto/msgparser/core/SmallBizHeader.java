/*
 * Reads and writes the fixed-width "{2:" block. parse cuts a 3-character element set number and a
 * 9-character reserve from fixed offsets. toMsg rebuilds the block from those two fields, so parse
 * or the setters must fill them before toMsg is called.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.core;

import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 小额支付业务头
 */
public class SmallBizHeader implements IMsgParser {
	public static Log log = LogFactory.getLog(SmallBizHeader.class);
	public static final String blockMark = "{2:";    // 块起始标志
	public static final String finalMark = "}";      // 通用标志
	protected String elemntSetNo;  // 元素集编号
	protected String reserve;      // 保留
	
    public void parse(String sMsg) {
    	// The offsets assume the block starts at index 0. For "{2:0123456789abcdef}", parse gives
    	// element set "012" and reserve "3456789ab" and ignores the rest. Input shorter than 15
    	// characters makes substring throw.
    	if (sMsg.indexOf(blockMark)==0) {
    		elemntSetNo = sMsg.substring(3,6).trim();
    		reserve     = sMsg.substring(6,15).trim();
    	} else {
    		// On a mismatch, both fields keep their previous values.
    		log.error("String of SmallBizHeader isn't begin with " + blockMark);
    	}
    }

    public String toMsg() {
    	StringBuffer Msg = new StringBuffer();
    	
    	Msg.append(blockMark);
    	// The count passed is the shortfall from 3 characters, with null treated as length 0; the
    	// reserve below uses 9 the same way.
    	Msg.append(MsgFormat.fillSize(elemntSetNo,"x",3-(elemntSetNo==null?0:elemntSetNo.length())));
    	Msg.append(MsgFormat.fillSize(reserve,"x",9-(reserve==null?0:reserve.length())));
    	Msg.append(finalMark);
    	return Msg.toString();
    }
    
    
    public static void main(String args[]) {
    	String msg = new String("{2:0123456789abcdef}"); 
    	
    	SmallBizHeader smalBiz = new SmallBizHeader();
    	smalBiz.parse(msg);
    	System.out.println(smalBiz.getElemntSetNo() + "\n" + smalBiz.getReserve());
    	System.out.println(smalBiz.toMsg());
    }
    
    
	public String getElemntSetNo() {
		return elemntSetNo;
	}
	public void setElemntSetNo(String elemntSetNo) {
		this.elemntSetNo = elemntSetNo;
	}
	public String getReserve() {
		return reserve;
	}
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
