/*
 * Request ext info that also carries the MessageData received by an action;
 * AbstractAction.getReceiveMessageData reads it from here.
 */
package com.talrelin.deptone.common.core.msgexchange.action;

import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.jaf.core.interfaces.support.BaseRequestExtInfo;

public class BaseActionRequestExtInfo extends BaseRequestExtInfo {

	private static final long serialVersionUID = -1571616628194072510L;

	private MessageData messageData;

	public MessageData getMessageData() {
		return messageData;
	}

	public void setMessageData(MessageData messageData) {
		this.messageData = messageData;
	}

}
