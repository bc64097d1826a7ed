/*
 * Maps one 74-position budget-unit detail block: setMsg stores the text, parse slices it into five
 * trimmed fields, and toMsg pads them back to their widths. AFFinanceAuthPayOpr creates one
 * instance per block of its detail text and concatenates their toMsg output.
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
 * 功能描述： 附加域预算单位明细信息（每条74位）
 *
 */
public class AFFinanceAuthPayOprDetail extends AbstractSubField implements ISubField {
	
	/** 定义日志 */
	private static Log log = LogFactory
			.getLog(AFFinanceAuthPayOprDetail.class);
	
	/** 原始数据 */
	public String message;
	
	/** 预算单位代码 x15 */
	private String bdgOrgCode;
	
	/** 支出功能科目代码  x20 */
	private String functionalCategory;
	
	/** 支出经济科目代码 x20 */
	private String economicCategory;
	
	/** 预算账户性质（n1） */
	private String acctProp;
	
	/** 发生额（n18） */
	private String amt;	

	/**
	 * 功能描述：设置原始数据
	 * 
	 * @param message 原始数据
	 */
	public void setMsg(String message){
		this.message=message;
	}

	/**
	 * 功能描述：解析原始数据
	 * 
	 * @throws UnMarshallingException
	 */
	public void parse() throws UnMarshallingException {
		try{
			// Layout: bdgOrgCode 0–15, functionalCategory 15–35, economicCategory 35–55, acctProp
			// 55–56, amt 56–74. Text past position 74 is ignored.
			bdgOrgCode = new ByteString(message).substring(0,15).trim();
			functionalCategory = new ByteString(message).substring(15,35).trim();
			economicCategory = new ByteString(message).substring(35,55).trim();
			acctProp = new ByteString(message).substring(55,56).trim();
			// Each field is trimmed, so a round trip through toMsg depends on fillSize restoring
			// the stripped padding.
			amt = new ByteString(message).substring(56,74).trim();	
		}catch(Exception e){
            log.error("附加域解析错误");
            e.printStackTrace();		
            // A null or short message lands here. The cause's type is not carried in the thrown
            // UnMarshallingException, and only the stack trace printed above shows it.
            throw new UnMarshallingException("附加域解析错误");
		}
	}
	/**
	 * 功能描述：组装信息到Message
	 * 
	 * @throws MarshallingException
	 */
	public String toMsg() throws MarshallingException {
		StringBuffer Msg = new StringBuffer();
        try {
			// Each fillSize call gets the width minus the value's ByteString length, so a
			// 12-position bdgOrgCode gives 15 − 12 = 3. A null value counts as length 0. The
			// result is one block in the layout that parse reads, provided fillSize pads by that
			// count.
			Msg.append(MsgFormat.fillSize(bdgOrgCode,"x",15-(bdgOrgCode==null?0:new ByteString(bdgOrgCode).length())));
			Msg.append(MsgFormat.fillSize(functionalCategory,"x",20-(functionalCategory==null?0:new ByteString(functionalCategory).length())));
			Msg.append(MsgFormat.fillSize(economicCategory,"x",20-(economicCategory==null?0:new ByteString(economicCategory).length())));
			Msg.append(MsgFormat.fillSize(acctProp,"n",1-(acctProp==null?0:new ByteString(acctProp).length())));
			Msg.append(MsgFormat.fillSize(amt,"n",18-(amt==null?0:new ByteString(amt).length())));		
        } catch(Exception e) {
            log.error("附加域组装错误");
            e.printStackTrace();
            throw new MarshallingException("附加域组装错误");
        }		
		return Msg.toString();
	}

	public String getbdgOrgCode() {
		return bdgOrgCode;
	}

	public void setbdgOrgCode(String bdgOrgCode) {
		this.bdgOrgCode = bdgOrgCode;
	}

	public String getfunctionalCategory() {
		return functionalCategory;
	}

	public void setfunctionalCategory(String functionalCategory) {
		this.functionalCategory = functionalCategory;
	}

	public String geteconomicCategory() {
		return economicCategory;
	}

	public void seteconomicCategory(String economicCategory) {
		this.economicCategory = economicCategory;
	}

	public String getacctProp() {
		return acctProp;
	}

	public void setacctProp(String acctProp) {
		this.acctProp = acctProp;
	}

	public String getamt() {
		return amt;
	}

	public void setamt(String amt) {
		this.amt = amt;
	}
}
