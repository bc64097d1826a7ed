/*
 * Splits one comma-separated text line of a total-sharing report into two strings, a provincial
 * finance code and a monthly share total, which the getters then expose. parse must run before the
 * getters return anything but null, and toMsg builds no text.
 */
package com.talrelin.deptone.mto.paymentmto.msgparser.core.tbsunited;

import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.paymentmto.msgparser.core.IMsgParser;

import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 总额分成报表的文本信息解析
 */
public class TextInfoDivide implements IMsgParser{
	public static Log log = LogFactory.getLog(TextInfoDivide.class);
	public final int C_TokensNumb=2;//拆分字段数
	protected String code;//省级财政代码
	protected String sum;//本月分成总额
	/**
	 * 按逗号拆分文本信息
	 * @see com.talrelin.deptone.mto.paymentmto.msgparser.core.IMsgParser#parse(java.lang.String)
	 */
	public void parse(String sMsg) throws UnMarshallingException {
		StringTokenizer st=null;		
		st = new StringTokenizer(sMsg,",",false);
		// StringTokenizer skips empty fields, so "a,,b" counts as two tokens and passes this
		// check, while "a," counts as one and is rejected before any field is set.
		if (st.countTokens()!= C_TokensNumb){
			UnMarshallingException e= new UnMarshallingException("传入信息项个数不匹配！原信息："+sMsg);
			log.error(e.getMessage());
			throw e;
		}
		// With the count already checked, both nextToken calls have a token to take. Any exception
		// is logged with the original text and rethrown as UnMarshallingException.
		try{
			code = st.nextToken();//省级财政代码
			sum=st.nextToken();//本月分成总额
		}catch(Exception e2){
			log.error("解析文本信息（总额分成报表）时，格式发生错误。原信息："+sMsg);
			e2.printStackTrace();
			throw new UnMarshallingException("解析文本信息（总额分成报表）时，格式发生错误。原信息："+sMsg);
		}
	}
	/* （非 Javadoc）
	 * @see com.talrelin.deptone.mto.paymentmto.msgparser.core.IMsgParser#toMsg()
	 */
	public String toMsg() {
		return null;
	}
	/**
	 * Sample run: "1111111111,369996.55" gives code "1111111111" and sum "369996.55".
	 */
	public static void main(String argc[]){
		String sTest = "1111111111,369996.55";
		TextInfoDivide bud = new TextInfoDivide();
		try {
			bud.parse(sTest);
		} catch (UnMarshallingException e) {
			e.printStackTrace();
		}
		bud.toMsg();
	}
	
	/**
	 * @return Returns the code.
	 */
	public String getCode() {
		return code;
	}
	/**
	 * @param code The code to set.
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * @return Returns the sum.
	 */
	public String getSum() {
		return sum;
	}
	/**
	 * @param sum The sum to set.
	 */
	public void setSum(String sum) {
		this.sum = sum;
	}
}
