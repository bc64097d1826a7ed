/*
 * Converts one pipe-separated "add" detail line of the CMT417 update message to and from fields.
 * parse requires exactly 20 non-empty tokens. It skips the first token and assigns the other
 * nineteen to the fields in a fixed order. toMsg writes the same order back after a fixed marker
 * of 2, so output from toMsg can be parsed again as long as no field is empty or contains a pipe.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.subfield.cmt417;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.AbstractSubField;
import com.talrelin.deptone.mto.paymentmto.msgparser.subfield.ISubField;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateInfoAdd extends AbstractSubField implements ISubField{
	/**
	 * 定制日志记录
	 */
	private static Log log = LogFactory.getLog(UpdateInfoAdd.class);
	public String message;
    /**
     * Twenty tokens means one leading record marker plus the nineteen data fields.
     */
    public final int C_TokensNumb=20;
    /**
     * 行号
     */
    private String bankNo;
    /**
     * 更新类型
     */
    private String type;
    /**
     * 是否电子联行行
     */
    private String isEBank;
    /**
     * 电子联行行号
     */
    private String ebankNo;
    /**
     * 银行类型代码
     */
    private String bankTypeCode;
    /**
     * 参加行行别
     */
    private String participantBank;
    /**
     * 国家金融网点编号
     */
    private String nodeCode;
    /**
     * 上级分支行行号
     */
    private String superior;
    /**
     * 中心支相行代码
     */
    private String centerBankCode;
    /**
     * 所在城商编号
     */
    private String city;
    /**
     * 行名
     */
    private String fullname;
    /**
     * 短名
     */
    private String shortname;
    /**
     * 联系地址
     */
    private String addr;
    /**
     * 邮编
     */
    private String postcode;
    /**
     * 电话号码
     */
    private String telephone;
    /**
     * E-mail
     */
    private String email;
    /**
     * 生效日期(format:yyyymmdd)
     */
    private String effectDate;
    /**
     * 终止日期(format:yyyymmdd)
     */
    private String disabledDate;
    /**
     * 备注
     */
    private String remark;
    
    /**
     * 设置信息
     */
    public void setMsg(String msg){
    	// The line is stored as given. NULL fields are replaced by spaces only when the line comes
    	// through CMT417Subfield.setMsg.
    	this.message=msg;
    }

    /**
     * 自动将String转化为实体
     * @throws UnMarshallingException
     */
    public void parse() throws UnMarshallingException {
    	// The tokenizer does not return delimiters and drops empty tokens, so "a||b" counts as two
    	// tokens and the trailing "|" adds none. An empty field therefore lowers the count below
    	// 20 and the line is rejected.
    	StringTokenizer tokenizer = new StringTokenizer(this.message,"|",false);
    	if (tokenizer.countTokens()!=C_TokensNumb){
        	UnMarshallingException e=new UnMarshallingException("传入信息项个数不匹配！原信息："+message);
        	log.error(e);
        	throw e;    		
    	}
    	
        try {
			// The marker is read and thrown away without being checked, so a line starting with
			// any value passes if its count is right.
			tokenizer.nextToken();//类型
			
			// Fields are taken strictly by position. For "2|301581000699|07|2|NULL|...", bankNo is
			// "301581000699", type is "07", isEBank is "2" and ebankNo is "NULL".
			bankNo=tokenizer.nextToken();//本行行号
			type=tokenizer.nextToken();//更新类型
			isEBank=tokenizer.nextToken();//是否电子行号
			ebankNo=tokenizer.nextToken();//电子联行号
			bankTypeCode=tokenizer.nextToken();//银行类型
			participantBank=tokenizer.nextToken();//参加行类型
			nodeCode=tokenizer.nextToken();//国家金融网点编号
			superior=tokenizer.nextToken();//上级行行号
			centerBankCode=tokenizer.nextToken();//中心支相行代码
			city=tokenizer.nextToken();//所在城商编号
			fullname=tokenizer.nextToken();//全称
			shortname=tokenizer.nextToken();//短名
			addr=tokenizer.nextToken();//地址
			postcode=tokenizer.nextToken();//邮政编码
			telephone=tokenizer.nextToken();//电话号码
			email=tokenizer.nextToken();//邮箱
			effectDate=tokenizer.nextToken();//生效日期
			disabledDate=tokenizer.nextToken();//终止日期
			remark=tokenizer.nextToken();//备注
			
		}  catch (Exception e) {
           log.error("解析CMT417更新信息时，格式发生错误。原信息："+message);
            e.printStackTrace();
            throw new UnMarshallingException("解析CMT417更新信息时，格式发生错误。原信息："+message);
	    }
    }
    /**
     * 自动将实体转化为String
     * @throws MarshallingException
     */
    public String toMsg() throws MarshallingException {
        StringBuffer Msg = new StringBuffer();
        try {
        	// The marker is always written as 2, whatever the first token of the parsed line was.
        	Msg.append("2|");//标志
        	Msg.append(bankNo+"|");//本行行号
        	Msg.append(type+"|");//更新类型
        	Msg.append(isEBank+"|");//是否电子行号
        	Msg.append(ebankNo+"|");//电子联行号
        	Msg.append(bankTypeCode+"|");//银行类型
        	Msg.append(participantBank+"|");//参加行类型
        	Msg.append(nodeCode+"|");//国家金融网点编号
        	Msg.append(superior+"|");//上级行行号
        	Msg.append(centerBankCode+"|");//中心支相行代码
        	Msg.append(city+"|");//所在城商编号
        	Msg.append(fullname+"|");//全称
        	Msg.append(shortname+"|");//短名
        	Msg.append(addr+"|"); //地址
        	Msg.append(postcode+"|");//邮政编码
        	Msg.append(telephone+"|");//电话号码
        	Msg.append(email+"|");//邮箱
        	Msg.append(effectDate+"|");//生效日期
        	Msg.append(disabledDate+"|");//终止日期
        	// Each field, including the last, is followed by "|", matching the trailing pipe of
        	// the input lines. A field left null is written as the text "null".
        	Msg.append(remark+"|");//备注
        } catch (Exception e) {
            log.error("组装CMT417更新信息时，发生错误。");
            e.printStackTrace();
            throw new MarshallingException("组装CMT417更新信息时，发生错误。");
        }
        return Msg.toString();
    }
   
    
    /**
     * tester
     */
    public static void main(String[] args) {
        try {
            UpdateInfoAdd tester=new UpdateInfoAdd();
            // This sample has exactly 20 tokens, so it parses, and the printed result has the same
            // fields in the same order.
            tester.setMsg("2|301581000699|07|2|NULL|301|301581000019|NULL|NULL|NULL|5810|交通银行广州鹭江支行|NULL|广州市新港西182号之一|510320|020-84195877|NULL|20040112|29991231|NULL|");
            tester.parse();
            System.out.print(tester.toMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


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




	public String getDisabledDate() {
		return disabledDate;
	}




	public void setDisabledDate(String disabledDate) {
		this.disabledDate = disabledDate;
	}




	public String getEbankNo() {
		return ebankNo;
	}




	public void setEbankNo(String ebankNo) {
		this.ebankNo = ebankNo;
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




	public String getIsEBank() {
		return isEBank;
	}


	public void setIsEBank(String isEBank) {
		this.isEBank = isEBank;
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
