/*
 * Converts payment messages (PaymentMto) to and from the text form that toMsg produces and parse
 * reads, with MAC generation on send and MAC verification on receipt. jmsMessage2MessageData
 * records only the JMS message ID, correlation ID and timestamp and leaves the body untouched.
 * unMarshalling therefore expects msgData to carry the text already, then instantiates the mto
 * class named in msgData and parses that text into it. decrypt verifies the MAC when the checkSign
 * flag is set, except for segment messages. marshalling(IMto) builds the text, records the section
 * lengths as int properties and adds a MAC when isSign is set; both security steps cast the
 * inherited securityHandler to MacSecurityHandler.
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
import com.talrelin.deptone.common.core.security.paymentdigest.support.MacSecurityHandler;
import com.talrelin.deptone.mto.IMto;
import com.talrelin.deptone.mto.MtoMessageDataExtInfos;
import com.talrelin.deptone.mto.paymentmto.PaymentMto;

import javax.jms.JMSException;
import javax.jms.Message;

import org.springframework.jms.support.converter.MessageConversionException;

/**
 * 支付类报文适配器
 */
public class DefaultPaymentMtoAdapter extends AbstractMessageAdapter {

	/**
	 * 获取该adapter发送消息的消息类型
	 */
	@Override
	public int getSendMessageType() {
		return MessageType.MESSAGE_TYPE_BYTES;
	}
	/**
	  * mq消息转化为类对象
	  * @param mqMessage mqMessage
	  * @param msgData 报文数据
	  * @return 报文数据
	  * @throws MessageConversionException
	  */
	@Override
	public MessageData jmsMessage2MessageData(Message mqMessage, MessageData msgData) throws MessageConversionException {
		try {
			// Only IDs and the timestamp are taken from the JMS message; no payload is copied
			// here.
			msgData.setMqMessageId(mqMessage.getJMSMessageID());
			msgData.setMqCorrelationId(mqMessage.getJMSCorrelationID());
			
			msgData.setTimestamp(mqMessage.getJMSTimestamp());
			
			return msgData;
		} catch (JMSException e){
			throw new MessageConversionException("报文转换出现异常", e);
		}
		
	}

	/** 
	  * 报文解密
	  * @param messageData 报文数据
	  */
	@Override
	public void decrypt(MessageData messageData) throws DecryptSecurityException {
		
		// 段报文不解密，待组装完毕后再解密
		boolean isSegMsg = messageData.getBooleanMessageDataExtInfo(MtoMessageDataExtInfos.isSegmentMessage.toString());
		// The segment flag is read first, so a segment message is never verified, even when
		// checkSign is also set.
		if(isSegMsg) return;
		
		// 如果做验签，则进行验签
		if(messageData.getBooleanMessageDataExtInfo(MtoMessageDataExtInfos.checkSign.toString())){
			PaymentMto paymto = (PaymentMto) messageData.getMto();			
			
			// 执行验签操作
			MacSecurityHandler macHandler = (MacSecurityHandler) securityHandler;
			// The result is stored on the mto before throwing, so the mto still reports a failed
			// check if the exception is caught further up; the exception text includes the whole
			// message body.
			if(!macHandler.verifyMac(paymto)){
				paymto.setCheckSucceed(false);
				throw new DecryptSecurityException("...验签失败,报文内容为:"+messageData.getMessage());
			}else{
				paymto.setCheckSucceed(true);
			}			
		}
		
	}

	
	/**
	 * 报文组包
	 */

	@Override
	public MessageData marshalling(MessageData msgData) throws MarshallingException, EncryptSecurityException {
		
		// 组装MessageData中的支付报文对象
		PaymentMto msg = (PaymentMto)msgData.getMto();
		// Only the text is rebuilt here; unlike marshalling(IMto), this overload sets no length
		// properties and adds no MAC.
		String message = msg.toMsg();
		msgData.setMessage(message);
		
		return msgData;
	}

	/**
	 * 报文解包
	 */
	@Override
	public MessageData unMarshalling(MessageData msgData) throws UnMarshallingException {
		PaymentMto msg;
		try {
			// The mto class is loaded by the name held in msgData and needs an accessible
			// no-argument constructor; lookup and instantiation failures become
			// UnMarshallingException carrying only the cause's message.
			msg = (PaymentMto)Class.forName(msgData.getMtoClassName()).newInstance();
			// The body is turned into text with toString, so a null message body throws
			// NullPointerException here, before parse runs.
			msg.setMsg(msgData.getMessage().toString());
			msg.parse();
		
			msgData.setMto(msg);
		
			return msgData;
		} catch (InstantiationException e) {
			throw new UnMarshallingException(e.getMessage());
		} catch (IllegalAccessException e) {
			throw new UnMarshallingException(e.getMessage());
		} catch (ClassNotFoundException e) {
			throw new UnMarshallingException(e.getMessage());
		}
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
		
		PaymentMto pmto=(PaymentMto) mto;
		MessageData messageData= MessageDataBuilder.getInstance().buildMessageData(pmto.getMsgVer(), pmto.getMsgNo());
		messageData.setMto(pmto);
		messageData.setMessage(pmto.toMsg());
		
		//设置消息字段，记录报文各段长度
		messageData.addJmsIntProperty("msgC", pmto.getCMsgLength());
		messageData.addJmsIntProperty("msgH", pmto.getHMsgLength());
		messageData.addJmsIntProperty("msgP", pmto.getPMsgLength());
		messageData.addJmsIntProperty("msgB", pmto.getBMsgLength());
		messageData.addJmsIntProperty("msgT", pmto.getTMsgLength());
	
		// 判断是否需要加押，如果需要，则进行加押
		if (messageData.getBooleanMessageDataExtInfo(MtoMessageDataExtInfos.isSign.toString())) {		
			pmto.getBizType();
			try {
				// 执行加押
				MacSecurityHandler macHandler = (MacSecurityHandler) securityHandler;
				// generateMac returns the mto used from here on, and any Throwable it raises,
				// errors included, is wrapped as EncryptSecurityException.
				pmto = (PaymentMto) macHandler.generateMac(pmto);
			} catch (Throwable e) {
				throw new EncryptSecurityException("加押失败！", e);
			}

			// 用加押后的报文更新报文数据
			messageData.setMto(pmto);
			// The text is rebuilt from the mto returned by generateMac, so the sent body reflects
			// the MAC step.
			messageData.setMessage(pmto.toMsg());
		}
		
		return messageData;
	}
	

}
