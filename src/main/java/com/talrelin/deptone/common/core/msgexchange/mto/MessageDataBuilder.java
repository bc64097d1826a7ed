/*
 * Lazily created singleton that looks up preconfigured MessageData beans in the Spring application
 * context. The lookup key is built from the application id, message version and message type. The
 * two-argument overload takes the application id from SystemConfig.
 */
package com.talrelin.deptone.common.core.msgexchange.mto;

import com.talrelin.deptone.common.constants.DeptoneGlobalBeanId;
import com.talrelin.deptone.common.core.config.SystemConfig;
import com.talrelin.deptone.common.core.exception.MessageDataNotFoundRuntimeException;
import com.talrelin.jaf.core.loader.ContextFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MessageDataBuilder {
	/**
	 * MessageDataBuilder的单例实例
	 */
	private static MessageDataBuilder instance = null;
	/**
	 * 在此处，MessageDataBuilder的构造方法，什么都没有做
	 */
	private MessageDataBuilder() {
	}

	public static MessageDataBuilder getInstance() {
		if (instance == null) {
			instance = new MessageDataBuilder();
		}
		return instance;
	}

	private Log _logger = LogFactory.getLog(getClass());//自生成log
	/**
	 * MessageData的创建
	 * @param appname
	 * @param msgVersion
	 * @param msgType
	 * @return
	 */
	public MessageData buildMessageData(String appname, String msgVersion,
			String msgType) {
		// For example, appname A, msgVersion 2 and msgType T give MESSAGE_DATA_PREFIX followed by
		// A.2.T. Each part is concatenated as is, so a null part appears as the text null.
		String messageDataKey = DeptoneGlobalBeanId.MESSAGE_DATA_PREFIX + appname + "." + msgVersion+ "."+ msgType;
		MessageData messageData=(MessageData) (ContextFactory.getApplicationContext().getBean(messageDataKey));//从spring容器中获得JavaBean
		//如果未能找到messageData
		if(messageData==null){
			String errMsg = "未找到指定的报文配置信息(MessageData)，指定的报文为:"
					+ messageDataKey;
			_logger.error(errMsg);
			// Raised as an unchecked exception, so callers need not declare it.
			throw new MessageDataNotFoundRuntimeException(errMsg);
		}
		return messageData;
	}
	
	public MessageData buildMessageData(String msgVersion,String msgType){
		return buildMessageData(SystemConfig.getInstance().getSystemID(),msgVersion,msgType);
	}
}
