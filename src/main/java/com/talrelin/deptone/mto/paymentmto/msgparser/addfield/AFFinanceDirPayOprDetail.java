/*
 * Holds one 74-position detail record of the direct-payment field. After setMsg stores the slice,
 * parse cuts it at offsets 0, 15, 35, 55 and 56 into five trimmed fields, and toMsg pads them back
 * to widths 15, 20, 20, 1 and 18. AFFinanceDirPayOpr creates one instance per record when it
 * splits or rebuilds its detail block.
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
 *  财政资金直接支付网银支付清算明细
 */
public class AFFinanceDirPayOprDetail extends AbstractSubField implements ISubField{
	private static Log log = LogFactory.getLog(AFFinanceDirPayOprDetail.class);
	/**
	 * Raw record text read only by parse; getdetailInfoList in AFFinanceDirPayOpr passes exactly
	 * 74 characters.
	 */
	public String message;
	private String bdgOrgCode;	//预算单位代码 
	private String functionalCategory;	//功能分类科目代码 
	private String economicCategory;	//经济分类科目代码 
	private String acctProp;	//账户性质 
	private String amt;			//金额 
	
	public void setMsg(String message) {
		this.message = message;
	}

	/* (non-Javadoc)
	 * @see com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField#parse()
	 */
	public void parse() throws UnMarshallingException {
		// Any exception while slicing is logged and rethrown as an UnMarshallingException without
		// its cause. Fields sliced before the failure keep their new values.
		try{
		bdgOrgCode = new ByteString(message).substring(0,15).trim();
		functionalCategory = new ByteString(message).substring(15,35).trim();
		economicCategory = new ByteString(message).substring(35,55).trim();
		acctProp = new ByteString(message).substring(55,56).trim();
		amt = new ByteString(message).substring(56,74).trim();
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
		// Each pad count is the width minus the value's ByteString length, with null counting as
		// 0; e.g. an amt of "1500" gets 18-4=14. The five widths sum to 74, the record size that
		// getdetailInfoList and getMsgLength in AFFinanceDirPayOpr use.
		Msg.append(MsgFormat.fillSize(bdgOrgCode,"x",15-(bdgOrgCode==null?0:new ByteString(bdgOrgCode).length())));
		Msg.append(MsgFormat.fillSize(functionalCategory,"x",20-(functionalCategory==null?0:new ByteString(functionalCategory).length())));
		Msg.append(MsgFormat.fillSize(economicCategory,"x",20-(economicCategory==null?0:new ByteString(economicCategory).length())));
		Msg.append(MsgFormat.fillSize(acctProp,"n",1-(acctProp==null?0:new ByteString(acctProp).length())));
		Msg.append(MsgFormat.fillSize(amt,"n",18-(amt==null?0:new ByteString(amt).length())));
		}catch(Exception e){
			log.error("附加域组装错误");
			e.printStackTrace();
			throw new MarshallingException("附加域组装错误");
		}
		return Msg.toString();
	}

	/**
	 * @return 预算单位代码
	 */
	public String getbdgOrgCode() {
		return bdgOrgCode;
	}
	/**
	 * @param bdgOrgCode 预算单位代码
	 */
	public void setbdgOrgCode(String bdgOrgCode) {
		this.bdgOrgCode =  bdgOrgCode;
	}

	/**
	 * @return 功能分类科目代码
	 */
	public String getfunctionalCategory() {
		return functionalCategory;
	}
	/**
	 * @param functionalCategory 功能分类科目代码
	 */
	public void setfunctionalCategory(String functionalCategory) {
		this.functionalCategory =  functionalCategory;
	}

	/**
	 * @return 经济分类科目代码
	 */
	public String geteconomicCategory() {
		return economicCategory;
	}
	/**
	 * @param economicCategory 经济分类科目代码
	 */
	public void seteconomicCategory(String economicCategory) {
		this.economicCategory =  economicCategory;
	}

	/**
	 * @return 账户性质
	 */
	public String getacctProp() {
		return acctProp;
	}
	/**
	 * @param acctProp 账户性质
	 */
	public void setacctProp(String acctProp) {
		this.acctProp =  acctProp;
	}

	/**
	 * @return 金额
	 */
	public String getamt() {
		return amt;
	}
	/**
	 * @param amt 金额
	 */
	public void setamt(String amt) {
		this.amt =  amt;
	}
}
