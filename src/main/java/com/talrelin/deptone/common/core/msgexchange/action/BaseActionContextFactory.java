/*
 * Context factory that supplies the action-specific ext info types, creating a new request or
 * response ext info on each call.
 */
package com.talrelin.deptone.common.core.msgexchange.action;

import com.talrelin.jaf.core.interfaces.support.JafServiceContextFactory;

public class BaseActionContextFactory extends JafServiceContextFactory {
	public BaseActionRequestExtInfo getRequestExtInfo() {
		return new BaseActionRequestExtInfo();
	}
	public BaseActionResponseExtInfo getResponseExtInfo() {
		return new BaseActionResponseExtInfo();
	}
}
