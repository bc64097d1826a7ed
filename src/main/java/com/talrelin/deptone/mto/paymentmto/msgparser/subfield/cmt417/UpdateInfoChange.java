/*
 * Parses and rebuilds one pipe-delimited change record of seventeen items: a leading marker and
 * sixteen bank attributes, such as bank number, effective date, names, address and contact
 * details. A caller sets the raw text with setMsg, then calls parse, which checks the item count
 * and copies the items in a fixed order into private fields. toMsg writes the same fields back in
 * the same order behind a fixed marker of 1. The getters and setters expose each field between
 * those steps.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield.cmt417;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.AbstractSubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateInfoChange extends AbstractSubField implements ISubField{
	private static Log log = LogFactory.getLog(UpdateInfoChange.class);
	/**
	 * parse reads only this field, so setMsg must run before parse; toMsg ignores it and rebuilds
	 * from the private fields.
	 */
	public String message;
	/**
	 * Seventeen tokens are one leading marker plus the sixteen data fields read in parse; the
	 * sample in main splits into exactly this many.
	 */
	public final int C_TokensNumb = 17;
    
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
    	// With returnDelims false, StringTokenizer merges adjacent pipes and ignores a trailing
    	// one. An empty field such as "||" therefore adds no token and drops the count below 17,
    	// while the sample's final "|" adds nothing. The count is checked before any field is
    	// assigned, so a rejected message leaves earlier values in place.
    	if (token.countTokens() != C_TokensNumb){
    		UnMarshallingException e = new UnMarshallingException("传入信息项个数不匹配！原信息："+message);
    		log.error(e);
    		throw e;
    	}
    	
    	try{
	        // The marker token is consumed only to skip it; its value is not compared with '1'.
	        token.nextToken();	//包含信息标识 —'1'
	        
	    	// 用户数据声明
	        bankNo = token.nextToken();			//12位行号
	    	effectDate = token.nextToken();	 	// 生效日期
	    	type = token.nextToken();			// 2位支付系统参与行类型
	    	bankTypeCode = token.nextToken();	// 3位行别号
	    	participantBank = token.nextToken();// 直接参与行号
	    	nodeCode = token.nextToken();		// 4位节点号
	    	superior = token.nextToken();		// 上级行号
	    	centerBankCode = token.nextToken();	// 联行行号
	    	city = token.nextToken();			// 地区号
	    	fullname = token.nextToken();		// 银行全称
	    	shortname = token.nextToken();	 	// 银行简称
	    	addr = token.nextToken();			// 行地址

			postcode = token.nextToken();		// 邮政编码
	    	telephone = token.nextToken();		// 联系电话
	    	email = token.nextToken();			// 电子邮箱
	    	remark = token.nextToken();			//备注信息
    	}catch(Exception e){
	    	// Any exception from the reads is logged with the raw message and rethrown as
	    	// UnMarshallingException. The new exception carries only text; the original stack
	    	// trace goes to standard error.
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
        	// The marker is always written as 1, whatever parse read. Every field, the last
        	// included, is followed by "|", so the output splits back into the 17 tokens parse
        	// expects.
        	Msg.append("1|");
        	// String concatenation turns a null field into the text "null", so unset fields still
        	// yield 17 tokens. An empty field gives "||", which parse would count as one token
        	// short.
        	Msg.append(bankNo + "|");
        	Msg.append(effectDate + "|");
        	Msg.append(type + "|");
        	Msg.append(bankTypeCode+ "|");
        	Msg.append(participantBank+"|");
        	Msg.append(nodeCode + "|");
        	Msg.append(superior + "|");
        	Msg.append(centerBankCode + "|");
        	Msg.append(city +"|");
        	Msg.append(fullname + "|");
        	Msg.append(shortname + "|");
        	Msg.append(addr + "|");
        	Msg.append(postcode + "|");
        	Msg.append(telephone + "|");
        	Msg.append(email + "|");
        	Msg.append(remark + "|");        	
        }catch(Exception e){
        	log.error("组装CMT417更新信息时，发生错误。");
        	e.printStackTrace();
        	throw new MarshallingException("组装CMT417更新信息时，发生错误。");
        }
        
        return Msg.toString();
    }
    
    /**
     * Round-trips a sample record. The sample splits into 17 tokens, where "NULL" is literal text
     * rather than a missing value. The printed result should equal the input.
     */
    public static void main(String[] arguments){
    	try{
 
        	UpdateInfoChange tester = new UpdateInfoChange();
        	String str = "1|103611099999|20040112|04|103|103611099999|6110|" +
        			"103100000026|001611079527|6110|" +
                    "测试示例分行财务处（不办理对外业务）|" +
                    "NULL|" +
					"示例省示例市测试路1号|" +
					"100000|" +
					"0000-0000000|" +
					"NULL|" +
					"NULL|";
        	tester.setMsg(str);
        	tester.parse();
        	System.out.print(tester.toMsg());
        }catch(Exception e){
        	e.printStackTrace();
        }	
    }
    
    /**
     * parse assigns these fields in token order and toMsg appends them in that same order. A field
     * added here must go into both sequences and raise C_TokensNumb.
     */
    private String bankNo;	//12位行号
	private String effectDate;	// 生效日期
    private String type;		// 2位支付系统参与行类型
    private String bankTypeCode;	// 3位行别号
    private String participantBank;// 直接参与行号
    private String nodeCode;
    private String superior;		// 上级行号
    private String centerBankCode;
    private String city;			// 地区号
    private String fullname;		// 银行全称
    private String shortname;
    private String addr;			// 行地址
    private String postcode;		// 邮政编码
    private String telephone;		// 联系电话
    private String email;			// 电子邮箱
    private String remark;			// 备注信息

	public String getAddr() {
		return addr;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public String getBankNo() {
		return bankNo;
	}
	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}
	public String getBankTypeCode() {
		return bankTypeCode;
	}
	public void setBankTypeCode(String bankTypeCode) {
		this.bankTypeCode = bankTypeCode;
	}
	public String getCenterBankCode() {
		return centerBankCode;
	}
	public void setCenterBankCode(String centerBankCode) {
		this.centerBankCode = centerBankCode;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getEffectDate() {
		return effectDate;
	}
	public void setEffectDate(String effectDate) {
		this.effectDate = effectDate;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getFullname() {
		return fullname;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	public String getNodeCode() {
		return nodeCode;
	}
	public void setNodeCode(String nodeCode) {
		this.nodeCode = nodeCode;
	}
	public String getParticipantBank() {
		return participantBank;
	}
	public void setParticipantBank(String participantBank) {
		this.participantBank = participantBank;
	}
	public String getPostcode() {
		return postcode;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getShortname() {
		return shortname;
	}
	public void setShortname(String shortname) {
		this.shortname = shortname;
	}
	public String getSuperior() {
		return superior;
	}
	public void setSuperior(String superior) {
		this.superior = superior;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
