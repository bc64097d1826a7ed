/*
 * Reads and writes the fixed-width "{2:" block. parse slices four fields out of a string at set
 * offsets and trims them, and toMsg writes them back at the same widths between the block mark and
 * the closing brace. The four fields are the only shared state, so toMsg reflects whatever the
 * last parse or setter left.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.core;

import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>标题: 业务头</p>
 * <p>描述: 业务头的解析与封装</p>
 * <p>内容: {2:c1c2c3c4c5c6c7c8c9c10c11c12c13c14c15c16c17c18c19c20c21c22c23c24c25c26c27c28c29c30c30c32c33c34c35c36c37c38c39c40c41c42c43c44c45c46c47c48c49c50c51c52c53c54c55c56c57c58c59c60c61c62}</p>
 * <p>       {2:主要消息号                          优先级                                       本地系统附带信息                                             保留字段                                }</p>
 * @version 1.0
 */
public class BizHeader
    implements IMsgParser {
	public static Log log = LogFactory.getLog(BizHeader.class);

	/**常量：块的标志 : */
	public static final String blockMark = "{2:";
	public static final String finalMark = "}";

	/** 主要消息号 */
	protected String cMTNo;
	/** 优先级*/
	protected String paymPRI;
	/** 本地系统附带信息 */
	protected String localSysSign;
	/** 保留字段*/
	protected String reserve;

	/**
	 * <p>功能：业务头分析.
	 * <p>参数：非空符合格式的String
	 * @param sMsg String
	 */
	public void parse(String sMsg) {
		// Only a string that starts with the mark is read, and it must hold at least 63 characters
		// or substring throws. Text after offset 63, the closing brace included, is not checked.
		if ( sMsg.indexOf(this.blockMark) == 0) {
			cMTNo = sMsg.substring(3,6).trim();
			paymPRI = sMsg.substring(6,7).trim();
			localSysSign = sMsg.substring(7,47).trim();
			reserve = sMsg.substring(47,63).trim();
			return;
		}
		// A missing mark is only logged here, unlike MsgHeader, BatchMsgHeader and MsgTail: no
		// exception is raised and the fields keep their earlier values.
		log.error("String of BizHeader isn't begin with "+this.blockMark);
	}

	public static void main(String[] args) {
		// This 64-character string gives number 012, priority 3, a 40-character local field taken
		// from offset 7, and 456789qrstuvwsyz as the reserve from offsets 47 to 63.
		String test = new String("{2:0123456789abcdefghij0123456789klmnopqrst0123456789qrstuvwsyz}");
		BizHeader testmsg = new BizHeader();
		testmsg.parse(test);
		System.out.println(testmsg.getCMTNo()+"\n"+
				           testmsg.getLocalSysSign() + "\n" +
				           testmsg.getPaymPRI()+ "\n" +
				           testmsg.getReserve());
		System.out.println(testmsg.toMsg());

	}

	/**
	 * 功能：业务头封装
	 * @return String
	 */
	public String toMsg() {
		StringBuffer Msg = new StringBuffer();
		Msg.append(this.blockMark);
		// Each field gets its width minus its current length as the fill count, with null counted
		// as zero. The widths 3, 1, 40 and 16 mirror the slices that parse reads.
		Msg.append(MsgFormat.fillSize(cMTNo, "n", 3 - (cMTNo==null?0:cMTNo.length())));
		Msg.append(MsgFormat.fillSize(paymPRI, "x", 1 - (paymPRI==null?0:paymPRI.length())));
		Msg.append(MsgFormat.fillSize(localSysSign, "x", 40 - (localSysSign==null?0:localSysSign.length())));
		Msg.append(MsgFormat.fillSize(reserve, "x", 16 - (reserve==null?0:reserve.length())));
		Msg.append(this.finalMark);
		return Msg.toString();
	}

	public String getCMTNo() {
		return cMTNo;
	}

	public void setCMTNo(String no) {
		cMTNo = no;
	}

	public String getLocalSysSign() {
		return localSysSign;
	}

	public void setLocalSysSign(String localSysSign) {
		this.localSysSign = localSysSign;
	}

	public String getPaymPRI() {
		return paymPRI;
	}

	public void setPaymPRI(String paymPRI) {
		this.paymPRI = paymPRI;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
