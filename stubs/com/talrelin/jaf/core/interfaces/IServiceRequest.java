/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * a request to call one method of one service bean.
 */
package com.talrelin.jaf.core.interfaces;

import com.talrelin.jaf.core.interfaces.support.BaseRequestExtInfo;

public interface IServiceRequest {

	public String getServiceName();

	public void setServiceName(String serviceName);

	public String getMethodName();

	public void setMethodName(String methodName);

	public void setParamTypes(Class[] paramTypes);

	public void setArgs(Object[] args);

	public BaseRequestExtInfo getRequestExtInfo();

	public void setRequestExtInfo(BaseRequestExtInfo requestExtInfo);
}
