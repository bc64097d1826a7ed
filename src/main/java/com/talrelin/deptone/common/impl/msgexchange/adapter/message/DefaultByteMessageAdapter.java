/*
 * Adapts raw byte payloads between JMS BytesMessage instances and MessageData objects that carry a
 * ByteMto. On receipt, jmsMessage2MessageData copies the JMS timestamp and the payload bytes, then
 * unMarshalling wraps those bytes in a new ByteMto; decrypt does nothing. On send,
 * marshalling(IMto) builds a MessageData from the mto's version and message number. The
 * MessageData overload of marshalling then copies the ByteMto bytes into the message. Finally,
 * beforeSendMessage puts msgType and msgVer into the string property map before that map is
 * applied to the outgoing JMS message.
 */
package com.talrelin.deptone.common.impl.msgexchange.adapter.message;

import com.talrelin.deptone.common.core.exception.DecryptSecurityException;
import com.talrelin.deptone.common.core.exception.EncryptSecurityException;
import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.common.core.msgexchange.adapter.message.AbstractMessageAdapter;
import com.talrelin.deptone.common.core.msgexchange.jms.MessageType;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageDataBuilder;
import com.talrelin.deptone.mto.IMto;
import com.talrelin.deptone.mto.bytemto.ByteMto;

import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;

import org.springframework.jms.support.converter.MessageConversionException;

/**
 * byte类型消息适配器
 * <p><em>Description: 默认的非约定规范的byte类型消息适配器，无特殊业务操作</em></p>
 */
public class DefaultByteMessageAdapter extends AbstractMessageAdapter {

	/**
	 * 获取该adapter适用的消息类型
	 */
	public int getMessageType() {
		return MessageType.MESSAGE_TYPE_BYTES;
	}
	/**
	 * 获取该adapter发送消息的消息类型
	 */
	@Override
	public int getSendMessageType() {
		return MessageType.MESSAGE_TYPE_BYTES;
	}
	/**
	  * mq消息转化为类对象
	  * @param mqMessage mq消息
	  * @param msgData 报文数据
	  * @return 报文数据
	  * @throws MessageConversionException
	  */
	@SuppressWarnings("unused")
	@Override
	public MessageData jmsMessage2MessageData(Message mqMessage, MessageData msgData) throws MessageConversionException {
		try {
			
			msgData.setTimestamp(mqMessage.getJMSTimestamp());
			
			// Anything other than a BytesMessage is rejected, so the cast of the converted payload
			// to byte[] only runs on byte messages.
			if (mqMessage instanceof BytesMessage) {
				byte[] output = (byte[]) payloadConverter.fromMessage(mqMessage);
				
				msgData.setMessage(output);
			} else {
				throw new MessageConversionException("报文类型不正确，期望值为BytesMessage");
			}
			
			return msgData;
		} catch (JMSException e){
			throw new MessageConversionException("报文转换出现异常");
		}
		
	}

	/** 
	  * 报文解密
	  * @param messageData
	  */
	@Override
	public void decrypt(MessageData messageData) throws DecryptSecurityException {
	}
	  
	/**
	 * 报文组包
	 */


	@Override
	public MessageData marshalling(MessageData msgData) throws MarshallingException, EncryptSecurityException {
		// 发送byte类型的Mto是ByteMto，其报文类型就为byte[]类型
		
		msgData.setMessage(((ByteMto)msgData.getMto()).getMessage());
		
		return msgData;
	}

	/**
	 * 报文解包
	 */

	@Override
	public MessageData unMarshalling(MessageData msgData) throws UnMarshallingException {
		
		// The payload must already be a byte[], which is what jmsMessage2MessageData stores; any
		// other type fails this cast with ClassCastException.
		IMto mto = new ByteMto((byte[])msgData.getMessage());
		
		msgData.setMto(mto);
		
		return msgData;
	}

	/**
	 * 报文组装
	 * @param mto mto
	 * @return 报文数据
	 * @throws MarshallingException 
	 * @throws EncryptSecurityException  
	 */
	
	@Override
	public MessageData marshalling(IMto mto) throws MarshallingException, EncryptSecurityException {
		
		// Version and message number come from the mto itself, and the new MessageData is filled
		// by the MessageData overload of marshalling, so both send paths end with the same payload
		// copy.
		MessageData msgData = 
			MessageDataBuilder.getInstance().buildMessageData(mto.getMsgVer(), mto.getMsgNo());
		msgData.setMto(mto);
		return this.marshalling(msgData);
	}

	/**
	 * 发送报文并等待应答之前的处理方法，增加可自定义的jmsProperty等
	 * @param mqMessage mqMessage
	 * @param msgData 报文数据
	 * @return  mq消息
	 * @throws JMSException  
	 */
	
	@Override
	public Message beforeSendMessage(Message mqMessage, MessageData msgData) throws JMSException{
		
		Map<String,String> jmsStringPropertys=msgData.getJmsStringPropertysMap();
		// Entries must be in the map returned by getJmsStringPropertysMap before setJmsProperty is
		// called with mqMessage, whose result is what gets sent.
		jmsStringPropertys.put("msgType", msgData.getMto().getMsgNo());
		jmsStringPropertys.put("msgVer", msgData.getMto().getMsgVer());

		return msgData.setJmsProperty(mqMessage);
	}
}
