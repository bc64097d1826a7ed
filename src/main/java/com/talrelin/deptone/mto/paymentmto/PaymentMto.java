/*
 * Abstract base for payment messages that subclasses fill from a string or stream, parse into
 * fields and render back with toMsg. It holds the lengths of the message's parts (main text,
 * header, common area, body, additional area) as plain int fields that default to 0. It also holds
 * a checkSucceed flag that starts true. getMsgVer derives the version from the subclass's message
 * number and business type through the static classifier below.
 */
package com.talrelin.deptone.mto.paymentmto;

import com.talrelin.deptone.common.constants.SystemID;
import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.mto.AbstractMto;

import java.io.InputStream;

public abstract class PaymentMto extends AbstractMto {
	/**
	 * 报文正体长度
	 */
	private int cMsgLength = 0;
	/**
	 * 报文头长度
	 */
	private int hMsgLength = 0;
	/**
	 * 公共域长度
	 */
	private int pMsgLength = 0;
	/**
	 * 报文体长度
	 */
	private int bMsgLength = 0;
	/**
	 * 附加域长度
	 */
	private int tMsgLength = 0;
	/**
	 * 检查是否合法
	 */
	private boolean checkSucceed = true;

	public abstract void setMsg(String message);

	public abstract String getBizType();
	public abstract String getMsgNo();
	public abstract String getMsgId();
	public abstract String getMsgRef();

	public abstract void parse()
			throws UnMarshallingException;
	public abstract String toMsg()
		throws MarshallingException;
	public String getMsgVer(){
		return getMsgVer(this.getMsgNo(),this.getBizType());
	}

	public abstract void setInputStream(InputStream in); 
	
    public boolean isCheckSucceed() {
		return checkSucceed;
	}

	public void setCheckSucceed(boolean checkSucceed) {
		this.checkSucceed = checkSucceed;
	}
	
	/*
	 * 判断报文版本
	 * 输入：
	 * 	 报文编号 msgNo，如001,002,003...
	 * 	 业务类型 appType
	 * 
	 * 输出：
	 * 	 msgNo 为001-013 或业务类型为2时返回 "B"，否则返回 "H"
	 * */
	
	public static String getMsgVer(String msgNo , String appType){
		// An empty msgNo is excluded first because indexOf of an empty string returns 0. Otherwise
		// the number matches when it occurs anywhere in the comma-separated text, so "007" yields
		// SystemID.BEPS.
		if(msgNo.length()>0 && "001,002,003,004,005,006,007,008,009,010,011,012,013".indexOf(msgNo)>=0)
			return SystemID.BEPS;
		// Reached only when msgNo did not match. appType is dereferenced here, so a null business
		// type throws NullPointerException, as does a null msgNo in the check above.
		if(appType.equals(SystemID.PAYMSG_APPTYPE_BEPS))
			return SystemID.BEPS;
		return SystemID.HVPS;
	}

	/*
	 * 功能描述：获取报文体长度
	 */
	public int getBMsgLength() {
		return bMsgLength;
	}
	
	/*
	 * 功能描述：设置报文体长度
	 */
	public void setBMsgLength(int msgLength) {
		this.bMsgLength = msgLength;
	}
	
	/*
	 * 功能描述：获取报文正体长度
	 */
	public int getCMsgLength() {
		return cMsgLength;
	}

	/*
	 * 功能描述：设置报文正体长度
	 */
	public void setCMsgLength(int msgLength) {
		this.cMsgLength = msgLength;
	}

	/*
	 * 功能描述：获取报文头长度
	 */
	public int getHMsgLength() {
		return hMsgLength;
	}
	
	/*
	 * 功能描述：设置报文头长度
	 */
	public void setHMsgLength(int msgLength) {
		this.hMsgLength = msgLength;
	}

	/*
	 * 功能描述：获取公共域长度
	 */
	public int getPMsgLength() {
		return pMsgLength;
	}

	/*
	 * 功能描述：设置公共域长度
	 */
	public void setPMsgLength(int msgLength) {
		this.pMsgLength = msgLength;
	}
	
	/*
	 * 功能描述：获取附加域长度
	 */
	public int getTMsgLength() {
		return tMsgLength;
	}

	/*
	 * 功能描述：设置附加域长度
	 */
	public void setTMsgLength(int msgLength) {
		this.tMsgLength = msgLength;
	}
}
