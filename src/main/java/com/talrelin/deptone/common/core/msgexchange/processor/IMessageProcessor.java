/*
 * Declares the one entry point that takes a received message request and returns the service
 * response built for it.
 */
package com.talrelin.deptone.common.core.msgexchange.processor;

import com.talrelin.deptone.common.core.msgexchange.action.BaseActionRequestExtInfo;
import com.talrelin.jaf.core.interfaces.IServiceResponse;

/**
 * 
 * <p>
 * Description: 报文处理接口
 * </p>
 */
public interface IMessageProcessor  {

	public IServiceResponse process(BaseActionRequestExtInfo requestExtInfo);

}
