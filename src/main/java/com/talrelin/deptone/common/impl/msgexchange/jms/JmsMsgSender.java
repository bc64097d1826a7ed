/*
 * Sends MessageData to a JMS queue, opening a new connection, session and producer for each
 * message. sendMsg asks the adapter named in the data for a MessageCreator and looks up the
 * connection factory bean SenderQCF and the queue bean named by getOutputQ. It then builds the
 * message, applies expiration, type and correlation ID, sends, and commits when transacted.
 * Outside product mode nothing is sent and only a debug line is logged. The list overloads send
 * items one at a time, so the first failure stops the rest while earlier items stay sent.
 */
package com.talrelin.deptone.common.impl.msgexchange.jms;

import com.talrelin.deptone.common.core.config.SystemConfig;
import com.talrelin.deptone.common.core.exception.MessageException;
import com.talrelin.deptone.common.core.msgexchange.adapter.message.IMessageAdapter;
import com.talrelin.deptone.common.core.msgexchange.jms.IMsgSender;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.deptone.common.util.CommonBeanHelper;
import com.talrelin.jaf.common.statistics.ServiceMethodStatistics;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.util.ArrayList;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jms.core.MessageCreator;

public class JmsMsgSender implements IMsgSender{

    /**
     * When true, each product-mode send records its elapsed milliseconds in
     * ServiceMethodStatistics.
     */
    boolean statistics = true;
	
	private Log logger = LogFactory.getLog(this.getClass());
	
	public void sendMsg(MessageData msgData) throws MessageException {
		sendMsg(msgData, true);
	}
	public void sendMsg(MessageData msgData, boolean transacted) throws MessageException {
		long lBegin=0l;
		long lsendBegin=0l;
		if(statistics)
		   lBegin=System.currentTimeMillis();
		// This return comes before the try, so dev-mode calls record no statistics.
		if(SystemConfig.getInstance().isProduct() == false){
			logger.debug("...发送报文成功[开发模式]:["+msgData+"]");
			return;
		}
		
		IMessageAdapter messageAdapter = CommonBeanHelper.getMtoAdapter(msgData
				.getMessageAdapterBeanName());
		MessageCreator creator = messageAdapter.initMessageCreator(msgData);
		
		ConnectionFactory connectionFactory = null;			
		Connection connection = null;
		Session session = null;
		MessageProducer messageProducer = null;
	    // Both bean lookups sit outside the try, so a failure here is not wrapped in
	    // MessageException, closes nothing and records no statistics.
	    connectionFactory = (ConnectionFactory)ContextFactory.getApplicationContext().getBean("SenderQCF");		    
	    Queue queue = (Queue) ContextFactory.getApplicationContext().getBean(msgData.getOutputQ());
						
		try {
			connection = connectionFactory.createConnection();				
			// With transacted false the session auto-acknowledges, and the send needs no commit.
			session = connection.createSession(transacted, Session.AUTO_ACKNOWLEDGE);
			Message message = creator.createMessage(session);
			messageProducer = session.createProducer(queue);
			
			// The expiration is the producer's time to live; a null or zero one never expires.
			if(msgData.getExpirationTime() != null 
					&& msgData.getExpirationTime().longValue() != 0)
				messageProducer.setTimeToLive(msgData.getExpirationTime());
				
			// These headers are set after the adapter's beforeSendMessage has run, so they replace
			// any type or correlation ID it set.
			message.setJMSType("transfer");
			message.setJMSCorrelationID(msgData.getMqCorrelationId());
			
			if(statistics)
				   lsendBegin=System.currentTimeMillis();
			messageProducer.send(message);
			// 事务方式发送时提交会话，否则关闭会话时消息被丢弃
			if (session.getTransacted()) {
				session.commit();
			}
			if(logger.isDebugEnabled()){
				logger.debug("...发送报文成功 [产品模式]:["+msgData+"]");
			}
		} catch (JMSException e) {
			String errorlogs = "...发送报文失败 [产品模式]:["+msgData+"]";
			logger.error(errorlogs, e);
			// Only JMSException is wrapped; the finally block still closes everything that was
			// opened.
			throw new MessageException(errorlogs, e);
		}finally{
			// Both timings end at the same moment. "sendMsg" is measured from method entry and
			// "sendMsg.send" from just before send, recorded only once send began.
			if(statistics)
			{
				long lEnd=System.currentTimeMillis(); 
				ServiceMethodStatistics.record("JmsMsgSender","sendMsg",lEnd-lBegin);	
				// For entry at 1000 ms, send start at 1040 and end at 1100, sendMsg records 100
				// and sendMsg.send records 60.
				if(lsendBegin != 0)
					ServiceMethodStatistics.record("JmsMsgSender","sendMsg.send",lEnd-lsendBegin);	
			}
			// Producer, session and connection close in reverse order of creation, each in its own
			// try, so one failing close neither skips the others nor hides the original exception.
			if(messageProducer != null){
				try {
					messageProducer.close();
				} catch (JMSException e1) {
					logger.error("关闭messageProducer异常", e1);
				}
			}
			if(session != null){
				try {
					session.close();
				} catch (JMSException e2) {
					logger.error("关闭session异常", e2);
				}
			}
			if(connection != null){
				try {
					connection.close();
				} catch (JMSException e3) {
					logger.error("关闭connection异常", e3);
				}
			}
		}
	}
	public void sendMsg(ArrayList<MessageData> msgDatas) throws MessageException {
		for(int i=0; i<msgDatas.size(); i++){
			sendMsg(msgDatas.get(i), true);
		}
	}
	public void sendMsg(ArrayList<MessageData> msgDatas, boolean transacted) throws MessageException {
		for(int i=0; i<msgDatas.size(); i++){
			sendMsg(msgDatas.get(i), transacted);
		}
	}
	public boolean isStatistics() {
		return statistics;
	}
	public void setStatistics(boolean statistics) {
		this.statistics = statistics;
	}

}
