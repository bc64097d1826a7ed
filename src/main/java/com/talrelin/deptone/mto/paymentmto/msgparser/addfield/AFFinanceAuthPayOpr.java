/*
 * Maps one fixed-width additional-field record: a 111-position head of ten fields followed by
 * detailSum blocks of 74 positions each. setMsg stores the raw text, parse slices it into fields,
 * and toMsg pads the fields back to their widths and appends the detail text unchanged.
 * getMsgLength finds a record's total length inside a larger message. getdetailInfoList and
 * setdetailInfoList convert the detail text to and from AFFinanceAuthPayOprDetail records.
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
 * The public message field is read only by parse. The other fields hold values in trimmed form
 * once parse has run, except detailInfo.
 */
public class AFFinanceAuthPayOpr extends AbstractSubField implements ISubField {
	
	/** 定义日志 */
	private static Log log = LogFactory.getLog(AFFinanceAuthPayOpr.class);
	
	/** 原始数据 */
	public String message;
	
	/** 国库主体代码   n10 */
	private String treCode;
	
	/** 单位银行账号   x32 */
	private String payerAcct; 
	
	/** 代理银行行号   x12 */
	private String agentBnkCode; 
	
	/** 预算种类（n1） */
	private String bdgKind;
	
	/** 保留标志位（n1） */
	private String trimSign;
	
	/** 0余额上限（n18） */
	private String zeroBalanceAmt;
	
	/** 0余额下限（n18） */
	private String smallBalanceAmt;
	
	/** 凭证种类代码（n8） */
	private String vouCode;
	
	/** 凭证日期（n8） */
	private String voucherDate; 
	
	/** 预算单位数   n3 */
	private String detailSum; 
	
	/** 预算单位信息 char[74][n]  */
	private String detailInfo; 
	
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
		// Positions run back to back: treCode 0–10, payerAcct 10–42, agentBnkCode 42–54, the two
		// one-position flags at 54 and 55, the two amounts at 56–74 and 74–92, vouCode 92–100,
		// voucherDate 100–108 and detailSum 108–111. Any failure, including a null or too-short
		// message, surfaces as UnMarshallingException.
		try{
			treCode = new ByteString(message).substring(0,10).trim();
			payerAcct = new ByteString(message).substring(10,42).trim();
			agentBnkCode = new ByteString(message).substring(42,54).trim();
			bdgKind = new ByteString(message).substring(54,55).trim();
			trimSign = new ByteString(message).substring(55,56).trim();
			zeroBalanceAmt = new ByteString(message).substring(56,74).trim();
			smallBalanceAmt = new ByteString(message).substring(74,92).trim();
			vouCode = new ByteString(message).substring(92,100).trim();
			voucherDate = new ByteString(message).substring(100,108).trim();
			detailSum = new ByteString(message).substring(108,111).trim();
			// Left untrimmed, so its length can still equal detailSum times 74, which
			// getdetailInfoList checks.
			detailInfo = new ByteString(message).substring(111);		
		}catch(Exception e){
            log.error("附加域解析错误");
            e.printStackTrace();		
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
			// Each fillSize call gets the field width minus the value's ByteString length. For a
			// 7-position treCode that is 10 − 7 = 3, and a null field counts as length 0, so the
			// full width is passed.
			Msg.append(MsgFormat.fillSize(treCode,"n",10-(treCode==null?0:new ByteString(treCode).length())));
			Msg.append(MsgFormat.fillSize(payerAcct,"x",32-(payerAcct==null?0:new ByteString(payerAcct).length())));
			Msg.append(MsgFormat.fillSize(agentBnkCode,"x",12-(agentBnkCode==null?0:new ByteString(agentBnkCode).length())));
			Msg.append(MsgFormat.fillSize(bdgKind,"n",1-(bdgKind==null?0:new ByteString(bdgKind).length())));
			Msg.append(MsgFormat.fillSize(trimSign,"n",1-(trimSign==null?0:new ByteString(trimSign).length())));
			Msg.append(MsgFormat.fillSize(zeroBalanceAmt,"n",18-(zeroBalanceAmt==null?0:new ByteString(zeroBalanceAmt).length())));
			Msg.append(MsgFormat.fillSize(smallBalanceAmt,"n",18-(smallBalanceAmt==null?0:new ByteString(smallBalanceAmt).length())));
			Msg.append(MsgFormat.fillSize(vouCode,"n",8-(vouCode==null?0:new ByteString(vouCode).length())));
			Msg.append(MsgFormat.fillSize(voucherDate,"n",8-(voucherDate==null?0:new ByteString(voucherDate).length())));
			Msg.append(MsgFormat.fillSize(detailSum,"n",3-(detailSum==null?0:new ByteString(detailSum).length())));
			// detailInfo is appended with no padding or length check. Its length is whatever parse
			// or setdetailInfoList last left in it.
			Msg.append(detailInfo);		
        } catch(Exception e) {
            log.error("附加域组装错误");
            e.printStackTrace();
            throw new MarshallingException("附加域组装错误");
        }
		
		return Msg.toString();
	}
	
	@Override
	public int getMsgLength(String msgString, int classCount, int index)
	{
		// index is the record's start position in msgString. Of that tail only the detailSum slice
		// at 108–111 is read.
		String sCurrentAddField = msgString.substring(index);
		
		// 读取预算单位数 detailSum，附加域长度 = 固定部分111 + 每条明细74
		 String sSum = new ByteString(sCurrentAddField).substring(108,111).trim();	
		 // A blank or non-numeric count makes Integer.valueOf throw NumberFormatException, which
		 // is not caught here.
		 int isum = Integer.valueOf(sSum);		 
		 
		 // Example: a count of "003" gives 111 + 74 × 3 = 333.
		 return 111+(74*isum);
	}

	public String gettreCode() {
		return treCode;
	}

	public void settreCode(String treCode) {
		this.treCode = treCode;
	}

	public String getpayerAcct() {
		return payerAcct;
	}

	public void setpayerAcct(String payerAcct) {
		this.payerAcct = payerAcct;
	}

	public String getagentBnkCode() {
		return agentBnkCode;
	}

	public void setagentBnkCode(String agentBnkCode) {
		this.agentBnkCode = agentBnkCode;
	}

	public String getbdgKind() {
		return bdgKind;
	}

	public void setbdgKind(String bdgKind) {
		this.bdgKind = bdgKind;
	}

	public String gettrimSign() {
		return trimSign;
	}

	public void settrimSign(String trimSign) {
		this.trimSign = trimSign;
	}

	public String getzeroBalanceAmt() {
		return zeroBalanceAmt;
	}

	public void setzeroBalanceAmt(String zeroBalanceAmt) {
		this.zeroBalanceAmt = zeroBalanceAmt;
	}

	public String getsmallBalanceAmt() {
		return smallBalanceAmt;
	}

	public void setsmallBalanceAmt(String smallBalanceAmt) {
		this.smallBalanceAmt = smallBalanceAmt;
	}

	public String getvouCode() {
		return vouCode;
	}

	public void setvouCode(String vouCode) {
		this.vouCode = vouCode;
	}

	public String getvoucherDate() {
		return voucherDate;
	}

	public void setvoucherDate(String voucherDate) {
		this.voucherDate = voucherDate;
	}

	public String getdetailSum() {
		return detailSum;
	}

	public void setdetailSum(String detailSum) {
		this.detailSum = detailSum;
	}

	public String getdetailInfo() {
		return detailInfo;
	}

	public void setdetailInfo(String detailInfo) {
		this.detailInfo = detailInfo;
	}	
		
	/**
	 * 功能描述：获取detailInfo的特殊处理函数
	 * 
	 * @throws UnMarshallingException
	 * @return
	 */
	public AFFinanceAuthPayOprDetail[] getdetailInfoList() throws UnMarshallingException
	{
		// detailSum must already be set, by parse or its setter. parseInt on null or non-digits
		// throws NumberFormatException.
		int count = Integer.parseInt(getdetailSum());
		String tmpDetailInfo = getdetailInfo();
		AFFinanceAuthPayOprDetail[] aFFinanceAuthPayOprDetailList = new AFFinanceAuthPayOprDetail[count];
		// The check uses String length, not ByteString length. With count 2, detailInfo must be
		// exactly 148 characters, or nothing is parsed and the mismatch error is thrown. Count 0
		// with empty text returns an empty array.
		if(tmpDetailInfo.length()==count*74)
		{
			for(int i=0;i<count;i++)
			{
				AFFinanceAuthPayOprDetail aFFinanceAuthPayOprDetail = new AFFinanceAuthPayOprDetail();
				// Block i covers characters i×74 to (i+1)×74, so the second block is 74–148.
				aFFinanceAuthPayOprDetail.setMsg(tmpDetailInfo.substring(i*74,(i+1)*74));
				aFFinanceAuthPayOprDetail.parse();
				aFFinanceAuthPayOprDetailList[i] = aFFinanceAuthPayOprDetail;
			}
			
			return aFFinanceAuthPayOprDetailList;
		}
		
        log.error("附加域域中详细信息个数不统一");
        throw new UnMarshallingException("附加域解析错误：详细信息个数不统一");
	}
	
	/**
	 * 功能描述：由明细列表组装detailInfo的特殊设置函数
	 * 
	 * @param aFFinanceAuthPayOprDetailList 明细列表
	 * @throws MarshallingException
	 */
	public void setdetailInfoList(AFFinanceAuthPayOprDetail[] aFFinanceAuthPayOprDetailList) throws MarshallingException
	{
		// The loop length comes from detailSum, not from the array. A shorter array throws
		// ArrayIndexOutOfBoundsException, extra entries are ignored, and detailSum itself is not
		// updated.
		int count = Integer.parseInt(getdetailSum());
		StringBuffer tmpDetailInfo = new StringBuffer();
		for(int i=0;i<count;i++)
		{
			tmpDetailInfo = tmpDetailInfo.append(aFFinanceAuthPayOprDetailList[i].toMsg());
		}		
		
		this.detailInfo = tmpDetailInfo.toString();
	}	
}
