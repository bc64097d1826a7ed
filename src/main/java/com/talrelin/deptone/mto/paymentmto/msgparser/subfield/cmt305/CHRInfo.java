/*
 * Holds the six values of one CHR record and writes them as a pipe-delimited line. parse does
 * nothing, so the values come only from the setters. toMsg first rebuilds outputList from the
 * fields in a fixed order and then joins it, so getOutputList reflects the last toMsg call, not
 * the current field values.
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
public class CHRInfo extends AbstractSubField implements ISubField {
	
	private static Log log = LogFactory.getLog(CHRInfo.class);
	
	//实际报文
	public String message;
	
	/**
	 * The private setOutputList always adds exactly six entries, so the size check in toMsg
	 * matches this count whatever list outputList holds.
	 */
	public final int C_TokensNumb = 6;
	
	/*成员变量，根据实际报文格式定义*/
	private ArrayList<String> outputList = new ArrayList<String>();
	private String reckBnkNo;
	/*查询经办人申请编号*/ private String queryNumb;
	/*查询查复经办人申请编号*/ private String queryBckNumb;
	/*查询经办人请求编号*/ private String appNumb;
	/*查询查复经办人响应编号*/ private String respNumb;
	private String freeNumb;
	
	
	//设置实际报文，为子报文
	public void setMsg(String msg){
		this.message=msg;
	};
	
	/*设置字段outputList*/
	private void setOutputList(){
		// This clears whatever list outputList refers to now, including one handed in through
		// setOutputList(ArrayList) or held by a caller of getOutputList, so those callers see its
		// contents overwritten.
		outputList.clear();
		outputList.add(reckBnkNo);
		outputList.add(queryNumb);
		outputList.add(queryBckNumb);
		outputList.add(appNumb);
		outputList.add(respNumb);
		outputList.add(freeNumb);
	}

	
	//拆分报文
	public void parse() throws UnMarshallingException {
		
	};
	
	//还原报文
	public String toMsg() throws MarshallingException{
		StringBuffer Msg = new StringBuffer();	
		
		setOutputList();
		if ( outputList.size()!=C_TokensNumb){
			log.error("CHR信息outputList.size()数目不对！当前值："+outputList.size());
		}

		try{
			
			// Each value is preceded by "|" and one more "|" closes the line, so six values a to f
			// give "|a|b|c|d|e|f|". An unset field is written as the text "null".
			for (String sItem:outputList){
				Msg.append("|"+sItem);
			}		
			Msg.append("|");
		}catch(Exception e){
			log.error("组装CMT305报文CHR信息时，发生错误。");
			e.printStackTrace();
			throw new MarshallingException("组装CMT305报文CHR信息时，发生错误。");
		}

		return Msg.toString();	
	};

	public static void main(String[] args)  {
		try{
			CHRInfo tester = new CHRInfo();
			// parse ignores this message, so the line printed is
			// "|null|null|null|null|null|null|".
			tester.setMsg("3|103100003024|20040112|");
			tester.parse();
			System.out.print(tester.toMsg());
		}catch(Exception e){
			e.printStackTrace();
		}
	
	}
	
	/*查询经办人请求编号*/
	public String getAppNumb(){  
		return appNumb;
	}
	public void setAppNumb(String appNumb){
		this.appNumb = appNumb;
	}
	
	public String getFreeNumb(){
		return freeNumb;
	}
	public void setFreeNumb(String freeNumb){
		this.freeNumb = freeNumb;
	}
	
	/*字段outputList*/
	public ArrayList<String> getOutputList(){ 
		return outputList;
	}
	public void setOutputList(ArrayList<String> outputList){
		this.outputList = outputList;
	}
	
	/*查询查复经办人申请编号*/
	public String getQueryBckNumb(){
		return queryBckNumb;
	}
	public void setQueryBckNumb(String queryBckNumb){
		this.queryBckNumb = queryBckNumb;
	}
	
	/*查询经办人申请编号*/
	public String getQueryNumb(){
		return queryNumb;
	}
	public void setQueryNumb(String queryNumb){
		this.queryNumb = queryNumb;
	}
	
	public String getReckBnkNo(){
		return reckBnkNo;
	}
	public void setReckBnkNo(String reckBnkNo){
		this.reckBnkNo = reckBnkNo;
	}
	
	/*查询查复经办人响应编号*/
	public String getRespNumb(){
		return respNumb;
	}
	public void setRespNumb(String respNumb){
		this.respNumb = respNumb;
	}
}
