package com.talrelin.deptone.mto.paymentmto.msgparser.subfield.cmt305;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.AbstractSubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds the RET sub-field of a CMT305 message from seventeen string fields set through the
 * setters. toMsg joins them, in a fixed order, into one pipe-delimited string.
 */
public class RETInfo extends AbstractSubField implements ISubField{
	private static Log log = LogFactory.getLog(RETInfo.class);
	public String message;
	/**
	 * The expected token count that toMsg checks the rebuilt list against. It must equal the
	 * number of add calls in setOutputList(), so adding or removing a field means changing both.
	 */
	public final int C_TokensNumb = 17;
	/**
	 * Rebuilt on every toMsg call. It can also be read or replaced through the public accessors,
	 * but the next toMsg clears and refills whichever list is then held.
	 */
	private ArrayList<String> outputList = new ArrayList<String>();
	
	private String  entrustDate;    	
	private String  sndCenterCode;      
	private String  sndBnkNo;           
	private String  sndReckBnkNo;       
	private String  rcvCenterCode;      
	private String  rcvBnkNo;           
	private String  rcvReckBnkNo;       
	private String  appReturnNo;        
	private String  oriEntrust;         
	private String  oriTraKind;         
	private String  oriPayTraSeqNo;     
	private String  oriTraAmt;          
	private String  sendSign;           
	private String  respSign;           
	private String  returnResp;         
	private String  appAddWord;         
	private String  appRespAddWord;     
	
	public void setMsg(String msg) {
		this.message = msg;	
	}

	/**
	 * Clears the list first so that repeated toMsg calls do not pile up tokens from earlier calls.
	 * The add order below is the output order. Swapping two lines swaps those fields in the
	 * message and raises no error.
	 */
	private void setOutputList() {
		outputList.clear();
		outputList.add(entrustDate);        
		outputList.add(sndCenterCode);      
		outputList.add(sndBnkNo);           
		outputList.add(sndReckBnkNo);       
		outputList.add(rcvCenterCode);      
		outputList.add(rcvBnkNo);           
		outputList.add(rcvReckBnkNo);       
		outputList.add(appReturnNo);        
		outputList.add(oriEntrust);         
		outputList.add(oriTraKind);         
		outputList.add(oriPayTraSeqNo);     
		outputList.add(oriTraAmt);          
		outputList.add(sendSign);           
		outputList.add(respSign);           
		outputList.add(returnResp);         
		outputList.add(appAddWord);         
		outputList.add(appRespAddWord);     


	}
	
	public RETInfo(){
	}
	
	public void parse() throws UnMarshallingException{
		
		
	}
	
	/**
	 * Writes each field preceded by "|" and then one closing "|". Seventeen fields give 18
	 * separators; for example, fields "X" and "Y" would give "|X|Y|". Values are written as they
	 * stand, so a value containing "|" shifts every later token.
	 */
	public String toMsg()throws MarshallingException{
		StringBuffer Msg = new StringBuffer();
		setOutputList();
		// A count mismatch is only logged. The message is still built and returned.
		if(outputList.size()!=C_TokensNumb){
			log.error("RET信息outputList.size()数目不对！当前值：" + outputList.size());
		}
		try{
			for(String sItem : outputList){
				// A field that was never set is written as the text "null", because Java string
				// concatenation renders a null reference that way.
				Msg.append("|" + sItem);
			}
			Msg.append("|");
		}catch(Exception e){
			log.error("组装CMT305报文RET信息时，发生错误。");
			e.printStackTrace();
			throw new MarshallingException("组装CMT305报文RET信息时，发生错误。");
		}
		return Msg.toString();
	
	}
	
	public static void main(String args[]){
		try{
			RETInfo tester = new RETInfo();
			tester.setMsg("3|103100003024|20040112|");
			tester.parse();
			System.out.print(tester.toMsg());	
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	/**
	 * 返回 appAddWord。
	 * @return String
	 */
	public String getAppAddWord() {
		return appAddWord;
	}

	/**
	 * 设置 appAddWord。
	 * @param appAddWord appAddWord。
	 */
	public void setAppAddWord(String appAddWord) {
		this.appAddWord = appAddWord;
	}

	/**
	 * 返回 appRespAddWord。
	 * @return String
	 */
	public String getAppRespAddWord() {
		return appRespAddWord;
	}

	/**
	 * 设置 appRespAddWord。
	 * @param appRespAddWord appRespAddWord。
	 */
	public void setAppRespAddWord(String appRespAddWord) {
		this.appRespAddWord = appRespAddWord;
	}

	/**
	 * 返回 appReturnNo。
	 * @return String
	 */
	public String getAppReturnNo() {
		return appReturnNo;
	}

	/**
	 * 设置 appReturnNo。
	 * @param appReturnNo appReturnNo。
	 */
	public void setAppReturnNo(String appReturnNo) {
		this.appReturnNo = appReturnNo;
	}

	/**
	 * 返回 entrustDate。
	 * @return String
	 */
	public String getEntrustDate() {
		return entrustDate;
	}

	/**
	 * 设置 entrustDate。
	 * @param entrustDate entrustDate。
	 */
	public void setEntrustDate(String entrustDate) {
		this.entrustDate = entrustDate;
	}

	/**
	 * 返回 oriEntrust。
	 * @return String
	 */
	public String getOriEntrust() {
		return oriEntrust;
	}

	/**
	 * 设置 oriEntrust。
	 * @param oriEntrust oriEntrust。
	 */
	public void setOriEntrust(String oriEntrust) {
		this.oriEntrust = oriEntrust;
	}

	/**
	 * 返回 oriPayTraSeqNo。
	 * @return String
	 */
	public String getOriPayTraSeqNo() {
		return oriPayTraSeqNo;
	}

	/**
	 * 设置 oriPayTraSeqNo。
	 * @param oriPayTraSeqNo oriPayTraSeqNo。
	 */
	public void setOriPayTraSeqNo(String oriPayTraSeqNo) {
		this.oriPayTraSeqNo = oriPayTraSeqNo;
	}

	/**
	 * 返回 oriTraAmt。
	 * @return String
	 */
	public String getOriTraAmt() {
		return oriTraAmt;
	}

	/**
	 * 设置 oriTraAmt。
	 * @param oriTraAmt oriTraAmt。
	 */
	public void setOriTraAmt(String oriTraAmt) {
		this.oriTraAmt = oriTraAmt;
	}

	/**
	 * 返回 oriTraKind。
	 * @return String
	 */
	public String getOriTraKind() {
		return oriTraKind;
	}

	/**
	 * 设置 oriTraKind。
	 * @param oriTraKind oriTraKind。
	 */
	public void setOriTraKind(String oriTraKind) {
		this.oriTraKind = oriTraKind;
	}

	/**
	 * 返回 outputList。
	 * @return ArrayList
	 */
	public ArrayList<String> getOutputList() {
		return outputList;
	}

	/**
	 * 设置 outputList。
	 * @param outputList outputList。
	 */
	public void setOutputList(ArrayList<String> outputList) {
		this.outputList = outputList;
	}

	/**
	 * 返回 rcvBnkNo。
	 * @return String
	 */
	public String getRcvBnkNo() {
		return rcvBnkNo;
	}

	/**
	 * 设置 rcvBnkNo。
	 * @param rcvBnkNo rcvBnkNo。
	 */
	public void setRcvBnkNo(String rcvBnkNo) {
		this.rcvBnkNo = rcvBnkNo;
	}

	/**
	 * 返回 rcvCenterCode。
	 * @return String
	 */
	public String getRcvCenterCode() {
		return rcvCenterCode;
	}

	/**
	 * 设置 rcvCenterCode。
	 * @param rcvCenterCode rcvCenterCode。
	 */
	public void setRcvCenterCode(String rcvCenterCode) {
		this.rcvCenterCode = rcvCenterCode;
	}

	/**
	 * 返回 rcvReckBnkNo。
	 * @return String
	 */
	public String getRcvReckBnkNo() {
		return rcvReckBnkNo;
	}

	/**
	 * 设置 rcvReckBnkNo。
	 * @param rcvReckBnkNo rcvReckBnkNo。
	 */
	public void setRcvReckBnkNo(String rcvReckBnkNo) {
		this.rcvReckBnkNo = rcvReckBnkNo;
	}

	/**
	 * 返回 respSign。
	 * @return String
	 */
	public String getRespSign() {
		return respSign;
	}

	/**
	 * 设置 respSign。
	 * @param respSign respSign。
	 */
	public void setRespSign(String respSign) {
		this.respSign = respSign;
	}

	/**
	 * 返回 returnResp。
	 * @return String
	 */
	public String getReturnResp() {
		return returnResp;
	}

	/**
	 * 设置 returnResp。
	 * @param returnResp returnResp。
	 */
	public void setReturnResp(String returnResp) {
		this.returnResp = returnResp;
	}

	/**
	 * 返回 sendSign。
	 * @return String
	 */
	public String getSendSign() {
		return sendSign;
	}

	/**
	 * 设置 sendSign。
	 * @param sendSign sendSign。
	 */
	public void setSendSign(String sendSign) {
		this.sendSign = sendSign;
	}

	/**
	 * 返回 sndBnkNo。
	 * @return String
	 */
	public String getSndBnkNo() {
		return sndBnkNo;
	}

	/**
	 * 设置 sndBnkNo。
	 * @param sndBnkNo sndBnkNo。
	 */
	public void setSndBnkNo(String sndBnkNo) {
		this.sndBnkNo = sndBnkNo;
	}

	/**
	 * 返回 sndCenterCode。
	 * @return String
	 */
	public String getSndCenterCode() {
		return sndCenterCode;
	}

	/**
	 * 设置 sndCenterCode。
	 * @param sndCenterCode sndCenterCode。
	 */
	public void setSndCenterCode(String sndCenterCode) {
		this.sndCenterCode = sndCenterCode;
	}

	/**
	 * 返回 sndReckBnkNo。
	 * @return String
	 */
	public String getSndReckBnkNo() {
		return sndReckBnkNo;
	}

	/**
	 * 设置 sndReckBnkNo。
	 * @param sndReckBnkNo sndReckBnkNo。
	 */
	public void setSndReckBnkNo(String sndReckBnkNo) {
		this.sndReckBnkNo = sndReckBnkNo;
	}

}
