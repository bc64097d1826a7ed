/*
 * Base class for message-exchange actions. It lazily binds an IServiceContext and reads and writes
 * the request and response ext info held in that context. ActionInvoker sets the context before
 * calling doAction or doOnFailed. If no context has been set, the first getter call takes one from
 * ActionContextHelper.
 */
package com.talrelin.deptone.common.core.msgexchange.action;

import com.talrelin.deptone.common.core.msgexchange.mto.MessageData;
import com.talrelin.jaf.core.interfaces.IServiceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractAction implements IAction{
    public Log log = LogFactory.getLog(this.getClass());
    IServiceContext serviceContext=null;
	public IServiceContext getServiceContext() {
		// The context is fetched once and cached, so later calls return the same context and the
		// same response ext info.
		if(serviceContext == null){
			serviceContext = ActionContextHelper.getServiceContext();
		}
		return serviceContext;
	}
	//ActionInvoker调用该方法时将会设置对应的IServiceContext
	public void setServiceContext(IServiceContext serviceContext){
		this.serviceContext=serviceContext;
	}
	
	protected BaseActionRequestExtInfo getRequestExtInfo(){
		return (BaseActionRequestExtInfo)getServiceContext().getRequestExtInfo();
	}
	
	protected BaseActionResponseExtInfo getResponseExtInfo(){
		return (BaseActionResponseExtInfo)getServiceContext().getResponseExtInfo();
	}
	
	/**
	 * 设置当前事务需要回滚
	 */
	protected void setRollBackOnly(){
		// If the context holds a BaseActionResponseExtInfo, its override also logs when rollback
		// is turned on.
		getServiceContext().getResponseExtInfo().setRollBack(true);
	}
	
    public MessageData getReceiveMessageData(){
    	return this.getRequestExtInfo().getMessageData();
    }
    
    public void setFailed(){
    	((BaseActionResponseExtInfo)getServiceContext().getResponseExtInfo()).setFailed(true);
    }
	
	public abstract String getServiceDescription();

}
