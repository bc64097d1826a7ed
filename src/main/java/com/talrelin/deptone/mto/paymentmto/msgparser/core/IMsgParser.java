package com.talrelin.deptone.mto.paymentmto.msgparser.core;

import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;

/**
 * <p>描述: 消息解析接口</p>
 * @version 1.0
 */
public interface IMsgParser {
	/**
	 * 功能：分析消息
	 * @param msg String
	 */
	public void parse(String msg) throws UnMarshallingException;
	/**
	 * 功能：封装消息
	 * @return String
	 */
    public String toMsg() throws MarshallingException;
}
