/*
 * Spring MessageConverter used only in the receive direction. The header parser creates a
 * MessageData from the JMS message, and the adapter bean it names fills in the body. The delivery
 * count is then attached and the message's identifiers are pushed into the log4j MDC. The parser
 * is given at construction and can be replaced through its setter.
 */
package com.talrelin.deptone.common.core.msgexchange.listener;

import com.talrelin.deptone.common.core.msgexchange.adapter.message.IMessageAdapter;
import com.talrelin.deptone.common.core.msgexchange.msgheadparser.IMessageHeaderParser;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.util.CommonBeanHelper;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.apache.log4j.MDC;
import org.springframework.jms.support.converter.MessageConversionException;
import org.springframework.jms.support.converter.MessageConverter;

/**
 * MQ消息转MessageData消息
 * 
 * <p>
 * Title:
 * </p>
 *
 * <p>
 * Description:将Message封装成MessageData
 */
public class MessageDataConverter implements MessageConverter {

	private IMessageHeaderParser messageHeaderParser;

	private static final String DELIVERY_COUNT = "JMSXDeliveryCount";

	public MessageDataConverter(IMessageHeaderParser messageHeaderParser) {
		super();
		this.messageHeaderParser = messageHeaderParser;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.springframework.jms.support.converter.MessageConverter#toMessage(java
	 * .lang.Object, javax.jms.Session)
	 */
	@Override
	public Message toMessage(Object object, Session session)
			throws JMSException, MessageConversionException {
		throw new RuntimeException("Method toMessage not yet implemented");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.springframework.jms.support.converter.MessageConverter#fromMessage
	 * (javax.jms.Message)
	 */
	@Override
	public Object fromMessage(Message message) throws JMSException,
			MessageConversionException {
		// 使用解释服务解释报文头信息
		MessageData messageData = messageHeaderParser.initMessageData(message);

		// 设置报文体
		IMessageAdapter messageAdapter = CommonBeanHelper
				.getMtoAdapter(messageData.getMessageAdapterBeanName());

		// The adapter may return a different instance, so its result replaces the parser's object
		// before anything else is set on it.
		messageData = messageAdapter.jmsMessage2MessageData(message,
				messageData);
		messageData.setDeliveryCount(getDeliveryCount(message));
		setContext(messageData);

		return messageData;
	}

	/**
	 * Copies the identifiers into MDC under MessageData's key constants, and each null becomes the
	 * 未知 placeholder that AbstractMessageListener.clearContext also writes. The adapter bean name
	 * goes through String.valueOf, so a null name is logged as the text null rather than the
	 * placeholder.
	 */
	private void setContext(MessageData msgData) {

		String msgId = msgData.getMsgID();

		String msgType = msgData.getMsgNo();

		String msgRef = msgData.getMsgRef();
		String msgSrc = msgData.getMsgSrc();

		String msgVer = msgData.getMsgVer();

		String mqMessageId = msgData.getMqMessageId();

		String mqCorrelationId = msgData.getMqCorrelationId();

		String app = msgData.getMessageAdapterBeanName();

		if (msgId == null) {
			msgId = "未知";
		}

		if (msgType == null) {
			msgType = "未知";
		}

		if (msgRef == null) {
			msgRef = "未知";
		}

		if (msgSrc == null) {
			msgSrc = "未知";
		}

		if (msgVer == null) {
			msgVer = "未知";
		}

		if (mqMessageId == null) {
			mqMessageId = "未知";
		}
		if (mqCorrelationId == null) {
			mqCorrelationId = "未知";
		}
		MDC.put(MessageData.MSG_ID, msgId); // 消息编号
		MDC.put(MessageData.MSG_NO, msgType); // 消息类型
		MDC.put(MessageData.MSG_REF, msgRef); // 消息参考号
		MDC.put(MessageData.MSG_SRC, msgSrc); // 来源机构
		MDC.put(MessageData.MSG_VER, msgVer); // 版本号
		MDC.put(MessageData.MQ_MESSAGE_ID, mqMessageId); // MQ消息唯一编号
		MDC.put(MessageData.MQ_CORRELATIONID_ID, mqCorrelationId); // MQ消息关联编号
		MDC.put(MessageData.MESSAGE_TYPE, String.valueOf(app)); // 消息适配器名称
	}

	/**
	 * 获得同一消息的投递次数
	 * 
	 * @param message
	 * @return 未获得次数时，已重投递的消息返回Integer.MAX_VALUE，否则为0
	 * @throws JMSException
	 */
	private long getDeliveryCount(Message message) throws JMSException {
		// JMSXDeliveryCount is optional in JMS, so its presence is tested with getObjectProperty
		// before it is read as an int; a message on its third delivery yields 3.
		if (message.getObjectProperty(DELIVERY_COUNT) != null) {
			return message.getIntProperty(DELIVERY_COUNT);
		}
		// Without the property only the redelivered flag is known. A redelivered message then
		// reports Integer.MAX_VALUE (2147483647), which exceeds any finite count limit, and a
		// first delivery reports 0.
		return message.getJMSRedelivered() ? Integer.MAX_VALUE : 0;
	}

	/**
	 * @return the messageHeaderParser
	 */
	public IMessageHeaderParser getMessageHeaderParser() {
		return messageHeaderParser;
	}

	/**
	 * @param messageHeaderParser
	 *            the messageHeaderParser to set
	 */
	public void setMessageHeaderParser(IMessageHeaderParser messageHeaderParser) {
		this.messageHeaderParser = messageHeaderParser;
	}

}
