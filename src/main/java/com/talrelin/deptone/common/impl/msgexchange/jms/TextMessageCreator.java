/*
 * Builds a JMS TextMessage for one send. createMessage puts strMsg into a message from the
 * caller's session, then lets the adapter named in msgData change it before returning it to the
 * sender. msgData must be set first, or the adapter lookup fails.
 */
package com.talrelin.deptone.common.impl.msgexchange.jms;

import com.talrelin.deptone.common.core.msgexchange.adapter.message.IMessageAdapter;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.util.CommonBeanHelper;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.springframework.jms.core.MessageCreator;

public class TextMessageCreator implements MessageCreator {

	public MessageData msgData;

	public String strMsg;

	public Message createMessage(Session session) throws JMSException {
		TextMessage message = session.createTextMessage();
		message.setText(strMsg);
		IMessageAdapter messageAdapter = CommonBeanHelper.getMtoAdapter(msgData
				.getMessageAdapterBeanName());
		// The cast requires the adapter to hand back a TextMessage.
		message = (TextMessage) messageAdapter.beforeSendMessage(message,
				msgData);
		return message;
	}

	public MessageData getMsgData() {
		return msgData;
	}

	public void setMsgData(MessageData msgData) {
		this.msgData = msgData;
	}

	public String getStrMsg() {
		return strMsg;
	}

	public void setStrMsg(String strMsg) {
		this.strMsg = strMsg;
	}

}
