/*
 * Parses one comma-separated text line of the budget revenue report into unit code, budget subject
 * code and amount, all kept as raw strings. toMsg returns no text.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.IMsgParser;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能说明：预算收入报表 结构三、部分（文本信息项）解析
 *  功能类型：解析报文
 */
public class TextInfoBudget implements IMsgParser{
	public static Log log = LogFactory.getLog(TextInfoBudget.class);
	/** tokens 个数 */
	public final int C_TokensNumb = 3;
	/** 机关单位代码 */
	protected String orgTypeNo;
	/** 预算科目:下级科目种类 */
	protected String bdgSubCode;
	/** 金额 */
	protected String subAmount;
	//构造函数 
	public TextInfoBudget(){
	}
	/**
	 * 解析文本信息部分
	 * @param sMsg 输入字符串 
	 */
	public void parse(String sMsg) throws UnMarshallingException{
		// Unlike the control parsers, this one does not convert semicolons, so a semicolon stays
		// inside a token.
		StringTokenizer st = new StringTokenizer(sMsg, ",", false);
		// Exactly three tokens are required, so a fourth field is rejected rather than ignored.
		// Empty fields collapse, so "a,,b,c" still counts three tokens and is accepted as "a", "b"
		// and "c".
		if (st.countTokens() != C_TokensNumb)
		{
			UnMarshallingException ex5 = new UnMarshallingException(
					"传入信息项个数不匹配！原信息：" + sMsg);
			log.error(ex5.getMessage());
			throw ex5;
		}
		// For the input in main, orgTypeNo is "1111111111", bdgSubCode "101010103" and subAmount
		// "311269.68".
		try{						
			// 机关单位代码
			orgTypeNo=st.nextToken();                                  	
			//预算科目:下级科目种类
			bdgSubCode=st.nextToken();
			//金额:每个分成项的金额
			subAmount=st.nextToken();
		}catch(Exception ex){
			log.error("解析文本信息（预算收入报表）时，格式发生错误。原信息："+sMsg);
			ex.printStackTrace();
			throw new UnMarshallingException("解析文本信息（预算收入报表）时，格式发生错误。原信息："+sMsg);
		}
	}

	/**
	 * 不生成报文，返回 null
	 */
	public String toMsg() {
		return null;
	}
	/** 测试程序
	 * @param args
	 */
	public static void main(String[] args) {
		String sTest = "1111111111,101010103,311269.68";// 文本信息项的简单测试
		TextInfoBudget textInfoBudget=new TextInfoBudget();
		try {
			textInfoBudget.parse(sTest);
		} catch (UnMarshallingException e) {
			e.printStackTrace();
		}
		textInfoBudget.toMsg();
	}
	public String getBdgSubCode() {
		return bdgSubCode;
	}
	public void setBdgSubCode(String bdgSubCode) {
		this.bdgSubCode = bdgSubCode;
	}
	public String getOrgTypeNo() {
		return orgTypeNo;
	}
	public void setOrgTypeNo(String orgTypeNo) {
		this.orgTypeNo = orgTypeNo;
	}
	public String getSubAmount() {
		return subAmount;
	}
	public void setSubAmount(String subAmount) {
		this.subAmount = subAmount;
	}
}
