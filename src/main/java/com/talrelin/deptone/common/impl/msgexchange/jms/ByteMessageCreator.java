/*
 * Builds a JMS BytesMessage for one send. createMessage copies the stored bytes into a message
 * from the caller's session, then lets the message adapter named in msgData adjust it. Both fields
 * must be set before createMessage is called.
 */
package com.talrelin.deptone.common.impl.msgexchange.jms;

import com.talrelin.deptone.common.core.msgexchange.adapter.message.IMessageAdapter;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.util.CommonBeanHelper;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.springframework.jms.core.MessageCreator;

public class ByteMessageCreator implements MessageCreator {
	
	public MessageData msgData;  
	
	public byte[] bytesMsg;  
	
    public Message createMessage(Session session)  
            throws JMSException {  
        BytesMessage message = session.createBytesMessage();  
        message.writeBytes(bytesMsg);
		IMessageAdapter messageAdapter = CommonBeanHelper.getMtoAdapter(msgData
				.getMessageAdapterBeanName());
		// The adapter may return a different message, but it must still be a BytesMessage or the
		// cast throws ClassCastException.
		message = (BytesMessage)messageAdapter.beforeSendMessage(message, msgData);
        return message;  
    }

	public MessageData getMsgData() {
		return msgData;
	}

	public void setMsgData(MessageData msgData) {
		this.msgData = msgData;
	}

	public byte[] getBytesMsg() {
		return bytesMsg;
	}

	public void setBytesMsg(byte[] bytesMsg) {
		this.bytesMsg = bytesMsg;
	}   

}
