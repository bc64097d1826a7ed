package com.talrelin.deptone.mto.paymentmto.msgparser.core;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>标题: 分包块</p>
 * <p>描述: 分包块的解析与封装</p>
 * <p>内容: {B:c1c2c3c4c5c6c7c8c9c10c11c12c13c14c15c16c17c18c19c20c21c22c23c24c25c26c27c28c29c30c31c32c33c34c35c36c37c38c39c40c41c42c43}</p>
 * <p>       {B:                            ITX组内借方笔数总计 ITX组内贷方笔数总计OTX组内借方笔数总计 OTX组内贷方笔数总计 }
 * <p>组内总计= 报文头部总计加上本组内数据
 * <p>也就是最后一组的内部总计与外部总计是一样的
 * <p>组内总计3: Outx  -> [a1          a2          a3         a4          a5]
 * <p>              组内借方笔数总计- 组内贷方笔数总计-组内借方金额总金额- 组内贷方金额总金额 -保留
 * <p>组内总计4: Inx -> [b1]
 * <p>              组内借方笔数总计
 * <p>分组数: sgn-1
 * <p>总计:
 * <p>Typer3与Typer4交替出现,
 * <p>如果只有一组
 * <p>则是: 组内总计3,  组内总计4 即可
 * <p>如果有多组
 * <p>则格式是: 组内总计3(sum1), 组内总计4(sum2),....组内总计3(sumn-1), 组内总计4(sumn-2)
 * <p>最后一组内部总计与外部总计相同
 * @version 1.0
 */
public class BatchMsgHeader
    implements IMsgParser {
	
	
	/**
	 * Four counts of 10 characters each follow "{B:", so a full block is 44 characters including
	 * the closing brace.
	 */
	public static Log log = LogFactory.getLog(BatchMsgHeader.class);
	/**常量：块的标志 : */
	public static final String blockMark = "{B:";
	public static final String finalMark = "}";

	/** ITX组内借方笔数总计 */
	protected String ITXDebitTotalCount;
	/** ITX组内贷方笔数总计*/
	protected String ITXCreditTotalCount;
	/** OTX组内借方笔数总计*/
	protected String OTXDebitTotalCount;
	/** OTX组内贷方笔数总计*/
	protected String OTXCreditTotalCount;
	
	/**
	 * <p>功能：分包块分析.
	 * <p>参数：非空的符合格式的String
	 * @param msg String
	 */
	public void parse(String msg) throws UnMarshallingException {
		// Only a block starting with the mark is read. Otherwise the error is logged and
		// UnMarshallingException thrown. The input must hold at least 43 characters or substring
		// throws.
		if ( msg.indexOf(this.blockMark) == 0) {
			// Offsets are fixed at 3-13, 13-23, 23-33 and 33-43. Trimming drops the padding inside
			// each 10-character field.
			ITXDebitTotalCount = msg.substring(3,13).trim();
			ITXCreditTotalCount = msg.substring(13,23).trim();
			OTXDebitTotalCount = msg.substring(23,33).trim();
			OTXCreditTotalCount = msg.substring(33,43).trim();
			return;
		}
		
		log.error("String of BatchMsgHeader isn't begin with "+this.blockMark);
		throw new UnMarshallingException("String of BatchMsgHeader isn't begin with "+this.blockMark);
	}

	public static void main(String[] args) throws Exception {
		// Parses to ITX debit "0123456789", ITX credit "abcdefghij", OTX debit "0123456789" and
		// OTX credit "klmnopqrst".
		String test = new String("{B:0123456789abcdefghij0123456789klmnopqrst}");
		BatchMsgHeader testmsg = new BatchMsgHeader();
		testmsg.parse(test);
		System.out.println(testmsg.getITXCreditTotalCount() + "\n" +
						   testmsg.getITXDebitTotalCount() + "\n" +
						   testmsg.getOTXCreditTotalCount() + "\n" +
						   testmsg.getOTXDebitTotalCount());
		
		System.out.println(testmsg.toMsg());
		
	}

	/**
	 * 功能：分包块的封装
	 */
	public String toMsg() {
		StringBuffer Msg = new StringBuffer();
		Msg.append(this.blockMark);
		// The third argument is the fill still needed to reach 10 characters, and a null count
		// counts as length 0, so "12" asks for 8. The order must match parse.
		Msg.append(MsgFormat.fillSize(ITXDebitTotalCount, "n", 10 - (ITXDebitTotalCount==null?0:ITXDebitTotalCount.length())));
		Msg.append(MsgFormat.fillSize(ITXCreditTotalCount, "n", 10 - (ITXCreditTotalCount==null?0:ITXCreditTotalCount.length())));
		Msg.append(MsgFormat.fillSize(OTXDebitTotalCount, "n", 10 - (OTXDebitTotalCount==null?0:OTXDebitTotalCount.length())));
		Msg.append(MsgFormat.fillSize(OTXCreditTotalCount, "n", 10 - (OTXCreditTotalCount==null?0:OTXCreditTotalCount.length())));
		Msg.append(this.finalMark);
		return Msg.toString();
	}

	public String getITXCreditTotalCount() {
		return ITXCreditTotalCount;
	}

	public void setITXCreditTotalCount(String creditTotalCount) {
		ITXCreditTotalCount = creditTotalCount;
	}

	public String getITXDebitTotalCount() {
		return ITXDebitTotalCount;
	}

	public void setITXDebitTotalCount(String debitTotalCount) {
		ITXDebitTotalCount = debitTotalCount;
	}

	public String getOTXCreditTotalCount() {
		return OTXCreditTotalCount;
	}

	public void setOTXCreditTotalCount(String creditTotalCount) {
		OTXCreditTotalCount = creditTotalCount;
	}

	public String getOTXDebitTotalCount() {
		return OTXDebitTotalCount;
	}

	public void setOTXDebitTotalCount(String debitTotalCount) {
		OTXDebitTotalCount = debitTotalCount;
	}

}
