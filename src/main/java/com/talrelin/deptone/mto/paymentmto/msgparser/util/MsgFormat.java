/*
 * Provides formatting helpers for message fields. It pads values by field type and converts
 * amounts between decimal values and two-decimal-place digit strings. It checks tag values against
 * configured regular expressions when verification is on. It also reads a few fixed-position
 * header fields. TagConvert and MessageLau rely on fillSize, prefillSize and the amount
 * conversions to produce fixed-width values.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.util;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.PayMsgHead;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.TextBlock;
import com.talrelin.deptone.mto.paymentmto.msgparser.msg.MsgConfig;
import com.talrelin.deptone.mto.paymentmto.msgparser.tag.TagConvert;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**格式工具类
 *
 * 主要做一些常用的数制之间转换及按TAG类型的填充
 */
public class MsgFormat {
	
	private static Log log=LogFactory.getLog(TextBlock.class);
	/**
	 * 根据tag值，按照格式填写填充字符串，该方法主要针对n,a
	 * @param value
	 * @param type,格式类型，n,a,c
	 * @param len，填充长度
	 * @return
	 */
	public static String fillSize(String value,String type,int len){
		// len is the number of padding units, not the target width, so callers compute it as width
		// minus current length. A null value is treated as empty. type must be non-null.
		if(value==null){
			value="";
		}
		StringBuffer sb=new StringBuffer();
        if(type.equals("n")) {
        	// Numeric types pad with zeros on the left: ("12", "n", 3) gives "00012".
        	sb.append(fillChar("0",len)).append(value);
         }//amt
		else if(type.equals("a")) {
			sb.append(value).append(fillChar(" ",len));
        } //code
		else if(type.equals("x")) {
			sb.append(value).append(fillChar(" ",len));
		} //default length is max length
		else if(type.equals("c")) {
			sb.append(value).append(fillChar(" ",len));
		} //default length is max length
		else if(type.equals("g")) {
			sb.append(value).append(fillChar(" ",len));
		} //GB code
		else if(type.equals("G")) {
			// Pads with the full-width ideographic space character rather than an ASCII space.
			sb.append(value).append(fillChar("　",len));
		} //GB code
		else if(type.equals("F")) {
			// Right-aligns with spaces on the left.
			sb.append(fillChar(" ",len)).append(value);
		}
		else if(type.equals("E")) {
			sb.append(value).append(fillChar(" ",len));
		}
		else if(type.equals("f")) {
			// Writes "RMB", then len zeros, then the value without its first three characters.
			// ("USD100", "f", 2) gives "RMB00100", and a value shorter than 3 is kept whole.
			sb.append("RMB").append(fillChar("0",len)).append(value.length() < 3 ? value : value.substring(3));
		} //自定义的金额类型
		else {
			// Any other type pads with spaces on the right.
			sb.append(value).append(fillChar(" ",len));
		} //default length is max length
		return sb.toString();
	}
	
	
	/**
	 * Appends sfill len times after value; a null value is appended as the text "null" by
	 * StringBuffer.
	 */
	public static String sincefillSize(String value,String sfill,int len){
		
		StringBuffer sb=new StringBuffer();
		sb.append(value).append(fillChar(sfill,len));
		return sb.toString();
	}
	
	/**
	 * Mirror of sincefillSize that puts the fill before the value; setCurrentAmt uses it to
	 * zero-pad amounts to 15 characters.
	 */
	public static String prefillSize(String value,String sfill,int len){
		
		StringBuffer sb=new StringBuffer();
		sb.append(fillChar(sfill,len)).append(value);
		return sb.toString();
	}
	/**填充字符串
	 * 如
	 * fillChar("0",2)返回00
	 * fillChar("AB",2)得到ABAB
	 * @param str
	 * @param len 根据指定的字符串重复填充的次数
	 * @return
	 */
	public static String fillChar(String str,int len){
		StringBuffer sb=new StringBuffer();
		// A zero or negative len yields no padding, so values already at or over width are left as
		// they are and never truncated.
		if(len>0){
			for(int i=0;i<len;i++){
				sb.append(str);
			}
			return sb.toString();
		}
		return "";
	}
	/**转换金额
	 * 将bigdecimal转成成金额类型string
	 * @param bigAmt
	 * @return 如5.99转成599
	 */
	public static String amtToString(BigDecimal bigAmt){
		//先乘以100，再去掉小数部分
		BigDecimal big=new BigDecimal(100);
		BigDecimal big1=bigAmt.multiply(big);
		String amt=big1.toString();
		// Truncates rather than rounds. 5.99 becomes 599.00 and then "599", while 5.999 becomes
		// 599.900 and then "599".
		int index=amt.indexOf(".");
		if(index>=0)
			return amt.substring(0, index);
		else
			return amt;
	}
	/**转换金额
	 * 将599转成bigdecimal 5.99
	 * @param amt
	 * @return
	 */
	public static BigDecimal stringToAmt(String amt){
		// Pads to at least three digits so a point can sit before the last two: "5" becomes
		// "0.05", "12344" becomes "123.44", and "" becomes "0.00". amt must be non-null.
		if(amt.length()==1){
			amt="00"+amt;
		}else if(amt.length()==2){
			amt="0"+amt;
		}else if(amt.length()==0){
			amt="000";
		}
		StringBuffer sb=new StringBuffer(amt);
		sb.insert(amt.length()-2,'.');
		return new BigDecimal(sb.toString());
	}
	/**string 转成int
	 * @param numstr
	 * @return
	 */
	public static Integer StringToInt(String numstr) {
		return Integer.valueOf(numstr);
	}
	/**int 转成string
	 * @param num
	 * @return
	 */
	public static String IntToString(Integer num) {
		return num.toString();
	}
	/**
	 * 检查TAG值是否符合规则
	 * @param tagName
	 * @param tagValue
	 */
	public static void checkTagRule(String tagName,String tagValue)throws MarshallingException{
		// Checking is skipped entirely when verification is off in the configuration.
		if(MsgConfig.getInstance().isVerifyRule()){
		String rule=TagConvert.getTagRule(tagName).getRule();
		Pattern p = Pattern.compile(rule);
		Matcher m = p.matcher(tagValue);
		// matches() requires the whole value to fit the rule, not just a part of it.
		if(!m.matches()){
			String errmsg="TAG:"+tagName+":"+tagValue+" 不符合规则:　"+rule;
			log.error(errmsg);
			throw new MarshallingException(errmsg);
		}
		}
	}
	/**
	 * 从报文字符串获得PayMsgHead的信息<br>
	 * @param sMsg 小额支付报文字符串
	 */
	public static PayMsgHead getPayMsgHead(String sMsg) {
		String payMsg = "";
		if (sMsg == null)
			return null;
		
		// Text before the "{1:" marker is dropped. Null input or a missing marker returns null.
		int nMsgHeadIndex = sMsg.indexOf("{1:");
		if (nMsgHeadIndex == 0)
			payMsg = sMsg;
		else if (nMsgHeadIndex > 0)
			payMsg = sMsg.substring(nMsgHeadIndex);
		else
			return null;
		
		PayMsgHead head = new PayMsgHead();
		
		// All offsets are char positions measured from the marker, and the longest field ends at
		// 84, so a shorter payMsg throws StringIndexOutOfBoundsException.
		head.setAppType(payMsg.substring(10, 11).trim()); 			// 应用ID
		head.setMesgID(payMsg.substring(44, 64).trim());			// 电文编号
		head.setMesgReqNo(payMsg.substring(64, 84).trim());			// 发送方电文编号 (应答报文用)
		head.setCmtPkgNo(payMsg.substring(11, 14).trim()); 			// 电文类型
		head.setStartAddr(payMsg.substring(18, 30).trim());
		head.setDestAddr(payMsg.substring(30, 42).trim());
		
		return head;
	}
	public static void main(String[] args){
		// Prints 123.44.
		System.out.print(MsgFormat.stringToAmt("12344"));
	}
}
