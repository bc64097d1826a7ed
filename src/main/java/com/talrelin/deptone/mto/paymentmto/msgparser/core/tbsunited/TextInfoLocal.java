/*
 * Splits one comma-separated line of a local revenue report into three strings: business type
 * code, upSubCode and share amount, which the getters then expose. parse has to run before the
 * getters hold values, and toMsg returns null rather than rebuilding the line.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.IMsgParser;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 地方收入报表的文本信息解析
 */
public class TextInfoLocal implements IMsgParser{
	public static Log log = LogFactory.getLog(TextInfoLocal.class);
	public final int C_TokensNumb=3;//拆分字段数
	protected String orgTypeNo;//业务类型编码
	protected String upSubCode;
	protected String subSum;//分成额

	public void parse(String sMsg) throws UnMarshallingException {
		StringTokenizer st=null;		
		st = new StringTokenizer(sMsg,",",false);
		// Exactly three non-empty fields are needed. StringTokenizer skips empty fields, so
		// "a,,b,c" is accepted as three, while "a,b" is rejected before any field is assigned.
		if (st.countTokens()!= C_TokensNumb){
			UnMarshallingException e= new UnMarshallingException("传入信息项个数不匹配！原信息："+sMsg);
			log.error(e.getMessage());
			throw e;
		}
		try{
			orgTypeNo = st.nextToken();//业务类型编码
			upSubCode = st.nextToken();
			subSum = st.nextToken();//分成额
		}catch(Exception e2){
			log.error("解析文本信息（地方收入报表）时，格式发生错误。原信息："+sMsg);
			e2.printStackTrace();
			throw new UnMarshallingException("解析文本信息（地方收入报表）时，格式发生错误。原信息："+sMsg);
		}
	}


	/* （非 Javadoc）
	 * @see com.talrelin.deptone.mto.paymentmto.msgparser.core.IMsgParser#toMsg()
	 */
	public String toMsg() {
		return null;
	}
	/**
	 * Sample run: "1111111111,101010106,369996.55" gives orgTypeNo "1111111111", upSubCode
	 * "101010106" and subSum "369996.55".
	 */
	public static void main(String argc[]){
		String sTest = "1111111111,101010106,369996.55";
		TextInfoLocal bud = new TextInfoLocal();
		try {
			bud.parse(sTest);
		} catch (UnMarshallingException e) {
			e.printStackTrace();
		}
		bud.toMsg();
	}
	
	

	/**
	 * @return Returns the orgTypeNo.
	 */
	public String getOrgTypeNo() {
		return orgTypeNo;
	}
	/**
	 * @param orgTypeNo The orgTypeNo to set.
	 */
	public void setOrgTypeNo(String orgTypeNo) {
		this.orgTypeNo = orgTypeNo;
	}
	public String getSubSum() {
		return subSum;
	}
	public void setSubSum(String subSum) {
		this.subSum = subSum;
	}
	/**
	 * @return Returns the upSubCode.
	 */
	public String getUpSubCode() {
		return upSubCode;
	}
	/**
	 * @param upSubCode The upSubCode to set.
	 */
	public void setUpSubCode(String upSubCode) {
		this.upSubCode = upSubCode;
	}
}
