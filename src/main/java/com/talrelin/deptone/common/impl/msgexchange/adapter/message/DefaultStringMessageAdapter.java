/*
 * Carries plain strings between JMS text or byte messages and MessageData objects that hold a
 * StringMto. On receipt, jmsMessage2MessageData stores the JMS timestamp and the body as a String,
 * decoding byte bodies first, and unMarshalling wraps that string in a StringMto; decrypt does
 * nothing. On send, marshalling(MessageData) copies the StringMto text into the message.
 * marshalling(IMto) returns null, and beforeSendMessage returns the JMS message unchanged, so no
 * properties are added.
 */
package com.talrelin.deptone.common.impl.msgexchange.adapter.message;

import com.talrelin.deptone.common.core.exception.DecryptSecurityException;
import com.talrelin.deptone.common.core.exception.EncryptSecurityException;
import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.common.core.msgexchange.adapter.message.AbstractMessageAdapter;
import com.talrelin.deptone.common.core.msgexchange.jms.MessageType;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.mto.IMto;
import com.talrelin.deptone.mto.stringmto.StringMto;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.springframework.jms.support.converter.MessageConversionException;

/**
 * 非约定规范的String类型消息默认适配器
 * <p><em>Description: 非约定规范的String类型消息默认适配器</em></p>
 */
public class DefaultStringMessageAdapter extends AbstractMessageAdapter {

	/**
	 * 获取该adapter发送消息的消息类型
	 */
	@Override
	public int getSendMessageType() {
		return MessageType.MESSAGE_TYPE_BYTES;
	}
	/**
	  * mq消息转化为类对象
	  * @param mqMessage  报文数据
	  * @param msgData  消息数据
	  * @return 报文数据
	  * @throws MessageConversionException
	  */
	@SuppressWarnings("unused")
	@Override
	public MessageData jmsMessage2MessageData(Message mqMessage, MessageData msgData) throws MessageConversionException {
		try {
			
			msgData.setTimestamp(mqMessage.getJMSTimestamp());
			
			if (mqMessage instanceof TextMessage) {
				String output = (String) payloadConverter.fromMessage(mqMessage);
				msgData.setMessage(output);
			}
			else if (mqMessage instanceof BytesMessage) {
				byte[] input = (byte[]) payloadConverter.fromMessage(mqMessage);
				// new String(byte[]) decodes with the platform default charset, so the resulting
				// text depends on the JVM's encoding setting.
				String output = new String(input);
			
				msgData.setMessage(output);
			}
			else {
				// Any other JMS message type, such as ObjectMessage or MapMessage, is rejected.
				throw new MessageConversionException("报文类型不正确，期望值为TextMessage或BytesMessage");
			}		
			
			return msgData;
		} catch (JMSException e){
			throw new MessageConversionException("报文转换出现异常", e);
		}
		
	}

	/** 
	  * 报文解密
	  * @param messageData  报文数据
	  * @throws DecryptSecurityException 解密异常
	  */
	@Override
	public void decrypt(MessageData messageData) throws DecryptSecurityException {
	}
	  
	/**
	 * 报文组包
	 * @param msgData  报文数据
	 * @throws MarshallingException 
	 * @throws EncryptSecurityException 
	 */


	@Override
	public MessageData marshalling(MessageData msgData) throws MarshallingException, EncryptSecurityException {

		msgData.setMessage(((StringMto)msgData.getMto()).getMessage());
		
		return msgData;
	}


	/**
	 * 报文解包
	 * @param msgData  报文数据
	 * @throws UnMarshallingException
	 */

	@Override
	public MessageData unMarshalling(MessageData msgData) throws UnMarshallingException {
		
		// The payload must be a String; both receive branches store one, and any other type fails
		// this cast.
		IMto mto = new StringMto((String)msgData.getMessage());
		
		msgData.setMto(mto);
		
		return msgData;
	}

	/**
	 * 报文组装，String类型消息不支持，返回null
	 * @param mto
	 * @return null
	 * @throws MarshallingException
	 * @throws EncryptSecurityException 
	 */
	
	@Override
	public MessageData marshalling(IMto mto) throws MarshallingException, EncryptSecurityException {
		// Building a MessageData straight from an mto is not supported for strings, so callers get
		// null instead of a MessageData.
		return null;
	}
	
	
	/**
	 * 发送报文并等待应答之前的处理方法，不做处理
	 * @param mqMessage  mq报文
	 * @param msgData  消息数据
	 * @return mq报文
	 */
	@Override
	public Message beforeSendMessage(Message mqMessage, MessageData msgData) {
		
		// The same instance is returned unchanged, so no JMS properties are set on outgoing string
		// messages.
		return mqMessage;	
	}
}
