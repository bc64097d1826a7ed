/*
 * Shared base for message adapters. It chooses how a MessageData becomes a JMS message and applies
 * the MessageData's JMS properties before sending. Subclasses supply getSendMessageType, which
 * selects the bytes, text or object creator from JmsMessageUtil. The security handler and payload
 * converter are held here for subclasses to use.
 */
package com.talrelin.deptone.common.core.msgexchange.adapter.message;

import com.talrelin.deptone.common.core.exception.MessageException;
import com.talrelin.deptone.common.core.msgexchange.adapter.message.support.JmsMessageUtil;
import com.talrelin.deptone.common.core.msgexchange.jms.MessageType;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.core.security.support.SecurityHandler;

import javax.jms.JMSException;
import javax.jms.Message;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jms.core.MessageCreator;
import org.springframework.jms.support.converter.SimpleMessageConverter;

public abstract class AbstractMessageAdapter implements IMessageAdapter {
	/**
	 * 安全策略处理类
	 */
	protected SecurityHandler securityHandler;
	/**
	 * 日志
	 */
	protected Log logger = LogFactory.getLog(getClass());
	/**
	 * jms消息处理类
	 */
	protected final static SimpleMessageConverter payloadConverter = new SimpleMessageConverter();
	/**
	 * 初始化jms报文构造器
	 * 发送报文类型：2为字节报文，1为文本报文，3为对象报文
	 */
	public MessageCreator initMessageCreator(MessageData messageData) throws MessageException {
		// getSendMessageType is read again for each comparison and for the error text. Any value
		// other than the three supported types ends in a logged MessageException.
		if(this.getSendMessageType() == MessageType.MESSAGE_TYPE_BYTES){
			return JmsMessageUtil.initByteMessageCreator(messageData);
		}else if(this.getSendMessageType() == MessageType.MESSAGE_TYPE_TEXT){
			return JmsMessageUtil.initTextMessageCreator(messageData);
		}else if(this.getSendMessageType() == MessageType.MESSAGE_TYPE_OBJECT){
			return JmsMessageUtil.initObjectMessageCreator(messageData);			
		}else{
			String errorMsg = "不支持的发送报文类型(" + getSendMessageType()+")." +
					"目前只支持MESSAGE_TYPE_BYTES、MessageType.MESSAGE_TYPE_OBJECT与MESSAGE_TYPE_TEXT";
			logger.error(errorMsg);
			throw new MessageException(errorMsg);
		}
	}
	public SecurityHandler getSecurityHandler() {
		return securityHandler;
	}
	public void setSecurityHandler(SecurityHandler securityHandler) {
		this.securityHandler = securityHandler;
	}
	/**
	 * 发送前处理jms信息
	 */
	public Message beforeSendMessage(Message message, MessageData messageData) throws JMSException {
		// Delegates entirely to MessageData.setJmsProperty and returns its result as the message
		// to send.
		return messageData.setJmsProperty(message);
	}
}
