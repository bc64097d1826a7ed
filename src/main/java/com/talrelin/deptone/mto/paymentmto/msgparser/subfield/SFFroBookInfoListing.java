/*
 * Holds twenty-two fixed-width text fields that parse reads out of one message string and toMsg
 * writes back in the same order. A caller first passes the raw text to setMsg and then calls
 * parse, which cuts the string at fixed positions and stores each trimmed piece in its field. The
 * getters and setters read or replace those values between calls. toMsg rebuilds the string by
 * appending each field with a padding count, so the layout parse reads and the layout toMsg writes
 * stay in step only while both use the same offsets and widths. Failures in either direction are
 * logged and rethrown as the module's marshalling exceptions.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFFroBookInfoListing extends AbstractSubField implements ISubField {

	/**
	 * Static, so one logger serves every instance; it records only the fixed error text when parse
	 * or toMsg fails.
	 */
	private static Log log = LogFactory.getLog(SFFroBookInfoListing.class);
	
	/**
	 * Raw input for parse. setMsg writes it, and because the field is public callers may also
	 * assign it directly; toMsg neither reads nor updates it.
	 */
	public String message;

	
	/**
	 * Widths alternate between 10 and 22, giving 11 pairs and a full record of 11 × (10 + 22) =
	 * 352 positions; the offsets noted here are the ones parse slices at.
	 */
	private String hdzbs;//HDZBS  offset 0, length 10
	private String hdzje;//HDZJE  offset 10, length 22
	private String wtskhhzbs;//WTSKHHZBS  offset 32, length 10
	private String wtskhhzje;//WTSKHHZJE  offset 42, length 22
	private String wtcfhhzbs;//WTCFHHZBS  offset 64, length 10
	private String wtcfhhzje;//WTCFHHZJE  offset 74, length 22
	private String gkzjhhzbs;//GKZJHHZBS  offset 96, length 10
	private String gkzjhhzje;//GKZJHHZJE  offset 106, length 22
	private String dzlhzyzbs;//DZLHZYZBS  offset 128, length 10
	private String dzlhzyzje;//DZLHZYZJE  offset 138, length 22
	private String yhhpzjyczbs;//YHHPZJYCZBS  offset 160, length 10
	private String yhhpzjyczje;//YHHPZJYCZJE  offset 170, length 22
	private String qsyhhpzjzbs;//QSYHHPZJZBS  offset 192, length 10
	private String qsyhhpzjzje;//QSYHHPZJZJE  offset 202, length 22
	private String yhhpdyzjthzbs;//YHHPDYZJTHZBS  offset 224, length 10
	private String yhhpdyzjthzje;//YHHPDYZJTHZJE  offset 234, length 22
	private String yhhpwythzjzbs;//YHHPWYTHZJZBS  offset 256, length 10
	private String yhhpwythzjzje;//YHHPWYTHZJZJE  offset 266, length 22
	private String yhjtycjzbs;//YHJTYCJZBS  offset 288, length 10
	private String yhjtycjzje;//YHJTYCJZJE  offset 298, length 22
	private String thzbs;//THZBS  offset 320, length 10
	private String thzje;//THZJE  offset 330, length 22
	

/**
 * Only stores the reference, and nothing is parsed until parse runs. On a fresh instance message
 * is null until this or a direct assignment sets it.
 */
public void setMsg(String msg) {//设置要解析的电文
	this.message=msg;
}

/*
 * 按定长位置解析电文，填充各字段
 */
public void parse()throws UnMarshallingException {

		// A fresh ByteString is built from message for every field, and each slice is given as
		// begin and end positions. For example, hdzje runs from 10 up to 32, which matches its
		// noted length of 22.
		try{
			hdzbs = new ByteString(message).substring(0, 10).trim(); 
			hdzje = new ByteString(message).substring(10, 32).trim(); 
			wtskhhzbs = new ByteString(message).substring(32, 42).trim(); 
			wtskhhzje = new ByteString(message).substring(42, 64).trim(); 
			wtcfhhzbs = new ByteString(message).substring(64, 74).trim(); 
			wtcfhhzje = new ByteString(message).substring(74, 96).trim(); 
			gkzjhhzbs = new ByteString(message).substring(96, 106).trim(); 
			gkzjhhzje = new ByteString(message).substring(106, 128).trim(); 
			dzlhzyzbs = new ByteString(message).substring(128, 138).trim(); 
			dzlhzyzje = new ByteString(message).substring(138, 160).trim(); 
			yhhpzjyczbs = new ByteString(message).substring(160, 170).trim(); 
			yhhpzjyczje = new ByteString(message).substring(170, 192).trim(); 
			qsyhhpzjzbs = new ByteString(message).substring(192, 202).trim(); 
			qsyhhpzjzje = new ByteString(message).substring(202, 224).trim(); 
			yhhpdyzjthzbs = new ByteString(message).substring(224, 234).trim(); 
			yhhpdyzjthzje = new ByteString(message).substring(234, 256).trim(); 
			yhhpwythzjzbs = new ByteString(message).substring(256, 266).trim(); 
			yhhpwythzjzje = new ByteString(message).substring(266, 288).trim(); 
			yhjtycjzbs = new ByteString(message).substring(288, 298).trim(); 
			yhjtycjzje = new ByteString(message).substring(298, 320).trim(); 
			thzbs = new ByteString(message).substring(320, 330).trim(); 
			// The last field takes everything from position 330 onward instead of stopping at 352,
			// so any text past the 352nd position also ends up in thzje.
			thzje = new ByteString(message).substring(330).trim();

			
		}catch(Exception e){
			// Whatever failed, the caller sees only UnMarshallingException with this fixed text.
			// Fields assigned before the failing slice keep their new values, while later fields
			// keep their old ones.
			log.error("SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}

}
	
/*
 * 按定长格式组装电文
 */
public String toMsg()throws MarshallingException {
	
	// Fields are appended in the same order and with the same widths that parse reads them, so a
	// parsed record that is rebuilt keeps each value in its original slot.
	StringBuffer Msg = new StringBuffer();
	try{
		
		// The third argument is the number of positions left free in the field: the width minus
		// the value's ByteString length, or the whole width when the value is null. For example,
		// hdzbs = "123" passes 10 - 3 = 7, and a null hdzbs passes 10.
		Msg.append(MsgFormat.fillSize(hdzbs,"n",10-(hdzbs==null?0:new ByteString(hdzbs).length())));
		Msg.append(MsgFormat.fillSize(hdzje,"n",22-(hdzje==null?0:new ByteString(hdzje).length())));
		Msg.append(MsgFormat.fillSize(wtskhhzbs,"n",10-(wtskhhzbs==null?0:new ByteString(wtskhhzbs).length())));
		Msg.append(MsgFormat.fillSize(wtskhhzje,"n",22-(wtskhhzje==null?0:new ByteString(wtskhhzje).length())));
		Msg.append(MsgFormat.fillSize(wtcfhhzbs,"n",10-(wtcfhhzbs==null?0:new ByteString(wtcfhhzbs).length())));
		Msg.append(MsgFormat.fillSize(wtcfhhzje,"n",22-(wtcfhhzje==null?0:new ByteString(wtcfhhzje).length())));
		Msg.append(MsgFormat.fillSize(gkzjhhzbs,"n",10-(gkzjhhzbs==null?0:new ByteString(gkzjhhzbs).length())));
		Msg.append(MsgFormat.fillSize(gkzjhhzje,"n",22-(gkzjhhzje==null?0:new ByteString(gkzjhhzje).length())));
		Msg.append(MsgFormat.fillSize(dzlhzyzbs,"n",10-(dzlhzyzbs==null?0:new ByteString(dzlhzyzbs).length())));
		Msg.append(MsgFormat.fillSize(dzlhzyzje,"n",22-(dzlhzyzje==null?0:new ByteString(dzlhzyzje).length())));
		Msg.append(MsgFormat.fillSize(yhhpzjyczbs,"n",10-(yhhpzjyczbs==null?0:new ByteString(yhhpzjyczbs).length())));
		Msg.append(MsgFormat.fillSize(yhhpzjyczje,"n",22-(yhhpzjyczje==null?0:new ByteString(yhhpzjyczje).length())));
		Msg.append(MsgFormat.fillSize(qsyhhpzjzbs,"n",10-(qsyhhpzjzbs==null?0:new ByteString(qsyhhpzjzbs).length())));
		Msg.append(MsgFormat.fillSize(qsyhhpzjzje,"n",22-(qsyhhpzjzje==null?0:new ByteString(qsyhhpzjzje).length())));
		Msg.append(MsgFormat.fillSize(yhhpdyzjthzbs,"n",10-(yhhpdyzjthzbs==null?0:new ByteString(yhhpdyzjthzbs).length())));
		Msg.append(MsgFormat.fillSize(yhhpdyzjthzje,"n",22-(yhhpdyzjthzje==null?0:new ByteString(yhhpdyzjthzje).length())));
		Msg.append(MsgFormat.fillSize(yhhpwythzjzbs,"n",10-(yhhpwythzjzbs==null?0:new ByteString(yhhpwythzjzbs).length())));
		Msg.append(MsgFormat.fillSize(yhhpwythzjzje,"n",22-(yhhpwythzjzje==null?0:new ByteString(yhhpwythzjzje).length())));
		Msg.append(MsgFormat.fillSize(yhjtycjzbs,"n",10-(yhjtycjzbs==null?0:new ByteString(yhjtycjzbs).length())));
		Msg.append(MsgFormat.fillSize(yhjtycjzje,"n",22-(yhjtycjzje==null?0:new ByteString(yhjtycjzje).length())));
		Msg.append(MsgFormat.fillSize(thzbs,"n",10-(thzbs==null?0:new ByteString(thzbs).length())));
		Msg.append(MsgFormat.fillSize(thzje,"n",22-(thzje==null?0:new ByteString(thzje).length())));
		
	}catch(Exception e){
		// Any exception, including one thrown inside fillSize, is logged and replaced by
		// MarshallingException, and the partly built buffer is dropped.
		log.error("SubField toMessaging error");
		throw new MarshallingException("SubField toMessaging error");
	}

	return Msg.toString();
}


/**
 * Returns the trimmed slice from the last parse, or whatever sethdzbs stored last; it is null
 * until either has run.
 */
public String gethdzbs() {
	return hdzbs;
}


/**
 * toMsg writes values set here without checking or trimming them; only their length is used to
 * work out the padding count.
 */
public void sethdzbs(String hdzbs) {
	this.hdzbs = hdzbs;
}


public String gethdzje() {
	return hdzje;
}


public void sethdzje(String hdzje) {
	this.hdzje = hdzje;
}


public String getwtskhhzbs() {
	return wtskhhzbs;
}


public void setwtskhhzbs(String wtskhhzbs) {
	this.wtskhhzbs = wtskhhzbs;
}


public String getwtskhhzje() {
	return wtskhhzje;
}


public void setwtskhhzje(String wtskhhzje) {
	this.wtskhhzje = wtskhhzje;
}


public String getwtcfhhzbs() {
	return wtcfhhzbs;
}


public void setwtcfhhzbs(String wtcfhhzbs) {
	this.wtcfhhzbs = wtcfhhzbs;
}


public String getwtcfhhzje() {
	return wtcfhhzje;
}


public void setwtcfhhzje(String wtcfhhzje) {
	this.wtcfhhzje = wtcfhhzje;
}


public String getgkzjhhzbs() {
	return gkzjhhzbs;
}


public void setgkzjhhzbs(String gkzjhhzbs) {
	this.gkzjhhzbs = gkzjhhzbs;
}


public String getgkzjhhzje() {
	return gkzjhhzje;
}


public void setgkzjhhzje(String gkzjhhzje) {
	this.gkzjhhzje = gkzjhhzje;
}


public String getdzlhzyzbs() {
	return dzlhzyzbs;
}


public void setdzlhzyzbs(String dzlhzyzbs) {
	this.dzlhzyzbs = dzlhzyzbs;
}


public String getdzlhzyzje() {
	return dzlhzyzje;
}


public void setdzlhzyzje(String dzlhzyzje) {
	this.dzlhzyzje = dzlhzyzje;
}


public String getyhhpzjyczbs() {
	return yhhpzjyczbs;
}


public void setyhhpzjyczbs(String yhhpzjyczbs) {
	this.yhhpzjyczbs = yhhpzjyczbs;
}


public String getyhhpzjyczje() {
	return yhhpzjyczje;
}


public void setyhhpzjyczje(String yhhpzjyczje) {
	this.yhhpzjyczje = yhhpzjyczje;
}


public String getqsyhhpzjzbs() {
	return qsyhhpzjzbs;
}


public void setqsyhhpzjzbs(String qsyhhpzjzbs) {
	this.qsyhhpzjzbs = qsyhhpzjzbs;
}


public String getqsyhhpzjzje() {
	return qsyhhpzjzje;
}


public void setqsyhhpzjzje(String qsyhhpzjzje) {
	this.qsyhhpzjzje = qsyhhpzjzje;
}


public String getyhhpdyzjthzbs() {
	return yhhpdyzjthzbs;
}


public void setyhhpdyzjthzbs(String yhhpdyzjthzbs) {
	this.yhhpdyzjthzbs = yhhpdyzjthzbs;
}


public String getyhhpdyzjthzje() {
	return yhhpdyzjthzje;
}


public void setyhhpdyzjthzje(String yhhpdyzjthzje) {
	this.yhhpdyzjthzje = yhhpdyzjthzje;
}


public String getyhhpwythzjzbs() {
	return yhhpwythzjzbs;
}


public void setyhhpwythzjzbs(String yhhpwythzjzbs) {
	this.yhhpwythzjzbs = yhhpwythzjzbs;
}


public String getyhhpwythzjzje() {
	return yhhpwythzjzje;
}


public void setyhhpwythzjzje(String yhhpwythzjzje) {
	this.yhhpwythzjzje = yhhpwythzjzje;
}


public String getyhjtycjzbs() {
	return yhjtycjzbs;
}


public void setyhjtycjzbs(String yhjtycjzbs) {
	this.yhjtycjzbs = yhjtycjzbs;
}


public String getyhjtycjzje() {
	return yhjtycjzje;
}


public void setyhjtycjzje(String yhjtycjzje) {
	this.yhjtycjzje = yhjtycjzje;
}


public String getthzbs() {
	return thzbs;
}


public void setthzbs(String thzbs) {
	this.thzbs = thzbs;
}


public String getthzje() {
	return thzje;
}


/**
 * As with the other setters, nothing is re-parsed or rebuilt here; call toMsg afterwards to get
 * the updated text.
 */
public void setthzje(String thzje) {
	this.thzje = thzje;
}



}
