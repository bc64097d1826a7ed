/*
 * Holds the twelve values of one FRM record and writes them as a pipe-delimited line, the same way
 * CHRInfo does. parse is empty, so every value comes from a setter. toMsg copies the fields into
 * outputList in a fixed order and joins them, leaving that list as a snapshot of the last call.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield.cmt305;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.AbstractSubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

//通过org.apache.commons.logging.Log包进行log记录
//普通log
public class FRMInfo extends AbstractSubField implements ISubField {
	
	private static Log log = LogFactory.getLog(FRMInfo.class);
	
	//实际报文
	public String message;
	/**
	 * Twelve matches the adds in setOutputList. On a mismatch, toMsg only logs it and still writes
	 * the line.
	 */
	public final int C_TokensNumb = 12;
	
	/*成员变量，根据实际报文格式定义*/
	private ArrayList<String> outputList = new ArrayList<String>();
	/*委托日期*/private String entrustDate;
	/*报文发起方中心代码*/
	private String sndCenterCode;
	/*报文接收方中心代码*/
	private String rcvCenterCode;
	/*报文内容*/private String infoContent;
    /*更新时间*/private String updateTime;
	/*信息序号*/private String seqNo;
	/*信息属性*/private String msgProperty;
	/*处理标识*/private String processSign;
	/*报文发起方系统备用*/private String sndBnkNo;
	/*报文发起方接入行号*/private String sndReckBnkNo;
	/*报文接收方系统备用*/private String rcvBnkNo;
	/*报文接收方接入行号*/private String rcvReckBnkNo;
	
	//设置实际报文，为子报文
	public void setMsg(String msg){
		// The stored message is never read by parse or toMsg in this class.
		this.message=msg;
	};
	
	/*设置字段outputList*/
	private void setOutputList(){
		// The order of these adds is the column order of the toMsg output, entrustDate first and
		// rcvReckBnkNo last. Reordering them moves values to other positions on the line. Clearing
		// first keeps repeated toMsg calls from growing the list.
		outputList.clear();
		outputList.add(entrustDate);
		outputList.add(sndCenterCode);
		outputList.add(rcvCenterCode);
		outputList.add(infoContent);
		outputList.add(updateTime);
		outputList.add(seqNo);
		outputList.add(msgProperty);
		outputList.add(processSign);
		outputList.add(sndBnkNo);
		outputList.add(sndReckBnkNo);
		outputList.add(rcvBnkNo);
		outputList.add(rcvReckBnkNo);
	}

	//拆分报文
	public void parse() throws UnMarshallingException {
		
	};
	
	//还原报文
	public String toMsg() throws MarshallingException{
		StringBuffer Msg = new StringBuffer();	
		
		setOutputList();
		if ( outputList.size()!=C_TokensNumb){
			log.error("FRM信息outputList.size()数目不对！当前值："+outputList.size());
		}

		try{
			
			// With twelve values the line has thirteen "|" characters: values v1 to v12 give
			// "|v1|v2|...|v12|". An unset value prints as the text "null".
			for (String sItem:outputList){
				Msg.append("|"+sItem);
			}		
			Msg.append("|");
		}catch(Exception e){
			log.error("组装CMT305报文FRM信息时，发生错误。");
			e.printStackTrace();
			throw new MarshallingException("组装CMT305报文FRM信息时，发生错误。");
		}

		return Msg.toString();	
	};

	public static void main(String[] args)  {
		try{
			FRMInfo tester = new FRMInfo();
			// parse leaves the fields untouched, so this prints twelve "null" values between bars
			// whatever message is given.
			tester.setMsg("3|103100003024|20040112|");
			tester.parse();
			System.out.print(tester.toMsg());
		}catch(Exception e){
			e.printStackTrace();
		}
	
	}
	
	/*委托日期*/
	public String getEntrustDate(){
		return entrustDate;
	}
	public void setEntrustDate(String entrustDate){
		this.entrustDate = entrustDate;
	}
	
	/*报文内容*/
	public String getInfoContent(){
		return infoContent;
	}
	public void setInfoContent(String infoContent){
		this.infoContent = infoContent;
	}
	
	/*信息属性*/
	public String getMsgProperty(){
		return msgProperty;
	}
	public void setMsgProperty(String msgProperty){
		this.msgProperty = msgProperty;
	}
	
	/*字段outputList*/
	public ArrayList<String> getOutputList(){
		return outputList;
	}
	/**
	 * A list set here is cleared and refilled by the next toMsg, so its original contents never
	 * reach the output.
	 */
	public void setOutputList(ArrayList<String> outputList){
		this.outputList = outputList;
	}
	
	/*处理标识*/
	public String getProcessSign(){
		return processSign;
	}
	public void setProcessSign(String processSign){
		this.processSign = processSign;
	}
	
	/*报文接收方系统备用*/
	public String getRcvBnkNo(){
		return rcvBnkNo;
	}
	public void setRcvBnkNo(String rcvBnkNo){
		this.rcvBnkNo = rcvBnkNo;
	}
	
	/*报文接收方中心代码*/
	public String getRcvCenterCode(){
		return rcvCenterCode;
	}
	public void setRcvCenterCode(String rcvCenterCode){
		this.rcvCenterCode = rcvCenterCode;
	}
	
	/*报文接收方接入行号*/
	public String getRcvReckBnkNo(){ 
		return rcvReckBnkNo;
	}
	public void setRcvReckBnkNo(String rcvReckBnkNo){
		this.rcvReckBnkNo = rcvReckBnkNo;
	}
	
	/*信息序号*/
	public String getSeqNo(){
		return seqNo;
	}
	public void setSeqNo(String seqNo){
		this.seqNo = seqNo;
	}
	
	/*报文发起方系统备用*/
	public String getSndBnkNo(){
		return sndBnkNo;
	}
	public void setSndBnkNo(String sndBnkNo){
		this.sndBnkNo = sndBnkNo;
	}
	
	/*报文发起方中心代码*/
	public String getSndCenterCode(){
		return sndCenterCode;
	}
	public void setSndCenterCode(String sndCenterCode){
		this.sndCenterCode = sndCenterCode;
	}
	
	/*报文发起方接入行号*/
	public String getSndReckBnkNo(){
		return sndReckBnkNo;
	}
	public void setSndReckBnkNo(String sndReckBnkNo){
		this.sndReckBnkNo = sndReckBnkNo;
	}
	
	/*更新时间*/
	public String getUpdateTime(){ 
		return updateTime;
	}
	public void setUpdateTime(String updateTime){
		this.updateTime = updateTime;
	}
	
}
