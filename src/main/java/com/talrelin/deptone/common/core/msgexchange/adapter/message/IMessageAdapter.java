package com.talrelin.deptone.common.core.msgexchange.adapter.message;

import com.talrelin.deptone.common.core.exception.DecryptSecurityException;
import com.talrelin.deptone.common.core.exception.EncryptSecurityException;
import com.talrelin.deptone.common.core.exception.MarshallingException;
import com.talrelin.deptone.common.core.exception.MessageException;
import com.talrelin.deptone.common.core.exception.UnMarshallingException;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.mto.IMto;

import javax.jms.JMSException;
import javax.jms.Message;

import org.springframework.jms.core.MessageCreator;
import org.springframework.jms.support.converter.MessageConversionException;

/**
 * 异步通信，普通数据适配器接口
 */
public interface IMessageAdapter {
	/**
	 * 从jmsMessage转成MessageData
	 */
	public MessageData jmsMessage2MessageData(Message message,MessageData messageData) throws MessageConversionException;
	/**
	 * 解密处理
	 */
	public void decrypt(MessageData messageData)throws DecryptSecurityException;
	/**
	 * 当businessMto不为空时进行加密，并添加到MessageData的bodyData中,且将businessMto设置为空
	 */
	public MessageData marshalling(MessageData messageData)throws MarshallingException,EncryptSecurityException;
	/**
	 * 按照适配器的Marshalling格式将Mto转换为MessageData，并且进行加密
	 */
	public MessageData marshalling(IMto mto)throws MarshallingException,EncryptSecurityException;
	
	/**
	 * 当businessMto为空时，将bodyData进行解密，并生成businessMto
	 */
	public MessageData unMarshalling(MessageData messageData)throws UnMarshallingException;
	
	/**
	 * 初始化jms报文构造器
	 */
	public MessageCreator initMessageCreator(MessageData messageData) throws MessageException;
	/**
	 * 获得发送jmsMessage类型
	 */
	public int getSendMessageType();
	/**
	 * 发送前处理jms信息
	 */
	public Message beforeSendMessage(Message message,MessageData messageData) throws JMSException;
}
