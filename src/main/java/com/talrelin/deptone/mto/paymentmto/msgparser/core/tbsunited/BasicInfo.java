/*
 * Splits a fixed-width report file name into nine string fields by character position, and turns
 * some of them back into a readable multi-line description. parse must run before toMsg, because
 * toMsg reads bizKind and trimFlag from the fields that parse fills; the setters can fill them
 * instead. bizKindMap is built on each constructor call and is used only by toMsg, to turn the
 * two-character business code into a label. Both methods log any runtime failure and wrap it in
 * the framework's checked exception.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.IMsgParser;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 功能说明：对收入报表 文件名称里面的基本信息部分进行解析
 *  功能类型：解析报文
 */
public class BasicInfo implements IMsgParser{
	public static Log log = LogFactory.getLog(BasicInfo.class);
	/** 报表日期：年月日 */
	protected String repDate;
	/** 国库代码 */
	protected String treCode;
	/** 业务种类 ：两位（请见：1、收入部分）*/
	protected String bizKind;
	/** 报表序号:三位，自动增加（序号为001--999，每个单位应分别以此增加）*/
	protected String repNo;
	/** 调整期标识：0---正常期，1---调整期 */
	protected String trimFlag;
	/** 款项标识0---同城，1---异地 */
	protected String fundFlag;
	/** 报表种类  1---全量报表，2---增量报表,3---系统退款报表*/
	protected String repKind;
	/** 报表类型  1---政策性调整抵作当年收入报表,0---正常三种报表  ,2--数据备份报表*/
	protected String repType;
	/** 付款方式   1--- 直接缴库，2---授权直接缴库*/
	protected String payMode;
	/**
	 * 业务种类类型
	 */
	protected HashMap<String,String> bizKindMap =new HashMap<String,String>();
	/** 构造函数 */
	public BasicInfo() {
		// Keys are the two-character codes that parse stores in bizKind; a code missing from this
		// map makes toMsg print "null" for the business kind.
		bizKindMap.put("10", "中央级预算内收入");
		bizKindMap.put("11", "省级预算内收入");
		bizKindMap.put("12", "市级预算内收入");
		bizKindMap.put("15", "县级预算内收入");
		bizKindMap.put("20", "乡镇预算内收入");
		bizKindMap.put("40", "国债兑付");
		bizKindMap.put("61", "省预算内地方预算收入");
		bizKindMap.put("62", "市预算内地方预算收入");
		bizKindMap.put("63", "区预算内地方预算收入");
		bizKindMap.put("64", "乡镇预算内地方预算收入");
		bizKindMap.put("71", "省预算总额分成");
		bizKindMap.put("72", "市预算总额分成");
		bizKindMap.put("73", "区预算总额分成");
		bizKindMap.put("74", "乡镇预算总额分成");
	}
	/**
	 * 解析收入报表文件的基本信息部分
	 * @param sMsg 输入字符串 
	 */
	public void parse(String sMsg) throws UnMarshallingException{
		// Offsets assume at least 27 characters, with a separator at index 21 that is skipped.
		// repDate is the six leading characters prefixed with "20". For the input in main, treCode
		// is "1406000000", bizKind "10", repNo "130", trimFlag "0", fundFlag "1", repKind "0",
		// repType "0" and payMode "1". Each slot is trimmed, so a padded slot yields a shorter or
		// empty string, and characters past index 26 are ignored. A shorter or null input throws
		// inside the try and becomes UnMarshallingException; fields set before the failure keep
		// their new values.
		try{
			//报表日期：年月日
			repDate = new StringBuilder("20").append(sMsg.substring(0,6).trim()).toString();
			//国库代码
			treCode = sMsg.substring(6, 16).trim();
			//业务种类 
			bizKind = sMsg.substring(16, 18).trim();
			//报表序号:三位，自动增加
			repNo = sMsg.substring(18, 21).trim();
			//调整期标识：0---正常期，1---调整期（跳过下标21处的分隔符）
			trimFlag = sMsg.substring(22, 23).trim();
			//款项标识0---同城，1---异地
			fundFlag = sMsg.substring(23, 24).trim();
			//报表种类  1---全量报表，2---增量报表,3---系统退款报表
			repKind = sMsg.substring(24, 25).trim();
			//报表类型  1---政策性调整抵作当年收入报表,0---正常三种报表
			repType = sMsg.substring(25, 26).trim();
			//付款方式   1--- 直接缴库，2---授权直接缴库
			payMode = sMsg.substring(26, 27).trim();						
		}catch(Exception ex){
			log.error(ex.getMessage());
			throw new UnMarshallingException("文件名格式不对！");
		}
	}

	/**
	 * 将对象打包，生成报文描述字符串
	 */
	public String toMsg() throws MarshallingException {
		// Only the date, treasury code, business kind, sequence number and adjustment flag are
		// written; fundFlag, repKind, repType and payMode are left out, and the last line has no
		// trailing newline.
		StringBuffer sb=new StringBuffer();
		try{
			sb.append("报表日期："+repDate+"\n");
			sb.append("国库代码："+treCode+"\n");
			sb.append("业务种类："+bizKindMap.get(this.bizKind)+"\n");
			sb.append("报表序号："+repNo+"\n");
			// Only "0" yields 正常期; any other value, including an empty string, yields 调整期, and a
			// null trimFlag throws and becomes MarshallingException.
			if(this.trimFlag.equals("0"))
				sb.append("调整期标志：正常期");
			else
				sb.append("调整期标志：调整期");
		}catch(Exception ex){
			log.error(ex.getMessage());
			throw new MarshallingException("组装报文描述信息时，出现错误！");
		}
		return sb.toString();
	}
	/** 测试程序
	 * @param args
	 */
	public static void main(String[] args) {
		String sTest = "070712140600000010130,01001";// 基本信息的简单测试
		BasicInfo basicInfo=new BasicInfo();
		try {
			basicInfo.parse(sTest);
		} catch (UnMarshallingException e) {
			e.printStackTrace();
		}
	}

	public String getBizKind() {
		return bizKind;
	}
	public void setBizKind(String bizKind) {
		this.bizKind = bizKind;
	}
	public String getFundFlag() {
		return fundFlag;
	}
	public void setFundFlag(String fundFlag) {
		this.fundFlag = fundFlag;
	}
	public String getPayMode() {
		return payMode;
	}
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	public String getRepDate() {
		return repDate;
	}
	public void setRepDate(String repDate) {
		this.repDate = repDate;
	}
	public String getRepKind() {
		return repKind;
	}
	public void setRepKind(String repKind) {
		this.repKind = repKind;
	}
	public String getRepNo() {
		return repNo;
	}
	public void setRepNo(String repNo) {
		this.repNo = repNo;
	}
	public String getRepType() {
		return repType;
	}
	public void setRepType(String repType) {
		this.repType = repType;
	}
	public String getTreCode() {
		return treCode;
	}
	public void setTreCode(String treCode) {
		this.treCode = treCode;
	}
	public String getTrimFlag() {
		return trimFlag;
	}
	public void setTrimFlag(String trimFlag) {
		this.trimFlag = trimFlag;
	}
}
