/*
 * Passes Serializable Java objects through JMS ObjectMessage instances without encoding them. On
 * receipt, jmsMessage2MessageData copies the MsgID, MsgRef and msgSrcAddr string properties, the
 * JMS message and correlation IDs, the timestamp and the object; unMarshalling then wraps the
 * object in an ObjectMto. On send, marshalling(MessageData) moves the ObjectMto's object into the
 * message, and initMessageCreator or createSendMessageBody hands that object on as the body.
 * Because decrypt is empty and marshalling(IMto) returns null, a send has to start from a
 * MessageData that already carries an ObjectMto.
 */
package com.talrelin.deptone.common.impl.msgexchange.adapter.message;

import com.talrelin.deptone.common.core.exception.DecryptSecurityException;
import com.talrelin.deptone.common.core.exception.EncryptSecurityException;
import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.MessageException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.common.core.msgexchange.adapter.message.AbstractMessageAdapter;
import com.talrelin.deptone.common.core.msgexchange.jms.MessageType;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.impl.msgexchange.jms.ObjectMessageCreator;
import com.talrelin.deptone.mto.IMto;
import com.talrelin.deptone.mto.objectmto.ObjectMto;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

import org.springframework.jms.core.MessageCreator;
import org.springframework.jms.support.converter.MessageConversionException;

/**
 * 非约定规范的javaobject类型消息默认适配器
 * <p><em>Description: 非约定规范的javaobject类型消息默认适配器</em></p>
 */
public class DefaultObjectMessageAdapter extends AbstractMessageAdapter {

	/**
	 * 获取该adapter发送消息的消息类型
	 */
	@Override
	public int getSendMessageType() {
		return MessageType.MESSAGE_TYPE_OBJECT;
	}
	/**
	 * 对于消息是object类型的发送,先设置消息内容
	 * @param msgData 报文数据
	 * @return 报文内容，Object类型
	 * @throws MessageException  
	 */
	
	public Object createSendMessageBody(MessageData msgData) throws MessageException {
		// ObjectMessage bodies must be Serializable, so any other payload type fails this cast
		// with ClassCastException.
		return (Serializable) msgData.getMessage();
	}
	/**
	 * 对于消息是object类型的发送,先设置消息内容
	 * @param msgData 报文数据
	 * @return the message creator
	 * @throws MessageException  
	 */
	@Override
	public MessageCreator initMessageCreator(MessageData msgData)
			throws MessageException {

		// The creator is given both the whole MessageData and its payload cast to Serializable;
		// the cast fails for any payload that is not Serializable.
		ObjectMessageCreator msc = new ObjectMessageCreator();
		msc.setMsgData(msgData);
		msc.setObject((Serializable) msgData.getMessage());
		
		return msc;
	}
	
	/**
	  * 消息反序列化
	  * @param mqMessage  mqMessage
	  * @param msgData  消息数据
	  * @return 报文数据
	  * @throws MessageConversionException
	  */
	@SuppressWarnings("unused")
	@Override
	public MessageData jmsMessage2MessageData(Message mqMessage, MessageData msgData) throws MessageConversionException {
		try {
			// getStringProperty returns null for a property that is absent, so missing headers
			// leave null fields rather than failing the conversion.
			msgData.setMsgID(mqMessage.getStringProperty("MsgID"));
			msgData.setMsgRef(mqMessage.getStringProperty("MsgRef"));
			msgData.setMsgSrc(mqMessage.getStringProperty("msgSrcAddr"));

			msgData.setMqMessageId(mqMessage.getJMSMessageID());
			msgData.setMqCorrelationId(mqMessage.getJMSCorrelationID());

			msgData.setTimestamp(mqMessage.getJMSTimestamp());
			
			if (mqMessage instanceof ObjectMessage) {
				// getObject deserializes the body; if that fails it throws JMSException, which is
				// rethrown below as MessageConversionException with its cause kept.
				msgData.setMessage(((ObjectMessage)mqMessage).getObject());
			}else {
				throw new MessageConversionException("报文类型不正确，期望值为ObjectMessage");
			}
			
			return msgData;
		} catch (JMSException e){
			throw new MessageConversionException("报文转换出现异常", e);
		}
		
	}

	/** 
	  * 报文解密
	  * 对于javaobject的消息，无需解密操作
	  * @param messageData 报文数据
	  */
	@Override
	public void decrypt(MessageData messageData) throws DecryptSecurityException {
		return;
	}

	/**
	 * 报文组包
	 * 对于javaobject的消息，无需组包操作，将ObjectMto中的对象设为报文内容
	 * @param msgData 报文数据
	 * @return 组完包的报文数据
	 * @throws MarshallingException 
	 * @throws EncryptSecurityException  
	 */

	@Override
	public MessageData marshalling(MessageData msgData) throws MarshallingException, EncryptSecurityException {
		
		msgData.setMessage(((ObjectMto)msgData.getMto()).getMessage());
		
		return msgData;
	}

	/**
	 * 报文解包
	 * 对于javaobject的消息，无需解包操作，返回赋值了的ObjectMto的MessageData
	 * @param msgData 报文数据
	 * @return 已组好包的报文数据
	 * @throws UnMarshallingException  
	 */

	@Override
	public MessageData unMarshalling(MessageData msgData) throws UnMarshallingException {
		
		// getObject returns a Serializable, so a body stored by jmsMessage2MessageData always
		// passes this cast.
		IMto mto = new ObjectMto((Serializable)msgData.getMessage());
		
		msgData.setMto(mto);
		
		return msgData;
	}

	/**
	 * 报文组装
	 * 对于javaobject的消息不支持，返回null
	 * @param mto mto
	 * @return null
	 * @throws MarshallingException 
	 * @throws EncryptSecurityException  
	 */

	@Override
	public MessageData marshalling(IMto mto) throws MarshallingException, EncryptSecurityException {

		// Building a MessageData directly from an mto is not supported for object messages, so
		// callers get null and must not dereference it.
		return null;

	}

}
