/*
 * Builds a MessageData for a JMS message from its string properties msgType and msgVer alone,
 * without reading the body, and wraps any JMSException in Spring's MessageConversionException.
 */
package com.talrelin.deptone.common.impl.msgexchange.msgheadparser;

import com.talrelin.deptone.common.core.msgexchange.msgheadparser.IMessageHeaderParser;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageDataBuilder;

import javax.jms.JMSException;
import javax.jms.Message;

import org.springframework.jms.support.converter.MessageConversionException;

public class DefaultJmsMessageHeaderParser implements IMessageHeaderParser {

	public MessageData initMessageData(Message message)
			throws MessageConversionException {
		try {
			String msgNo = message.getStringProperty("msgType");
			String msgVer = message.getStringProperty("msgVer");

			// The version goes first and the type second; an absent property comes back from
			// getStringProperty as null and is passed on as null.
			return MessageDataBuilder.getInstance().buildMessageData(msgVer, msgNo);
		} catch (JMSException e) {
			
			throw new MessageConversionException("报文转换出现异常",e);
		} 
	}
}
