/*
 * Reads and writes the "{C:" tail block that carries a 32-character checksum. parse slices offsets
 * 3 to 35 through ByteString and trims the result. toMsg passes the shortfall from 32 to fillSize
 * and places the result between the mark and the closing brace.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.core;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>标题:  消息尾</p>
 * <p>描述: 消息尾的解析和封装</p>
 * <p>内容: {C:c1c2c3c4c5c6c7c8c9c10c11c12c13c14c15c16c17c18c19c20c21c22c23c24c25c26c27c28c29c30c31c32c33}</p>
 * <p>       消息尾由消息块“{C:”、消息校验和(32字节)、“}”，共36字节构成。</p>
 * <p>消息尾报文示例：{C:BF75829BB942C1DA2DC352D568ABAD9D} 或 {C：}</p>
 * @version 1.0
 */
public class MsgTail
    implements IMsgParser {
	   public static Log log = LogFactory.getLog(MsgTail.class);

	/**常量：块的标志 : */
	public static final String blockMark = "{C:";
	public static final String finalMark = "}";

	/** 消息校验和*/
	protected String checkSum;

	/**
	 * <p>功能：消息尾分析.
	 * <p>参数：非空的符合格式的String
	 * @param msg String
	 */
	public void parse(String msg) throws UnMarshallingException {
		// The mark must be at position 0. Otherwise the error is logged and UnMarshallingException
		// is thrown, and checkSum keeps its earlier value.
		if ( msg.indexOf(this.blockMark) == 0) {
			checkSum = new ByteString(msg).substring(3,35).trim();
			return;
		}
		log.error("String of MsgTail isn't begin with "+this.blockMark);
		throw new UnMarshallingException("String of MsgTail isn't begin with "+this.blockMark);
	}

	/**
	 * 功能：消息尾封装
	 * @return String
	 */
	public String toMsg() {
		StringBuffer Msg = new StringBuffer();
		Msg.append(this.blockMark);
		// The shortfall is measured with ByteString's length, the same type parse slices with,
		// rather than String.length. A null checksum counts as zero, so the full 32 is requested.
		Msg.append(MsgFormat.fillSize(checkSum, "c", 32 - (checkSum==null?0:new ByteString(checkSum).length())));
		Msg.append(this.finalMark);
		return Msg.toString();
	}

	public static void main(String[] args) throws Exception {
		// The 36 characters are the mark, 32 checksum characters and the brace, so parse yields
		// 0123456789abcdefghij0123456789kl.
		String test = new String("{C:0123456789abcdefghij0123456789kl}");
		MsgTail testmsg = new MsgTail();
		testmsg.parse(test);
		System.out.println(testmsg.getCheckSum()

		);
		System.out.println(testmsg.toMsg());
	}

	public String getCheckSum() {
		return checkSum;
	}

	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

}
