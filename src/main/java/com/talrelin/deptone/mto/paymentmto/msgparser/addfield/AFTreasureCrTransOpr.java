/*
 * Reads and writes the credit-notice additional field: a 60-position header of seven fields
 * followed by detailSum records of 72 positions each. setMsg stores the raw text, and parse slices
 * the header and keeps the rest as detailInfo. toMsg pads each header field back to its width and
 * appends detailInfo unchanged. getdetailInfoList and setdetailInfoList convert between detailInfo
 * and AFTreasureCrTransOprDetail objects, both driven by detailSum, while getMsgLength measures
 * the field inside a larger message from the count at offsets 57–60.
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
 *  收账通知
 */
public class AFTreasureCrTransOpr extends AbstractSubField implements ISubField{
	private static Log log = LogFactory.getLog(AFTreasureCrTransOpr.class);
	/**
	 * Raw text read only by parse; toMsg builds its output from the fields instead.
	 */
	public String message;
	private String infoSrlNo;	//信息序号 
	private String amt;	//金额 
	private String reportCode;	//报告单号 
	private String receiveCode;	//缴款书号 
	private String reportDate;	//报告单日期 
	private String reportNo;	//日收入日报表编号 
	/**
	 * Three-digit count stored as text and parsed as an integer wherever the detail block is
	 * sized.
	 */
	private String detailSum;	//明细条数 
	private String detailInfo;	//明细域 
		
	public void setMsg(String message) {
		this.message = message;
	}

	/* (non-Javadoc)
	 * @see com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField#parse()
	 */
	public void parse() throws UnMarshallingException {
		// The offsets add up to the 60-position header (8+18+10+10+8+3+3), and trim removes the
		// padding. Any exception while slicing becomes an UnMarshallingException without its
		// cause, and fields set before the failure keep their new values.
		try{
		infoSrlNo = new ByteString(message).substring(0,8).trim();
		amt = new ByteString(message).substring(8,26).trim();
		reportCode = new ByteString(message).substring(26,36).trim();
		receiveCode = new ByteString(message).substring(36,46).trim();
		reportDate = new ByteString(message).substring(46,54).trim();
		reportNo = new ByteString(message).substring(54,57).trim();
		detailSum = new ByteString(message).substring(57,60).trim();
		// Not trimmed, so every 72-position record keeps its exact width for getdetailInfoList.
		detailInfo = new ByteString(message).substring(60);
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
		// reportNo of "7" gets 3-1=2. The widths match the offsets in parse.
		Msg.append(MsgFormat.fillSize(infoSrlNo,"n",8-(infoSrlNo==null?0:new ByteString(infoSrlNo).length())));
		Msg.append(MsgFormat.fillSize(amt,"n",18-(amt==null?0:new ByteString(amt).length())));
		Msg.append(MsgFormat.fillSize(reportCode,"n",10-(reportCode==null?0:new ByteString(reportCode).length())));
		Msg.append(MsgFormat.fillSize(receiveCode,"n",10-(receiveCode==null?0:new ByteString(receiveCode).length())));
		Msg.append(MsgFormat.fillSize(reportDate,"n",8-(reportDate==null?0:new ByteString(reportDate).length())));
		Msg.append(MsgFormat.fillSize(reportNo,"n",3-(reportNo==null?0:new ByteString(reportNo).length())));
		Msg.append(MsgFormat.fillSize(detailSum,"n",3-(detailSum==null?0:new ByteString(detailSum).length())));
		// Appended unchanged; getMsgLength on the result reads detailSum and counts 72 positions
		// per record after the 60-position header.
		Msg.append(detailInfo);
		}catch(Exception e){
			log.error("附加域组装错误");
			e.printStackTrace();
			throw new MarshallingException("附加域组装错误");
		}
		return Msg.toString();
	}
	/**
	 * 取得当前附加域的长度：定长部分60字节，每条明细72字节
	 */
	@Override
	public int getMsgLength(String msgString, int classCount, int index) {
		//当前的附加域
		String sCurrentAddField = msgString.substring(index);
		// Reads the count from the header of the field starting at index; e.g. "004" gives
		// 60+4*72=348. A blank count makes Integer.valueOf throw NumberFormatException.
		String sSum  = new ByteString(sCurrentAddField).substring(57,60).trim();
		int isum = Integer.valueOf(sSum);
		return 60 + isum*72;
	}

	/**
	 * @return 信息序号
	 */
	public String getinfoSrlNo() {
		return infoSrlNo;
	}
	/**
	 * @param infoSrlNo 信息序号
	 */
	public void setinfoSrlNo(String infoSrlNo) {
		this.infoSrlNo =  infoSrlNo;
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

	/**
	 * @return 报告单号
	 */
	public String getreportCode() {
		return reportCode;
	}
	/**
	 * @param reportCode 报告单号
	 */
	public void setreportCode(String reportCode) {
		this.reportCode =  reportCode;
	}

	/**
	 * @return 缴款书号
	 */
	public String getreceiveCode() {
		return receiveCode;
	}
	/**
	 * @param receiveCode 缴款书号
	 */
	public void setreceiveCode(String receiveCode) {
		this.receiveCode =  receiveCode;
	}

	/**
	 * @return 报告单日期
	 */
	public String getreportDate() {
		return reportDate;
	}
	/**
	 * @param reportDate 报告单日期
	 */
	public void setreportDate(String reportDate) {
		this.reportDate =  reportDate;
	}

	/**
	 * @return 日收入日报表编号
	 */
	public String getreportNo() {
		return reportNo;
	}
	/**
	 * @param reportNo 日收入日报表编号
	 */
	public void setreportNo(String reportNo) {
		this.reportNo =  reportNo;
	}

	/**
	 * @return 明细数
	 */
	public String getdetailSum() {
		return detailSum;
	}
	/**
	 * @param detailSum 明细数
	 */
	public void setdetailSum(String detailSum) {
		this.detailSum =  detailSum;
	}

	/**
	 * @return 明细信息
	 */
	public String getdetailInfo() {
		return detailInfo;
	}
	/**
	 * @param detailInfo 明细信息
	 */
	public void setdetailInfo(String detailInfo) {
		this.detailInfo =  detailInfo;
	}

	/**
	 * @return 收账请求明细
	 */
	public AFTreasureCrTransOprDetail[] getdetailInfoList() throws UnMarshallingException {
		// Requires detailInfo to be exactly count*72 characters by String length; e.g. 2 records
		// need 144. Otherwise it throws before parsing any record. Each 72-character slice is
		// parsed by its own AFTreasureCrTransOprDetail.
		int count = Integer.parseInt(this.getdetailSum());
		String tmpDetailInfo = this.getdetailInfo();
		AFTreasureCrTransOprDetail[] aFTreasureCrTransOprDetailList = new AFTreasureCrTransOprDetail[count];
		if(tmpDetailInfo.length()==count*72){
			for(int i=0;i<count;i++){
				AFTreasureCrTransOprDetail  aFTreasureCrTransOprDetail = new AFTreasureCrTransOprDetail();
				aFTreasureCrTransOprDetail.setMsg(tmpDetailInfo.substring(i*72,(i+1)*72));
				aFTreasureCrTransOprDetail.parse();
				aFTreasureCrTransOprDetailList[i]= aFTreasureCrTransOprDetail;
			}
		}else{
			log.error("附加域域中详细信息个数不统一");
			throw new UnMarshallingException("附加域解析错误：详细信息个数不统一");
		}
	return	aFTreasureCrTransOprDetailList;
	}
	
	/**
	 * 由明细对象组装明细域
	 * @param aFTreasureCrTransOprDetailList
	 * @throws MarshallingException
	 */
	public void setdetailInfoList(AFTreasureCrTransOprDetail[] aFTreasureCrTransOprDetailList) throws MarshallingException{
		// Loops detailSum times rather than over the array, so detailSum must first equal the
		// array length. A larger count fails with an index error, and a smaller one leaves
		// trailing records out of detailInfo.
		int count = Integer.parseInt(this.getdetailSum());
		StringBuffer tmpDetailInfo = new StringBuffer();
		for(int i=0;i<count;i++){
		 tmpDetailInfo  = tmpDetailInfo.append(aFTreasureCrTransOprDetailList[i].toMsg());
		}
		this.setdetailInfo(tmpDetailInfo.toString());
	}
}
