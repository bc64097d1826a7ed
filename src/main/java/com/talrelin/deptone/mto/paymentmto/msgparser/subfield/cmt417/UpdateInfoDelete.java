/*
 * Parses and rebuilds a three-item pipe-delimited delete record: a marker, a bank number and a
 * disabled date. Call setMsg before parse, which checks the item count and stores the two data
 * items. toMsg writes them back behind a fixed marker of 3, ending each item with "|".
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield.cmt417;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.AbstractSubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateInfoDelete extends AbstractSubField implements ISubField{
	private static Log log = LogFactory.getLog(UpdateInfoDelete.class);
	public String message;
	/**
	 * Three tokens are the marker plus bankNo and disabledDate; the sample
	 * "3|103100003024|20040112|" splits into exactly three because the trailing pipe adds none.
	 */
	public final int C_TokensNumb = 3;
    
    public void setMsg(String msg){
		this.message=msg;
	}
	/**
     * 接收报文的解析实现方法
	 * @throws UnMarshallingException 
     */
    public void parse() throws UnMarshallingException{
    	// 格式异常处理
    	StringTokenizer token = new StringTokenizer(message,"|",false);
    	// Adjacent pipes collapse in StringTokenizer, so a record with an empty bank number or
    	// date fails this count rather than parsing as blank.
    	if (token.countTokens() != C_TokensNumb){
    		UnMarshallingException e = new UnMarshallingException("传入信息项个数不匹配！原信息："+message);
    		log.error(e);
    		throw e;
    	}
    	
    	try{
	    	// The marker is skipped without checking that it is 3.
	    	token.nextToken();	//包含信息标识 —'3'
    	    bankNo = token.nextToken();	// 12位行号
    	    disabledDate = token.nextToken();		// 失效日期
    	}catch(Exception e){
	    	log.error("解析CMT417更新信息时，格式发生错误。原信息："+message);
	    	e.printStackTrace();
    		throw new UnMarshallingException("解析CMT417更新信息时，格式发生错误。原信息："+message);
    	}
    }
    
    /**
     * 发送报文的组装实现方法
     * @throws MarshallingException 
     */
    public String toMsg() throws MarshallingException{
    	// 初始化StringBuffer空间
        StringBuffer Msg = new StringBuffer();
 
        try{
        	// The marker is written as 3 regardless of input. A null field is appended as the text
        	// "null", keeping the token count at three.
        	Msg.append("3|");
        	Msg.append(bankNo + "|");
        	Msg.append(disabledDate + "|");
        }catch(Exception e){
        	log.error("组装CMT417更新信息时，发生错误。");
        	e.printStackTrace();
        	throw new MarshallingException("组装CMT417更新信息时，发生错误。");
        }
        
        return Msg.toString();
    }
    
    public static void main(String[] arguments){
    	try{
 
        	UpdateInfoDelete tester = new UpdateInfoDelete();
        	// parse followed by toMsg reproduces this string exactly.
        	String str = "3|103100003024|20040112|";
        	tester.setMsg(str);
        	tester.parse();
        	System.out.print(tester.toMsg());
        }catch(Exception e){
        	e.printStackTrace();
        }	
    }
    
    private String bankNo;			// 12位行号
    private String disabledDate;	// 失效日期
    
	public String getBankNo() {
		return bankNo;
	}
	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}
	public String getDisabledDate() {
		return disabledDate;
	}
	public void setDisabledDate(String disabledDate) {
		this.disabledDate = disabledDate;
	}

}
