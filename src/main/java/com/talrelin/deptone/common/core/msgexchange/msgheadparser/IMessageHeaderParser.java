package com.talrelin.deptone.common.core.msgexchange.msgheadparser;

import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;

import javax.jms.Message;

import org.springframework.jms.support.converter.MessageConversionException;

/**
 * 报文头解析服务<br>
 * 该服务用来解释报文头信息，并产生一个MessageData对象，包装了从报文头中解析出内容的 
 */
public interface IMessageHeaderParser {
	
	/**
	 * 根据报文头信息创建MessageData对象
	 * 
	 * @param originalMessage 报文头信息
	 * @return
	 * @throws MessageConversionException
	 */
	 MessageData initMessageData(Message originalMessage)
			throws MessageConversionException;
}
