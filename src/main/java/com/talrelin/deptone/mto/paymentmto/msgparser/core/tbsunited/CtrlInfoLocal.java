/*
 * Parses one comma-separated control record of the local budget revenue report. This record is
 * shorter than the other control records: it has four tokens, and the fourth is split into budget
 * level and budget kind. parse never fills sndBnkNo, rcvBnkNo, actNo or repDate; only the setters
 * do. toMsg returns no text.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.IMsgParser;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能说明：地方预算收入 报表 结构三、部分（网点信息项）解析
 *  功能类型：解析报文
 */
public class CtrlInfoLocal implements IMsgParser{
	public static Log log = LogFactory.getLog(CtrlInfoLocal.class);
	/** tokens 个数 */
	public final int C_TokensNumb = 4;
	/** 信息序号  */
	protected String infoSeq;
	/** 金额：本笔业务累计金额 */
	protected String amt;
	/** 上级国库代码 */
	protected String upTreCode;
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
	/** 发起行行号 */
	protected String sndBnkNo;
	/** 收款国库行号  */
	protected String rcvBnkNo;
	/** 实缴退库账号 */
	protected String actNo;
	/** 报表日期：年月日 */
	protected String repDate;
	
	//构造函数 
	public CtrlInfoLocal(){
	}
	/**
	 * 解析控制信息部分
	 * @param sMsg 输入字符串 
	 */
	public void parse(String sMsg) throws UnMarshallingException{
		// Semicolons are turned into commas first, so either separator works. Consecutive
		// separators collapse and empty fields are dropped, which shifts later values.
		sMsg=sMsg.replaceAll(";", ",");
		StringTokenizer st = new StringTokenizer(sMsg, ",", false);
		// At least four tokens are needed; a fifth or later token is ignored.
		if (st.countTokens() <C_TokensNumb){
			UnMarshallingException ex4 = new UnMarshallingException(
					"传入信息项个数小于" + C_TokensNumb + "。 原信息："
							+ sMsg);
			log.error(ex4.getMessage());
			throw ex4;
		}
		try{
			infoSeq=st.nextToken();
			amt=st.nextToken();
			upTreCode=st.nextToken();
			// For the input in main, infoSeq is "0", amt "21867194.49" and upTreCode "1400000000",
			// and the fourth token "31" gives bdgLevel "3" and bdgKind "1". A one-character fourth
			// token throws here and becomes UnMarshallingException; characters past the second are
			// ignored.
			String tempInfo=st.nextToken();
			bdgLevel=tempInfo.substring(0, 1);
			bdgKind=tempInfo.substring(1, 2);			
		}catch(Exception ex){
			// The logged and thrown messages both carry the whole record after semicolon
			// replacement, so the reported text shows commas where the input had semicolons.
			log.error("解析控制信息（地方收入报表）时，格式发生错误。原信息："+sMsg);
			ex.printStackTrace();
			throw new UnMarshallingException("解析控制信息（地方收入报表）时，格式发生错误。原信息："+sMsg);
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
		String sTest = "0,21867194.49,1400000000,31";// 网点信息项的简单测试
		CtrlInfoLocal ctrlInfoLocal=new CtrlInfoLocal();
		try {
			ctrlInfoLocal.parse(sTest);
		} catch (UnMarshallingException e) {
			e.printStackTrace();
		}
		ctrlInfoLocal.toMsg();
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
