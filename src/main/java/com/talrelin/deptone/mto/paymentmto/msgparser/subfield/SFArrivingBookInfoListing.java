/*
 * Reads and writes a fixed 320-byte record made of ten pairs, each a 10-byte field followed by a
 * 22-byte field, with every offset counted in bytes through ByteString. setMsg stores the raw text
 * in message, parse slices it into the twenty trimmed fields, and toMsg pads the fields back to
 * their widths and joins them in the same order. Getters and setters expose the fields, so a
 * caller can fill them directly and call toMsg without ever parsing. parse must follow setMsg,
 * because it reads message and nothing else.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SFArrivingBookInfoListing extends AbstractSubField implements ISubField{
    private static Log log = LogFactory.getLog(SFArrivingBookInfoListing.class);/*日志对象*/
	/**
	 * Public and read only by parse; changing it after parse leaves the fields as they were until
	 * parse runs again.
	 */
	public String message;
	/**
	 * Fields come in pairs at 32-byte steps: each name ending in zbs is the 10-byte half and each
	 * ending in zje the 22-byte half, so pair k starts at byte 32*k, e.g. thzbs at 32*9 = 288.
	 */
	private String hdzbs;
	private String hdzje;
	private String wtskzbs;/*委托收款总笔数*/
	private String wtskzje;/*委托收款总金额*/
	private String wtcfhhzbs;
	private String wtcfhhzje;
	private String gkzjhhzbs;
	private String gkzjhhzje;
	private String dzlhzyzbs;/*电子联行转移总笔数*/
	private String dzlhzyzje;/*电子联行转移总金额*/
	private String yhhpzjyczbs;
	private String yhhpzjyczje;
	private String qsyhhpzjzbs;/*签收银划汇票资金总笔数*/
	private String qsyhhpzjzje;/*签收银划汇票资金总金额*/
	private String yhhpdyzjthzbs;/*银行汇票多余资金退回总笔数*/
	private String yhhpdyzjthzje;/*银行汇票多余资金退回总金额*/
	private String yhjtycjzbs;
	private String yhjtycjzje;
	private String thzbs;/*退汇总笔数*/
	private String thzje;/*退汇总金额*/

	public void setMsg(String msg) {
		message = msg;		
	}
	/**
	 * Each field is cut by byte offset, not char offset, and then trimmed, so padding is dropped
	 * and an all-blank slot becomes an empty string; a fresh ByteString is built from message for
	 * every slice.
	 */
	public void parse() throws UnMarshallingException {
		try{
			hdzbs = new ByteString(message).substring(0, 10).trim();
			hdzje = new ByteString(message).substring(10, 32).trim();
			wtskzbs = new ByteString(message).substring(32, 42).trim();
			wtskzje = new ByteString(message).substring(42, 64).trim();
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
			yhjtycjzbs = new ByteString(message).substring(256, 266).trim();
			yhjtycjzje = new ByteString(message).substring(266, 288).trim();
			thzbs = new ByteString(message).substring(288, 298).trim();
			// The last slot ends at byte 320, so any bytes after it are ignored.
			thzje = new ByteString(message).substring(298, 320).trim();
			
		}catch(Exception e){
			log.error("SubField parsing error");
			throw new UnMarshallingException("SubField parsing error");
		}

	}

	/**
	 * Builds from the current field values, not from message, so setter changes made after parse
	 * show up in the output.
	 */
	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
		try{
			// The third argument is the number of bytes still missing: the slot width minus the
			// value's byte length, with null counted as 0. For hdzbs = "123" that is 10 - 3 = 7;
			// for a null hdzje it is the full 22.
			Msg.append(MsgFormat.fillSize(hdzbs, "n", 10-(hdzbs==null?0:(new ByteString(hdzbs).length()))));
			Msg.append(MsgFormat.fillSize(hdzje, "n", 22-(hdzje==null?0:(new ByteString(hdzje).length()))));
			Msg.append(MsgFormat.fillSize(wtskzbs, "n", 10-(wtskzbs==null?0:(new ByteString(wtskzbs).length()))));
			Msg.append(MsgFormat.fillSize(wtskzje, "n", 22-(wtskzje==null?0:(new ByteString(wtskzje).length()))));
			Msg.append(MsgFormat.fillSize(wtcfhhzbs, "n", 10-(wtcfhhzbs==null?0:(new ByteString(wtcfhhzbs).length()))));
			Msg.append(MsgFormat.fillSize(wtcfhhzje, "n", 22-(wtcfhhzje==null?0:(new ByteString(wtcfhhzje).length()))));
			Msg.append(MsgFormat.fillSize(gkzjhhzbs, "n", 10-(gkzjhhzbs==null?0:(new ByteString(gkzjhhzbs).length()))));
			Msg.append(MsgFormat.fillSize(gkzjhhzje, "n", 22-(gkzjhhzje==null?0:(new ByteString(gkzjhhzje).length()))));
			Msg.append(MsgFormat.fillSize(dzlhzyzbs, "n", 10-(dzlhzyzbs==null?0:(new ByteString(dzlhzyzbs).length()))));
			Msg.append(MsgFormat.fillSize(dzlhzyzje, "n", 22-(dzlhzyzje==null?0:(new ByteString(dzlhzyzje).length()))));
			Msg.append(MsgFormat.fillSize(yhhpzjyczbs, "n", 10-(yhhpzjyczbs==null?0:(new ByteString(yhhpzjyczbs).length()))));
			Msg.append(MsgFormat.fillSize(yhhpzjyczje, "n", 22-(yhhpzjyczje==null?0:(new ByteString(yhhpzjyczje).length()))));
			Msg.append(MsgFormat.fillSize(qsyhhpzjzbs, "n", 10-(qsyhhpzjzbs==null?0:(new ByteString(qsyhhpzjzbs).length()))));
			Msg.append(MsgFormat.fillSize(qsyhhpzjzje, "n", 22-(qsyhhpzjzje==null?0:(new ByteString(qsyhhpzjzje).length()))));
			Msg.append(MsgFormat.fillSize(yhhpdyzjthzbs, "n", 10-(yhhpdyzjthzbs==null?0:(new ByteString(yhhpdyzjthzbs).length()))));
			Msg.append(MsgFormat.fillSize(yhhpdyzjthzje, "n", 22-(yhhpdyzjthzje==null?0:(new ByteString(yhhpdyzjthzje).length()))));
			Msg.append(MsgFormat.fillSize(yhjtycjzbs, "n", 10-(yhjtycjzbs==null?0:(new ByteString(yhjtycjzbs).length()))));
			Msg.append(MsgFormat.fillSize(yhjtycjzje, "n", 22-(yhjtycjzje==null?0:(new ByteString(yhjtycjzje).length()))));	
			Msg.append(MsgFormat.fillSize(thzbs, "n", 10-(thzbs==null?0:(new ByteString(thzbs).length()))));
			Msg.append(MsgFormat.fillSize(thzje, "n", 22-(thzje==null?0:(new ByteString(thzje).length()))));
			
		}catch(Exception e){
			log.error("SubField toMessaging error");
			throw new MarshallingException("SubField toMessaging error");		
		}
		return Msg.toString();
}
/**
 * Accessors store and return the strings as they are; setters check neither length nor format, so
 * a value wider than its slot gives toMsg a negative pad count.
 */
public String gethdzbs() {
	return hdzbs;
}
public void sethdzbs(String hdzbs) {
	this.hdzbs = hdzbs;
}
public String gethdzje() {
	return hdzje;
}
public void sethdzje(String hdzje) {
	this.hdzje = hdzje;
}
public String getwtskzbs() {
	return wtskzbs;
}
public void setwtskzbs(String wtskzbs) {
	this.wtskzbs = wtskzbs;
}
public String getwtskzje() {
	return wtskzje;
}
public void setwtskzje(String wtskzje) {
	this.wtskzje = wtskzje;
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
public void setthzje(String thzje) {
	this.thzje = thzje;
}

}
