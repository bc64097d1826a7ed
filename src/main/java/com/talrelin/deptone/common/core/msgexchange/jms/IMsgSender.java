package com.talrelin.deptone.common.core.msgexchange.jms;

import com.talrelin.deptone.common.core.exception.MessageException;
import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;

import java.util.ArrayList;

/**
 * 发送报文接口
 * 
 * <p>Title: </p>
 *
 * <p>Description: 接口中定义发送报文的方法</p>
 */
public interface IMsgSender {	
	/**
	 * 功能：发送非事务性处理的单条报文
	 * 
	 * @param msgData 待发送的报文，详细描述请见MessageData
	 *  
	 */
	 public void sendMsg(MessageData msgData) throws MessageException;

	/**
	 * 功能：发送非事务性处理的多条报文
	 * 
	 * @param arMsgData 待发送的报文（含存盘信息），详细描述请见MessageData
	 * 
	 */
	 public void sendMsg(ArrayList<MessageData> arMsgData) throws MessageException;

	/**
	 * 功能：发送单条报文
	 * 
	 * @param msgData 待发送的报文，详细描述请见MessageData
	 * @param TransactionFlag -- true事务方式发送false非事务方式发送
	 * 
	 */
	public void sendMsg(MessageData msgData, boolean TransactionFlag)throws MessageException;	
	/**
	 * 功能：发送多条报文
	 * 
	 * @param arMsgData 待发送的报文（含存盘信息），详细描述请见MessageData
	 * 
	 */
	public void sendMsg(ArrayList<MessageData> arMsgData, boolean TransactionFlag)throws MessageException;	
}
