/*
 * Base JMS listener that turns each incoming message into a MessageData, using a converter built
 * lazily from a header-parser bean, then hands it to the injected processor inside the current
 * request context and logs the result. Subclasses supply the listener name and the parser bean id.
 * The processor must be set through setMessageProcessor before messages arrive. Log4j MDC keys are
 * reset to a placeholder before and after each message, so log lines carry only the current
 * message's identity.
 */
package com.talrelin.deptone.common.core.msgexchange.listener;

import com.talrelin.deptone.common.constants.DeptoneGlobalBeanId;
import com.talrelin.deptone.common.core.msgexchange.action.ActionContextHelper;
import com.talrelin.deptone.common.core.msgexchange.action.BaseActionRequestExtInfo;
import com.talrelin.deptone.common.core.msgexchange.msgheadparser.IMessageHeaderParser;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.core.msgexchange.processor.IMessageProcessor;
import com.talrelin.jaf.core.interfaces.IServiceResponse;
import com.talrelin.jaf.core.loader.ContextFactory;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.MDC;
import org.springframework.jms.support.converter.MessageConversionException;
import org.springframework.jms.support.converter.MessageConverter;

/**
 * JMS消息的监听器TP应用的消息监听器MDB所有的
 */
public abstract class AbstractMessageListener	implements MessageListener {
	
	/**
	 * MDC key under which the subclass's getName value is recorded; clearContext resets it too.
	 */
	public static String MDB_NAME = "MDBName";
	
	protected final Log logger = LogFactory.getLog(getClass());//日志
	
	protected MessageConverter messageConverter;
	protected IMessageProcessor messageProcessor ; 
	
	/* (non-Javadoc)
	 * @see javax.jms.MessageListener#onMessage(javax.jms.Message)
	 */
	@Override
	public void onMessage(final Message message) {
		// The converter is built on the first message only, so getMessageConverter returns null
		// until then.
		if (messageConverter == null) {
			messageConverter = new MessageDataConverter((IMessageHeaderParser)ContextFactory.getApplicationContext().getBean(getMessageHeaderParserBeanName()));
		}
		
		//清空MDC中的信息
		clearContext();
		//设置MDC的信息   MDB_NAME标明是哪一个MDB监听的消息
		MDC.put(MDB_NAME, getName());
		MDC.put("App", "MDB");
		
		try {
			BaseActionRequestExtInfo requestExtInfo = ActionContextHelper.getRequestExtInfo();
			// The converter also fills MDC with the message's identifiers, which is why the
			// context was cleared first.
			MessageData messageData = (MessageData)getMessageConverter().fromMessage(message);
			requestExtInfo.setMessageData(messageData);
			IServiceResponse response=messageProcessor.process(requestExtInfo);
			logger.debug("调用结果:" + response);
		} catch (MessageConversionException ex) {
			String msg = "Message conversion error; " + ex.getMessage();
			logger.error(msg, ex);
		} catch (JMSException ex) {
			String msg = "JMS error; " + ex.getMessage();
			logger.error(msg, ex);
		}
		catch(RuntimeException ex){
			String msg = "RuntimeException; " + ex.getMessage();
			logger.error(msg, ex);
		}
		catch(Throwable ex){
			String msg = "Throwable; " + ex.getMessage();
			logger.error(msg, ex);
		}
		clearContext();
	}

	public MessageConverter getMessageConverter() {
		return messageConverter;
	}
	
	abstract protected String getName(); //获取名字
	
	public IMessageProcessor getMessageProcessor() {
		return messageProcessor;
	}
	public void setMessageProcessor(IMessageProcessor messageProcessor) {
		this.messageProcessor = messageProcessor;
	}
	
	public String getMessageProcessorName(){
		return DeptoneGlobalBeanId.MESSAGE_PROCESSOR_POJO;
	}
	
	public abstract String getMessageHeaderParserBeanName();
	
	/**
	 * 清空MDC中的信息
	 */
	protected void clearContext(){//消息监听：设置相关信息的clear
		// Both APP and App are written because MDC keys are case-sensitive and onMessage writes
		// App.
		MDC.put( "APP","未知");     //来源
		MDC.put( "msgType","未知"); //报文类型
		MDC.put( "MsgRef","未知");//参考号
		MDC.put( "msgSrcAddr","未知");//来源机构号
		MDC.put( "msgVer","未知");      //版本号
		MDC.put( "MqMessageId","未知");  //消息唯一编号
		MDC.put( "MqCorrelationId","未知"); //消息关联编号
		MDC.put( "MessageType","未知");
		MDC.put( MDB_NAME,"未知");
		MDC.put( "App","未知");
	}

}
