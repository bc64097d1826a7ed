/*
 * Parses one comma-separated control record of the budget revenue report into string fields. parse
 * takes the first six tokens in order and unpacks the sixth one character at a time into payment
 * mode, budget level and budget kind. parse does not touch rcvBnkNo, actNo or repDate, so they
 * stay null unless a setter fills them. toMsg produces no text.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.IMsgParser;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能说明：预算收入报表 结构三、部分（网点信息项）解析
 *  功能类型：解析报文
 */
public class CtrlInfoBudget implements IMsgParser{
	public static Log log = LogFactory.getLog(CtrlInfoBudget.class);
	/** tokens 个数 */
	public final int C_TokensNumb = 6;
	/** 信息序号  */
	protected String infoSeq;
	/** 实缴退库单号 */
	protected String payNo;	
	/** 金额：本笔业务累计金额 */
	protected String amt;
	/** 上级国库代码 */
	protected String upTreCode;
	/** 发起行行号 */
	protected String sndBnkNo;	
	/** 缴款方式：1 --- 直接缴库，2--- 授权支付，3--- 财政授权支付直接缴库*/
	protected String payMode;
	/** 预算级次：1--中央级，2--省市级，3--市级，4--县级，5--乡镇级 */
	protected String bdgLevel;
	/** 
	 * 预算科目类：
	 *  	0---一级预算科目｛2---81 退库{本年退库、更正以前年度退库}｝，
	 * 		1---部分一级预算科目｛2-10、40、70、90 退库}
		2---预算收入一级预算科目
		3-- 非预算收入｛2---国库退库｝，
		4---单位预算存款，
		5---部分一级预算科目｛2---预算单位调整国库存款｝
		6---如果每年该级次上解的款项是自己所属级次的
		7---不及时缴库的更正业务
		8---已经取消的乡镇地方预算收入的数据录入
	 *
	 */
	protected String bdgKind;
	/** 收款国库行号  */
	protected String rcvBnkNo;
	/** 实缴退库账号 */
	protected String actNo;
	/** 报表日期：年月日 */
	protected String repDate;
	
	//构造函数 
	public CtrlInfoBudget(){
	}
	/**
	 * 解析控制信息部分
	 * @param sMsg 输入字符串 
	 */
	public void parse(String sMsg) throws UnMarshallingException{
		// Semicolons count as commas; replaceAll takes ";" as a regex, which matches the literal
		// character.
		sMsg=sMsg.replaceAll(";", ",");
		// With returnDelims false, adjacent delimiters collapse, so an empty field vanishes and
		// later values shift one slot left instead of producing an empty string.
		StringTokenizer st = new StringTokenizer(sMsg, ",", false);
		// At least six tokens are required; more are allowed, and anything after the sixth is
		// ignored.
		if (st.countTokens() <C_TokensNumb){
			UnMarshallingException ex4 = new UnMarshallingException(
					"传入信息项个数小于" + C_TokensNumb + "。 原信息："
							+ sMsg);
			log.error(ex4.getMessage());
			throw ex4;
		}
		try{
			// Tokens are stored untrimmed. For the input in main, infoSeq is "0", payNo "4", amt
			// "17217045.86", upTreCode "1400000000" and sndBnkNo "011426005009", and the sixth
			// token "111" gives payMode, bdgLevel and bdgKind each "1".
			infoSeq=st.nextToken();
			payNo=st.nextToken();
			amt=st.nextToken();
			upTreCode=st.nextToken();
			sndBnkNo=st.nextToken();
			String tempInfo=st.nextToken();
			// A sixth token shorter than three characters throws StringIndexOutOfBoundsException
			// here, which is rethrown as UnMarshallingException; fields assigned before it keep
			// their new values.
			payMode=tempInfo.substring(0, 1);
			bdgLevel=tempInfo.substring(1, 2);
			bdgKind=tempInfo.substring(2, 3);			
		}catch(Exception ex){
			log.error("解析控制信息（预算收入报表）时，格式发生错误。原信息："+sMsg);
			ex.printStackTrace();
			throw new UnMarshallingException("解析控制信息（预算收入报表）时，格式发生错误。原信息："+sMsg);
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
		String sTest = "0,4,17217045.86,1400000000,011426005009,111";// 网点信息项的简单测试
		CtrlInfoBudget ctrlInfoBudget=new CtrlInfoBudget();
		try {
			ctrlInfoBudget.parse(sTest);
		} catch (UnMarshallingException e) {
			e.printStackTrace();
		}
		ctrlInfoBudget.toMsg();
	}
	public String getActNo() {
		return actNo;
	}
	public void setActNo(String actNo) {
		this.actNo = actNo;
	}
	public String getAmt() {
		return amt;
	}
	public void setAmt(String amt) {
		this.amt = amt;
	}
	public String getBdgKind() {
		return bdgKind;
	}
	public void setBdgKind(String bdgKind) {
		this.bdgKind = bdgKind;
	}
	public String getBdgLevel() {
		return bdgLevel;
	}
	public void setBdgLevel(String bdgLevel) {
		this.bdgLevel = bdgLevel;
	}
	public String getInfoSeq() {
		return infoSeq;
	}
	public void setInfoSeq(String infoSeq) {
		this.infoSeq = infoSeq;
	}
	public String getPayMode() {
		return payMode;
	}
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	public String getPayNo() {
		return payNo;
	}
	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}
	public String getRcvBnkNo() {
		return rcvBnkNo;
	}
	public void setRcvBnkNo(String rcvBnkNo) {
		this.rcvBnkNo = rcvBnkNo;
	}
	public String getRepDate() {
		return repDate;
	}
	public void setRepDate(String repDate) {
		this.repDate = repDate;
	}
	public String getSndBnkNo() {
		return sndBnkNo;
	}
	public void setSndBnkNo(String sndBnkNo) {
		this.sndBnkNo = sndBnkNo;
	}
	public String getUpTreCode() {
		return upTreCode;
	}
	public void setUpTreCode(String upTreCode) {
		this.upTreCode = upTreCode;
	}
}
