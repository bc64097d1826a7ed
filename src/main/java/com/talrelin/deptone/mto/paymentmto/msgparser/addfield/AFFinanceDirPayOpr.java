/*
 * Reads and writes one fixed-layout additional field. The field is a 111-position header of ten
 * fields, followed by a block of 74-position detail records whose count sits in the header at
 * offsets 108–111. setMsg stores the raw text, and parse slices it into the fields. toMsg pads
 * each field back to its width and appends the detail block unchanged, so a parsed field comes
 * back in the same layout. getdetailInfoList turns the detail block into AFFinanceDirPayOprDetail
 * objects and setdetailInfoList does the reverse; both read detailSum, so it must be set before
 * either call.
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
 *  财政资金直接支付网银支付支付清算
 */
public class AFFinanceDirPayOpr extends AbstractSubField implements ISubField{
	private static Log log = LogFactory.getLog(AFFinanceDirPayOpr.class);
	/**
	 * Raw text stored by setMsg and read only by parse; toMsg builds from the fields, so this can
	 * differ from the output after setters are used.
	 */
	public String message;
	private String treCode;	//国库代码
	private String payerAcct;	//付款人账号 
	private String agentBnkCode;	//代理行行号 
	private String bdgKind;	//预算种类 
	private String trimSign;	//自动轧差标识 
	private String zeroBalanceAmt;	//核销零余额账户金额 
	private String smallBalanceAmt;	//核销小额限额账户金额 
	private String vouCode;	//凭证编号 
	private String voucherDate;	//凭证日期 
	/**
	 * Three-digit count kept as text; getMsgLength, getdetailInfoList and setdetailInfoList each
	 * parse it as an integer.
	 */
	private String detailSum;	//明细总数
	/**
	 * Everything after offset 111, kept with its padding so each 74-position record keeps its
	 * exact width.
	 */
	private String detailInfo;	//明细域
	


	public void setMsg(String message) {
		this.message = message;
	}

	/* (non-Javadoc)
	 * @see com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField#parse()
	 */
	public void parse() throws UnMarshallingException {
		// The offsets add up to the 111-position header (10+32+12+1+1+18+18+8+8+3), and trim
		// removes each field's padding. Any exception while slicing is logged and replaced by an
		// UnMarshallingException carrying only the fixed text, so the cause shows only in the
		// printed stack trace.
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
		// Taken to the end with no trim; if an earlier slice fails, the fields already sliced keep
		// their new values while the later ones keep their old ones.
		detailInfo = new ByteString(message).substring(111);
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
		// Each width minus the value's ByteString length is the pad count passed to fillSize, with
		// a null value counting as length 0; e.g. a treCode of "1234" gives 10-4=6. The widths
		// mirror the offsets used in parse.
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
		// Appended unchanged; getMsgLength on the result reads detailSum and counts 74 positions
		// per record after the header.
		Msg.append(detailInfo);
		}catch(Exception e){
			log.error("附加域组装错误");
			e.printStackTrace();
			throw new MarshallingException("附加域组装错误");
		}
		return Msg.toString();
	}
	/**
	 * 取得当前附加域的长度：定长部分111字节，每条明细74字节
	 */
	@Override
	public int getMsgLength(String msgString, int classCount, int index){
		//当前的附加域
		String sCurrentAddField = msgString.substring(index);
		// Reads the count from the header of the field that starts at index; e.g. "002" gives
		// 111+2*74=259. A blank or non-numeric count makes Integer.valueOf throw
		// NumberFormatException.
		String sSum  = new ByteString(sCurrentAddField).substring(108,111).trim();
		int isum = Integer.valueOf(sSum);
		return 111+ isum*74;
		 
	}

	/**
	 * @return 国库代码
	 */
	public String gettreCode() {
		return treCode;
	}
	/**
	 * @param treCode 国库代码
	 */
	public void settreCode(String treCode) {
		this.treCode =  treCode;
	}

	/**
	 * @return 付款人账号
	 */
	public String getpayerAcct() {
		return payerAcct;
	}
	/**
	 * @param payerAcct 付款人账号
	 */
	public void setpayerAcct(String payerAcct) {
		this.payerAcct =  payerAcct;
	}

	/**
	 * @return 代理行行号
	 */
	public String getagentBnkCode() {
		return agentBnkCode;
	}
	/**
	 * @param agentBnkCode 代理行行号
	 */
	public void setagentBnkCode(String agentBnkCode) {
		this.agentBnkCode =  agentBnkCode;
	}

	/**
	 * @return 预算种类
	 */
	public String getbdgKind() {
		return bdgKind;
	}
	/**
	 * @param bdgKind 预算种类
	 */
	public void setbdgKind(String bdgKind) {
		this.bdgKind =  bdgKind;
	}

	/**
	 * @return 自动轧差标识
	 */
	public String gettrimSign() {
		return trimSign;
	}
	/**
	 * @param trimSign 自动轧差标识
	 */
	public void settrimSign(String trimSign) {
		this.trimSign =  trimSign;
	}

	/**
	 * @return 核销零余额账户金额
	 */
	public String getzeroBalanceAmt() {
		return zeroBalanceAmt;
	}
	/**
	 * @param zeroBalanceAmt 核销零余额账户金额
	 */
	public void setzeroBalanceAmt(String zeroBalanceAmt) {
		this.zeroBalanceAmt =  zeroBalanceAmt;
	}

	/**
	 * @return 核销小额限额账户金额
	 */
	public String getsmallBalanceAmt() {
		return smallBalanceAmt;
	}
	/**
	 * @param smallBalanceAmt 核销小额限额账户金额
	 */
	public void setsmallBalanceAmt(String smallBalanceAmt) {
		this.smallBalanceAmt =  smallBalanceAmt;
	}

	/**
	 * @return 凭证编号
	 */
	public String getvouCode() {
		return vouCode;
	}
	/**
	 * @param vouCode 凭证编号
	 */
	public void setvouCode(String vouCode) {
		this.vouCode =  vouCode;
	}

	/**
	 * @return 凭证日期
	 */
	public String getvoucherDate() {
		return voucherDate;
	}
	/**
	 * @param voucherDate 凭证日期
	 */
	public void setvoucherDate(String voucherDate) {
		this.voucherDate =  voucherDate;
	}

	/**
	 * @return 明细总数
	 */
	public String getdetailSum() {
		return detailSum;
	}
	/**
	 * @param detailSum 明细总数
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
	 * 取得detail 对象数据
	 * @throws UnMarshallingException 
	 */
	public AFFinanceDirPayOprDetail[] getdetailInfoList() throws UnMarshallingException{
		// Checks that the block holds exactly count records of 74 characters by String length;
		// e.g. 3 records need 222 characters. Any mismatch throws before a single record is
		// parsed.
		int count = Integer.parseInt(this.getdetailSum());
		String tmpDetailInfo = this.getdetailInfo();
		AFFinanceDirPayOprDetail[] aFFinanceDirPayOprDetailList = new AFFinanceDirPayOprDetail[count];
		if(tmpDetailInfo.length() == count*74){
			for(int i=0;i<count;i++){
				AFFinanceDirPayOprDetail aFFinanceDirPayOprDetail = new AFFinanceDirPayOprDetail();
				// Each slice goes through setMsg and then parse on its own detail object; a record
				// that fails to parse stops the loop with its UnMarshallingException.
				aFFinanceDirPayOprDetail.setMsg(tmpDetailInfo.substring(i*74,(i+1)*74));
				aFFinanceDirPayOprDetail.parse();
				aFFinanceDirPayOprDetailList[i] =aFFinanceDirPayOprDetail;
			}
		}else{
			log.error("附加域域中详细信息个数不统一");
			throw new UnMarshallingException("附加域解析错误：详细信息个数不统一");
		}
	return	aFFinanceDirPayOprDetailList;
	}
	
	/**
	 * 由明细对象组装明细域
	 * @param aFFinanceDirPayOprDetailList
	 * @throws MarshallingException
	 */
	public void setdetailInfoList(AFFinanceDirPayOprDetail[] aFFinanceDirPayOprDetailList) throws MarshallingException{
		// The loop count comes from detailSum, not the array length, so detailSum must match the
		// array first. A larger count runs past the array, and a smaller one leaves trailing
		// records out. detailSum itself is not updated here.
		int count = Integer.parseInt(this.getdetailSum());
		StringBuffer tmpDetailInfo = new StringBuffer();
		for(int i=0;i<count;i++){
		 tmpDetailInfo  = tmpDetailInfo.append(aFFinanceDirPayOprDetailList[i].toMsg());
		}
		this.setdetailInfo(tmpDetailInfo.toString());
	}
}
