/*
 * Parses one comma-separated control record of the revenue division report. It mirrors the budget
 * variant, except that the third token is stored as upSum. Six tokens are read in order, and the
 * sixth is split into payment mode, budget level and budget kind. parse leaves rcvBnkNo, actNo and
 * repDate unset, and toMsg returns no text.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.IMsgParser;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能说明：收入划分报表 结构三、部分（网点信息项）解析
 *  功能类型：解析报文
 */
public class CtrlInfoDivide implements IMsgParser{
	public static Log log = LogFactory.getLog(CtrlInfoDivide.class);
	/** tokens 个数 */
	public final int C_TokensNumb = 6;
	/** 信息序号  */
	protected String infoSeq;
	/** 实缴退库单号 */
	protected String payNo;	
	/** 金额：本笔业务累计金额 */
	protected String upSum;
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
		0---一级预算科目，
		1---部分一级预算科目
		2---预算收入一级预算科目
		3-- 非预算收入，
		4---单位预算存款，
		5---部分一级预算科目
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
	public CtrlInfoDivide(){
	}
	/**
	 * 解析控制信息部分
	 * @param sMsg 输入字符串 
	 */
	public void parse(String sMsg) throws UnMarshallingException{
		// Semicolon and comma act as the same separator, so "1;2,3" yields the tokens "1", "2" and
		// "3".
		sMsg=sMsg.replaceAll(";", ",");
		StringTokenizer st = new StringTokenizer(sMsg, ",", false);
		// Fewer than six tokens are rejected before any field changes. Empty fields are dropped by
		// the tokenizer, so "a,,b,c,d,e" counts only five tokens and fails. Extra tokens are
		// ignored.
		if (st.countTokens() <C_TokensNumb){
			UnMarshallingException ex4 = new UnMarshallingException(
					"传入信息项个数小于" + C_TokensNumb + "。 原信息："
							+ sMsg);
			log.error(ex4.getMessage());
			throw ex4;
		}
		try{
			infoSeq=st.nextToken();
			payNo=st.nextToken();
			// upSum holds the record's cumulative amount as the raw token text, not as a parsed
			// number.
			upSum=st.nextToken();
			upTreCode=st.nextToken();
			sndBnkNo=st.nextToken();
			// For example, "3,7,100.00,T,B,214" gives payMode "2", bdgLevel "1" and bdgKind "4". A
			// sixth token under three characters throws, and it is rethrown as
			// UnMarshallingException after the whole record is logged.
			String tempInfo=st.nextToken();
			payMode=tempInfo.substring(0, 1);
			bdgLevel=tempInfo.substring(1, 2);
			bdgKind=tempInfo.substring(2, 3);			
		}catch(Exception ex){
			log.error("解析控制信息（总额分成报表）时，格式发生错误。原信息："+sMsg);
			ex.printStackTrace();
			throw new UnMarshallingException("解析控制信息（总额分成报表）时，格式发生错误。原信息："+sMsg);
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
		
	}
	public String getActNo() {
		return actNo;
	}
	public void setActNo(String actNo) {
		this.actNo = actNo;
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
	public String getUpSum() {
		return upSum;
	}
	public void setUpSum(String upSum) {
		this.upSum = upSum;
	}
	public String getUpTreCode() {
		return upTreCode;
	}
	public void setUpTreCode(String upTreCode) {
		this.upTreCode = upTreCode;
	}
}
