/*
 * Holds one 72-position detail record of the credit-notice field. parse cuts the stored text at
 * offsets 0, 12, 24, 42 and 54 into five trimmed fields, and toMsg pads them back to widths 12,
 * 12, 18, 12 and 18. AFTreasureCrTransOpr creates one instance per record and calls setMsg before
 * parse.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.addfield;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.AbstractSubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.ByteString;
import com.talrelin.deptone.mto.paymentmto.msgparser.util.MsgFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *  收账通知域中明细
 */
public class AFTreasureCrTransOprDetail extends AbstractSubField implements ISubField{
	private static Log log = LogFactory.getLog(AFTreasureCrTransOprDetail.class);
	/**
	 * Raw record text read only by parse; getdetailInfoList in AFTreasureCrTransOpr hands over
	 * exactly 72 characters.
	 */
	public String message;
	private String bankCategory;	//全辖行分类号
	private String principalCode;	//本金科目代码
	private String principalAmt;	//本金金额
	private String interestCode;	//利息科目代码
	private String interestAmt;		//利息金额
	
	
	public void setMsg(String message) {
		this.message = message;
	}

	/* (non-Javadoc)
	 * @see com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField#parse()
	 */
	public void parse() throws UnMarshallingException {
		// Any exception while slicing is logged and rethrown as an UnMarshallingException carrying
		// only the fixed text. Fields set before the failure keep their new values.
		try{
		bankCategory = new ByteString(message).substring(0,12).trim();
		principalCode = new ByteString(message).substring(12,24).trim();
		principalAmt = new ByteString(message).substring(24,42).trim();
		interestCode = new ByteString(message).substring(42,54).trim();
		interestAmt = new ByteString(message).substring(54,72).trim();
		}catch(Exception e){
			log.error("附加域解析错误");
			e.printStackTrace();
			throw new UnMarshallingException("附加域解析错误");
		}
	}

	/**
	 * 拼装报文
	 * @see com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField#toMsg()
	 */
	public String toMsg() throws MarshallingException{
		StringBuffer Msg = new StringBuffer();
		try{
		// The pad count is the width minus the ByteString length, with null counting as 0; e.g. a
		// principalAmt of "250000" gets 18-6=12. The widths sum to 72, the record size that
		// getdetailInfoList and getMsgLength in AFTreasureCrTransOpr use.
		Msg.append(MsgFormat.fillSize(bankCategory,"n",12-(bankCategory==null?0:new ByteString(bankCategory).length())));
		Msg.append(MsgFormat.fillSize(principalCode,"x",12-(principalCode==null?0:new ByteString(principalCode).length())));
		Msg.append(MsgFormat.fillSize(principalAmt,"n",18-(principalAmt==null?0:new ByteString(principalAmt).length())));
		Msg.append(MsgFormat.fillSize(interestCode,"x",12-(interestCode==null?0:new ByteString(interestCode).length())));
		Msg.append(MsgFormat.fillSize(interestAmt,"n",18-(interestAmt==null?0:new ByteString(interestAmt).length())));
		}catch(Exception e){
			log.error("附加域组装错误");
			e.printStackTrace();
			throw new MarshallingException("附加域组装错误");
		}
		return Msg.toString();
	}

	/**
	 * @return 全辖行分类号
	 */
	public String getbankCategory() {
		return bankCategory;
	}
	/**
	 * @param bankCategory 全辖行分类号
	 */
	public void setbankCategory(String bankCategory) {
		this.bankCategory =  bankCategory;
	}

	/**
	 * @return 本金科目代码
	 */
	public String getprincipalCode() {
		return principalCode;
	}
	/**
	 * @param principalCode 本金科目代码
	 */
	public void setprincipalCode(String principalCode) {
		this.principalCode =  principalCode;
	}

	/**
	 * @return 本金金额
	 */
	public String getprincipalAmt() {
		return principalAmt;
	}
	/**
	 * @param principalAmt 本金金额
	 */
	public void setprincipalAmt(String principalAmt) {
		this.principalAmt =  principalAmt;
	}

	/**
	 * @return 利息科目代码
	 */
	public String getinterestCode() {
		return interestCode;
	}
	/**
	 * @param interestCode 利息科目代码
	 */
	public void setinterestCode(String interestCode) {
		this.interestCode =  interestCode;
	}

	/**
	 * @return 利息金额
	 */
	public String getinterestAmt() {
		return interestAmt;
	}
	/**
	 * @param interestAmt 利息金额
	 */
	public void setinterestAmt(String interestAmt) {
		this.interestAmt =  interestAmt;
	}
}
