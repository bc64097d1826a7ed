/*
 * Action run by ActionInvoker through doAction or doOnFailed.
 */
package com.talrelin.deptone.common.core.msgexchange.action;

import com.talrelin.jaf.core.interfaces.IServiceImpl;

public interface IAction extends IServiceImpl{
	public void doAction();
	public void doOnFailed();
}
