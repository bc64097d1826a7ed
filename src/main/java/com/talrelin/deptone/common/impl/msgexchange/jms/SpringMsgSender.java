/*
 * Sends MessageData to a JMS queue through a Spring JmsTemplate, which opens and closes the JMS
 * resources itself. sendMsg gets a MessageCreator from the adapter named in the data and looks up
 * the queue bean named by getOutputQ. It then sets time-to-live and transaction mode on the
 * template and sends. Outside product mode it only logs. The list overloads send items one by one
 * and stop at the first failure.
 */
package com.talrelin.deptone.common.impl.msgexchange.jms;

import com.talrelin.deptone.common.core.config.SystemConfig;
import com.talrelin.deptone.common.core.exception.MessageException;
import com.talrelin.deptone.common.core.msgexchange.adapter.message.IMessageAdapter;
import com.talrelin.deptone.common.core.msgexchange.jms.IMsgSender;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.util.CommonBeanHelper;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.util.ArrayList;

import javax.jms.Queue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;

public class SpringMsgSender implements IMsgSender{
	
	private JmsTemplate jmsTemplate;
	
	private Log logger = LogFactory.getLog(this.getClass());

	private SpringMsgSender() {
		super();
	}
	
	public void sendMsg(MessageData msgData) throws MessageException {
		sendMsg(msgData, true);
	}
	public void sendMsg(ArrayList<MessageData> msgDatas)
			throws MessageException {
		sendMsg(msgDatas, true);
	}
	public void sendMsg(ArrayList<MessageData> msgDatas, boolean transacted)
			throws MessageException {
		for(int i=0; i<msgDatas.size(); i++){
			sendMsg(msgDatas.get(i), transacted);
		}
	}
	public void sendMsg(MessageData msgData, boolean transacted) throws MessageException {
		if(SystemConfig.getInstance().isProduct() == false){
			logger.debug("...发送报文成功[开发模式]:["+msgData+"]");
			return;
		}
		// An injected template is used as is; otherwise the bean named JmsTemplate is fetched once
		// and kept.
		if(jmsTemplate == null){
			jmsTemplate = (JmsTemplate) ContextFactory.getApplicationContext()
					.getBean("JmsTemplate");
		}

		IMessageAdapter messageAdapter = CommonBeanHelper.getMtoAdapter(msgData
				.getMessageAdapterBeanName());
		MessageCreator creator = messageAdapter.initMessageCreator(msgData);

						
	  Queue queue = (Queue) ContextFactory.getApplicationContext().getBean(msgData.getOutputQ());
	  
	  // The time-to-live is set on the shared template for each message; a null or zero expiration
	  // sets 0, which never expires.
	  if(msgData.getExpirationTime() != null 
			&& msgData.getExpirationTime().longValue() != 0)
		  jmsTemplate.setTimeToLive(msgData.getExpirationTime());
	  else
		  jmsTemplate.setTimeToLive(0);
		  
		// JmsTemplate applies time-to-live only when explicit QoS is enabled, so without this line
		// the setting above would be ignored.
		jmsTemplate.setExplicitQosEnabled(true);
		jmsTemplate.setSessionTransacted(transacted);
	    // JMS failures here surface as Spring's unchecked JmsException rather than
	    // MessageException.
	    jmsTemplate.send(queue, creator);
		if(logger.isDebugEnabled()){
			logger.debug("...发送报文成功 [产品模式]:["+msgData+"]");
		}
	}

	public static void main(String[] args) {
		
	}
	public JmsTemplate getJmsTemplate() {
		return jmsTemplate;
	}
	public void setJmsTemplate(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}
}
