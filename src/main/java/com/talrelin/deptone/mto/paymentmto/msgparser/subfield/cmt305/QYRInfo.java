package com.talrelin.deptone.mto.paymentmto.msgparser.subfield.cmt305;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.AbstractSubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds the QYR sub-field of a CMT305 message from twenty string fields set through the setters.
 * toMsg joins them, in a fixed order, into one pipe-delimited string.
 */
public class QYRInfo extends AbstractSubField implements ISubField{
	
	private static Log log = LogFactory.getLog(QYRInfo.class);
	/**
	 * Holds the text given to setMsg. toMsg builds its output from the fields only and does not
	 * read this value.
	 */
	public String message;
	/**
	 * The expected token count that toMsg checks the rebuilt list against. It must equal the
	 * number of add calls in setOutputList, so adding or removing a field means changing both.
	 */
	public final int C_TokensNumb = 20;
	/**
	 * Rebuilt on every toMsg call. Its element order is the field order of the output.
	 */
	private ArrayList<String> outputList = new ArrayList<String>();
	
	private String queryDate;
	private String queryBnkNo;
	private String	queryReckBnkNo;     
	private String	queryBookNo;         
	private String	revertBnkNo;         
	private String	revertReckBnkNo;     
	private String	sndCenterCode;       
	private String	rcvCenterCode;       
	private String	oriEntrust;          
	private String	oriSndBnkNo;         
	private String	oriRcvBnkNo;         
	private String	oriTraKind;          
	private String	oriPayTraSeqNo;     
	private String	oriTraAmt;           
	private String	sendSign;            
	private String	qryBckSign;          
	private String	qryBckDate;        
	private String	qryBckBookNo;       
	private String	queryContent;        
	private String	queryApplyContent;   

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
		outputList.add(queryDate);           
		outputList.add(queryBnkNo);          
		outputList.add(queryReckBnkNo);       
		outputList.add(queryBookNo);          
		outputList.add(revertBnkNo);          
		outputList.add(revertReckBnkNo);      
		outputList.add(sndCenterCode);        
		outputList.add(rcvCenterCode);        
		outputList.add(oriEntrust);           
		outputList.add(oriSndBnkNo);          
		outputList.add(oriRcvBnkNo);          
		outputList.add(oriTraKind);           
		outputList.add(oriPayTraSeqNo);       
		outputList.add(oriTraAmt);            
		outputList.add(sendSign);             
		outputList.add(qryBckSign);           
		outputList.add(qryBckDate);           
		outputList.add(qryBckBookNo);         
		outputList.add(queryContent);         
		outputList.add(queryApplyContent);    

	}
	
	public QYRInfo(){
	}
	
	public void parse() throws UnMarshallingException{
		
		
	}
	
	/**
	 * Writes each field preceded by "|" and then one closing "|". Twenty fields give 21
	 * separators; for example, two fields "A" and "B" would give "|A|B|". Values are written as
	 * they stand, so a value containing "|" shifts every later token.
	 */
	public String toMsg()throws MarshallingException{
		StringBuffer Msg = new StringBuffer();
		setOutputList();
		// A count mismatch is only logged. The message is still built and returned.
		if(outputList.size()!=C_TokensNumb){
			log.error("QYR信息outputList.size()数目不对！当前值：" + outputList.size());
		}
		try{
			for(String sItem : outputList){
				// A field that was never set is written as the text "null", because Java string
				// concatenation renders a null reference that way.
				Msg.append("|" + sItem);
			}
			Msg.append("|");
		}catch(Exception e){
			log.error("组装CMT305报文QYR信息时，发生错误。");
			e.printStackTrace();
			throw new MarshallingException("组装CMT305报文QYR信息时，发生错误。");
		}
		return Msg.toString();
	
	}
	
	public static void main(String args[]){
		try{
			QYRInfo tester = new QYRInfo();
			tester.setMsg("3|103100003024|20040112|");
			tester.parse();
			System.out.print(tester.toMsg());	
		}catch(Exception e){
			e.printStackTrace();
		}
		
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
	 * 返回 oriRcvBnkNo。
	 * @return String
	 */
	public String getOriRcvBnkNo() {
		return oriRcvBnkNo;
	}

	/**
	 * 设置 oriRcvBnkNo。
	 * @param oriRcvBnkNo oriRcvBnkNo。
	 */
	public void setOriRcvBnkNo(String oriRcvBnkNo) {
		this.oriRcvBnkNo = oriRcvBnkNo;
	}

	/**
	 * 返回 oriSndBnkNo。
	 * @return String
	 */
	public String getOriSndBnkNo() {
		return oriSndBnkNo;
	}

	/**
	 * 设置 oriSndBnkNo。
	 * @param oriSndBnkNo oriSndBnkNo。
	 */
	public void setOriSndBnkNo(String oriSndBnkNo) {
		this.oriSndBnkNo = oriSndBnkNo;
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
	 * 返回 qryBckBookNo。
	 * @return String
	 */
	public String getQryBckBookNo() {
		return qryBckBookNo;
	}

	/**
	 * 设置 qryBckBookNo。
	 * @param qryBckBookNo qryBckBookNo。
	 */
	public void setQryBckBookNo(String qryBckBookNo) {
		this.qryBckBookNo = qryBckBookNo;
	}

	/**
	 * 返回 qryBckDate。
	 * @return String
	 */
	public String getQryBckDate() {
		return qryBckDate;
	}

	/**
	 * 设置 qryBckDate。
	 * @param qryBckDate qryBckDate。
	 */
	public void setQryBckDate(String qryBckDate) {
		this.qryBckDate = qryBckDate;
	}

	/**
	 * 返回 qryBckSign。
	 * @return String
	 */
	public String getQryBckSign() {
		return qryBckSign;
	}

	/**
	 * 设置 qryBckSign。
	 * @param qryBckSign qryBckSign。
	 */
	public void setQryBckSign(String qryBckSign) {
		this.qryBckSign = qryBckSign;
	}

	/**
	 * 返回 queryApplyContent。
	 * @return String
	 */
	public String getQueryApplyContent() {
		return queryApplyContent;
	}

	/**
	 * 设置 queryApplyContent。
	 * @param queryApplyContent queryApplyContent。
	 */
	public void setQueryApplyContent(String queryApplyContent) {
		this.queryApplyContent = queryApplyContent;
	}

	/**
	 * 返回 queryBnkNo。
	 * @return String
	 */
	public String getQueryBnkNo() {
		return queryBnkNo;
	}

	/**
	 * 设置 queryBnkNo。
	 * @param queryBnkNo queryBnkNo。
	 */
	public void setQueryBnkNo(String queryBnkNo) {
		this.queryBnkNo = queryBnkNo;
	}

	/**
	 * 返回 queryBookNo。
	 * @return String
	 */
	public String getQueryBookNo() {
		return queryBookNo;
	}

	/**
	 * 设置 queryBookNo。
	 * @param queryBookNo queryBookNo。
	 */
	public void setQueryBookNo(String queryBookNo) {
		this.queryBookNo = queryBookNo;
	}

	/**
	 * 返回 queryContent。
	 * @return String
	 */
	public String getQueryContent() {
		return queryContent;
	}

	/**
	 * 设置 queryContent。
	 * @param queryContent queryContent。
	 */
	public void setQueryContent(String queryContent) {
		this.queryContent = queryContent;
	}

	/**
	 * 返回 queryDate。
	 * @return String
	 */
	public String getQueryDate() {
		return queryDate;
	}

	/**
	 * 设置 queryDate。
	 * @param queryDate queryDate。
	 */
	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}

	/**
	 * 返回 queryReckBnkNo。
	 * @return String
	 */
	public String getQueryReckBnkNo() {
		return queryReckBnkNo;
	}

	/**
	 * 设置 queryReckBnkNo。
	 * @param queryReckBnkNo queryReckBnkNo。
	 */
	public void setQueryReckBnkNo(String queryReckBnkNo) {
		this.queryReckBnkNo = queryReckBnkNo;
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
	 * 返回 revertBnkNo。
	 * @return String
	 */
	public String getRevertBnkNo() {
		return revertBnkNo;
	}

	/**
	 * 设置 revertBnkNo。
	 * @param revertBnkNo revertBnkNo。
	 */
	public void setRevertBnkNo(String revertBnkNo) {
		this.revertBnkNo = revertBnkNo;
	}

	/**
	 * 返回 revertReckBnkNo。
	 * @return String
	 */
	public String getRevertReckBnkNo() {
		return revertReckBnkNo;
	}

	/**
	 * 设置 revertReckBnkNo。
	 * @param revertReckBnkNo revertReckBnkNo。
	 */
	public void setRevertReckBnkNo(String revertReckBnkNo) {
		this.revertReckBnkNo = revertReckBnkNo;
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

}
