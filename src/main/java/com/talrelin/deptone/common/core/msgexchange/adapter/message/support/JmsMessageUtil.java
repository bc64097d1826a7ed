package com.talrelin.deptone.common.core.msgexchange.adapter.message.support;

import com.talrelin.deptone.common.core.config.SystemConfig;
import com.talrelin.deptone.common.core.exception.MessageException;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.impl.msgexchange.jms.ByteMessageCreator;
import com.talrelin.deptone.common.impl.msgexchange.jms.ObjectMessageCreator;
import com.talrelin.deptone.common.impl.msgexchange.jms.TextMessageCreator;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 此类用来作为JmsMessageSender与Bytejms,Objectjms,TextJmMessageAdpter的工具类，主要是负责
 * 把发送的messageData封装成其他的MessageCreator发给它们
 * */
public class JmsMessageUtil {
	private static Log logger=LogFactory.getLog(JmsMessageUtil.class);
	/**
	 * @function 用来创建ByteMessageCreator 
	 * @param messageData
	 * @return 返回一个messageCreator的实例
	 * @throws MessageException
	 */
	 public static ByteMessageCreator initByteMessageCreator(MessageData messageData) throws MessageException{
	     // A byte[] payload goes out as those bytes. Otherwise the payload must be a String; any
	     // other type fails the cast with ClassCastException, and a null payload fails at getBytes
	     // with NullPointerException.
	     ByteMessageCreator messageCreator = new ByteMessageCreator();
	     byte[] bytesMsg = null;
	     Object payload = messageData.getMessage();
			 //把报文信息设置到bytesMsg
			try {
				// Bytes are encoded with the system-wide charset from SystemConfig, so the
				// receiving side must decode with that same charset.
				bytesMsg = payload instanceof byte[] ? (byte[]) payload : ((String) payload).getBytes(SystemConfig.getInstance()
									   .getCharsetName());
			} catch (UnsupportedEncodingException e) {
				 // An unknown charset name is logged and rethrown as MessageException, and no
				 // creator is returned.
				 String msg = "将报文转换为"+SystemConfig.getInstance().getCharsetName()+"出错。";
	 			 logger.error(msg,e);
	 			 throw new MessageException(msg,e);
			} 
	     //把报文信息及报文头信息存储到MessageCreator实例上
	     messageCreator.setMsgData(messageData);
	     messageCreator.setBytesMsg(bytesMsg);
	     return messageCreator;
	 }
	/**
	 * @function 用来根据messageData的值，来创建一个TextMessageCreator的实例
	 * @param messageData 
	 * @return 返回TextMessageCreator的实例
	 * @throws MessageException
	 */
	 public static TextMessageCreator initTextMessageCreator(MessageData messageData) throws MessageException{
	     TextMessageCreator messageCreator = new TextMessageCreator();
	     // The text path also requires a String payload; a null payload is stored as null without
	     // error.
	     String strMsg =  (String)messageData.getMessage();
	     //把报文信息存储到TextMessage对象中
	     messageCreator.setMsgData(messageData);
	     messageCreator.setStrMsg(strMsg);
	     return messageCreator;
	 }
	 /**
		 * @function 用来根据messageData的值，来创建一个ObjectMessageCreator的实例
		 * @param messageData 
		 * @return 返回ObjectMessageCreator的实例
		 * @throws MessageException
		 */
	 public static ObjectMessageCreator initObjectMessageCreator(MessageData messageData) throws MessageException{
	     ObjectMessageCreator messageCreator = new ObjectMessageCreator();
	     // The object path requires a Serializable payload; any other type fails the cast with
	     // ClassCastException.
	     Serializable msg =(Serializable)messageData.getMessage();
	     messageCreator.setMsgData(messageData);
	     messageCreator.setObject(msg);
	     return messageCreator;
	 }
	 
}
