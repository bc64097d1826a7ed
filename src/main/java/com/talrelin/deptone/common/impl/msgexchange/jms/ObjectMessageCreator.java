/*
 * Builds a JMS ObjectMessage for one send. createMessage stores the serializable payload in a
 * message from the caller's session, then passes it with msgData to the adapter whose bean name
 * msgData carries, and returns what the adapter gives back. Both fields must be set before
 * createMessage is called.
 */
package com.talrelin.deptone.common.impl.msgexchange.jms;

import com.talrelin.deptone.common.core.msgexchange.adapter.message.IMessageAdapter;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.util.CommonBeanHelper;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.springframework.jms.core.MessageCreator;


public class ObjectMessageCreator implements MessageCreator {
	
	public MessageData msgData;  
	
	public Serializable object;  
	
    public Message createMessage(Session session)  
            throws JMSException {  
        ObjectMessage message = session.createObjectMessage(); 
        message.setObject(object);        
		IMessageAdapter messageAdapter = CommonBeanHelper.getMtoAdapter(msgData
				.getMessageAdapterBeanName());
		// Whatever the adapter returns has to be an ObjectMessage, or the cast throws
		// ClassCastException.
		message = (ObjectMessage) messageAdapter.beforeSendMessage(message,
				msgData);
        return message;  
    }

	public MessageData getMsgData() {
		return msgData;
	}

	public void setMsgData(MessageData msgData) {
		this.msgData = msgData;
	}

	public Serializable getObject() {
		return object;
	}

	public void setObject(Serializable object) {
		this.object = object;
	}    
   

}
