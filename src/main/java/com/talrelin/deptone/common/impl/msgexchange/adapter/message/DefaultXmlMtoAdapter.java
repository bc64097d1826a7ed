/*
 * Converts structured XML messages (XmlMto) to and from XML text, signing on send and checking
 * signatures on receipt through a CASecurityHandler. On receipt, jmsMessage2MessageData copies
 * header properties, the JMS IDs, the timestamp and the body as text. decrypt then checks the
 * signature when checkSign is set, and unMarshalling parses the text into the mto class named in
 * msgData. On send, marshalling(IMto) builds a MessageData from the mto's HEAD version and message
 * number and delegates to marshalling(MessageData), which writes the XML and appends a signature
 * when isSign is set. beforeSendMessage copies HEAD fields into JMS string properties, and
 * setSecurityHandler supplies the handler that both security steps cast.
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
import com.talrelin.deptone.common.core.security.ca.support.CASecurityHandler;
import com.talrelin.deptone.common.core.security.support.SecurityHandler;
import com.talrelin.deptone.mto.IMto;
import com.talrelin.deptone.mto.MtoMessageDataExtInfos;
import com.talrelin.deptone.mto.xmlmto.XmlMto;
import com.talrelin.deptone.mto.xmlmto.XmlMtoFactory;

import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.exolab.castor.xml.XMLException;
import org.springframework.jms.support.converter.MessageConversionException;

/**
 * xml对象的转化
 * <p><em>Description: 约定规范的xml消息默认适配器</em></p>
 */
public class DefaultXmlMtoAdapter extends AbstractMessageAdapter {

	/**
	 * 获取该adapter发送消息的消息类型
	 */
	@Override
	public int getSendMessageType() {
		return MessageType.MESSAGE_TYPE_BYTES;
	}
	
	/**
	 * mqmessage转messageData
	 * @param mqMessage
	 * @param msgData
	 * @return 报文数据
	 * @throws MessageConversionException
	 */
	@Override
	public MessageData jmsMessage2MessageData(Message mqMessage, MessageData msgData) throws MessageConversionException {
		try {
			// MsgID and MsgRef are the same property names that beforeSendMessage writes on
			// outgoing messages; an absent property reads as null.
			msgData.setMsgID(mqMessage.getStringProperty("MsgID"));
			msgData.setMsgRef(mqMessage.getStringProperty("MsgRef"));
			msgData.setMsgSrc(mqMessage.getStringProperty("msgSrcAddr"));

			msgData.setMqMessageId(mqMessage.getJMSMessageID());
			msgData.setMqCorrelationId(mqMessage.getJMSCorrelationID());

			msgData.setTimestamp(mqMessage.getJMSTimestamp());
			
			if (mqMessage instanceof TextMessage) {
				String output = (String) payloadConverter.fromMessage(mqMessage);
				
				msgData.setMessage(output);
			}
			else if (mqMessage instanceof BytesMessage) {
				byte[] input = (byte[]) payloadConverter.fromMessage(mqMessage);
				// Byte bodies are decoded with the platform default charset, so non-ASCII XML text
				// depends on the JVM's encoding setting.
				String output = new String(input);
			
				msgData.setMessage(output);
			}
			else {
				throw new MessageConversionException("报文类型不正确，期望值为TextMessage或BytesMessage");
			}
			
			return msgData;
		} catch (JMSException e){
			throw new MessageConversionException("报文转换出现异常", e);
		}
	}

	/** 
	  * 报文解密
	  * 验签解密
	  * @param messageData  报文数据
	  */
	  @Override
	public void decrypt(MessageData messageData) throws DecryptSecurityException {
		if(messageData.getBooleanMessageDataExtInfo(MtoMessageDataExtInfos.checkSign.toString())){
			CASecurityHandler caSecurityHandler=(CASecurityHandler)securityHandler;
			// getSignDN receives the whole message text, which on the send side is the XML with
			// the signature appended; the DN it returns decides the outcome through checkDN.
			String dn=caSecurityHandler.getSignDN((String)messageData.getMessage());
			
			//目前认为所有签名正确就行，
			if (!checkDN(dn, messageData)) {
				// The exception text includes the whole message body.
				throw new DecryptSecurityException("...验签失败,报文内容为:"+messageData.getMessage());
			}

		}
	}
	  

	/**
	 * 报文组包
	 * @param msgData   消息数据
	 * @return 报文数据
	 * @throws MarshallingException
	 */

	@Override
	public MessageData marshalling(MessageData msgData) throws MarshallingException, EncryptSecurityException {
		try {
				String msg = XmlMtoFactory.getInstance().mto2Xml((XmlMto) msgData.getMto());
				
				// When signing, the signature is computed over the XML alone and appended directly
				// after it with no separator.
				if (msgData.getBooleanMessageDataExtInfo(MtoMessageDataExtInfos.isSign.toString())) {
					CASecurityHandler caSecurityHandler = (CASecurityHandler) securityHandler;
					StringBuffer sb = new StringBuffer();
					sb.append(msg);
					sb.append(caSecurityHandler.getSign(msg));
					msgData.setMessage(sb.toString());
				} else {
					msgData.setMessage(msg);
				}

			return msgData;
		} catch (XMLException e) {
			// Only XMLException from the XML conversion is caught, logged and wrapped; other
			// runtime exceptions, including any from the signing call, propagate unchanged.
			logger.error("生成报文失败", e);
			throw new MarshallingException("生成报文失败", e);
		}
	}
	
	/**
	 * 验签及验签证书DN合法性校验
	 * @param dn
	 * @param messageData
	 * @return 是否合法
	 */
	protected boolean checkDN(String dn,MessageData messageData)
	{
		// Accepts every DN; a subclass can override this protected method to reject some DNs,
		// which makes decrypt throw for those messages.
		return true;
	}

	/**
	 * 报文解包
	 * @param msgData   消息数据
	 * @return 报文数据
	 * @throws UnMarshallingException
	 */
	@Override
	public MessageData unMarshalling(MessageData msgData) throws UnMarshallingException {
		
		try {
			// The class name comes from msgData and the body must already be a String; parse
			// errors are logged and rethrown with the XMLException's message appended.
			XmlMto mto = XmlMtoFactory.getInstance().xml2Mto(msgData.getMtoClassName(), (String)msgData.getMessage());
			
			msgData.setMto(mto);
			
			return msgData;
		} catch (XMLException e) {
			String error = "解析xml报文出错;";
			logger.error(error, e);
			throw new UnMarshallingException(error + e.getMessage());
		}
	}

	/**
	 * 报文组装
	 * @param mto  mto
	 * @throws MarshallingException 
	 * @throws EncryptSecurityException 
	 */
	@Override
	public MessageData marshalling(IMto mto) throws MarshallingException, EncryptSecurityException {

		// Version and message number are read from the mto's HEAD, so HEAD must be set before this
		// call or a NullPointerException results.
		MessageData messageData = 
			MessageDataBuilder.getInstance().buildMessageData(((XmlMto)mto).getHEAD().getVER(), ((XmlMto)mto).getHEAD().getMsgNo());

		messageData.setMto(mto);

		return this.marshalling(messageData);
	}

	/**
	 * 发送报文并等待应答之前的处理方法，增加可自定义的jmsProperty等
	 * @param mqMessage  mq消息
	 * @param msgData  消息数据
	 * @return mq消息
	 */
	@Override
	public Message beforeSendMessage(Message mqMessage, MessageData msgData) throws JMSException{
		
		XmlMto xmlMto = (XmlMto) msgData.getMto();
		Map<String,String> jmsStringPropertys=msgData.getJmsStringPropertysMap();
		// Each HEAD field must be in the property map before setJmsProperty is called with
		// mqMessage; MsgID and MsgRef are the names jmsMessage2MessageData reads back on receipt.
		jmsStringPropertys.put("msgVer", xmlMto.getHEAD().getVER());
		jmsStringPropertys.put("APP", xmlMto.getHEAD().getAPP());
		jmsStringPropertys.put("DES", xmlMto.getHEAD().getDES());
		jmsStringPropertys.put("MsgID", xmlMto.getHEAD().getMsgID());
		jmsStringPropertys.put("msgType", xmlMto.getHEAD().getMsgNo());
		jmsStringPropertys.put("MsgRef", xmlMto.getHEAD().getMsgRef());

		return msgData.setJmsProperty(mqMessage);
	}
	
	/**
	 * 获取securityHandler
	 */
	@Override
	public SecurityHandler getSecurityHandler() {
		return securityHandler;
	}
	
	/**
	 * 设置securityHandler handler
	 * @param handler  the handler
	 */
	@Override
	public void setSecurityHandler(SecurityHandler handler) {
		// The handler must be a CASecurityHandler whenever checkSign or isSign is set, because
		// both decrypt and marshalling cast it to that type.
		this.securityHandler = handler;
	}
}
