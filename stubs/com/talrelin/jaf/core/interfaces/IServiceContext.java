/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * the context of one service call: the request's and the response's extended information.
 */
package com.talrelin.jaf.core.interfaces;

import com.talrelin.jaf.core.interfaces.support.BaseRequestExtInfo;

public interface IServiceContext {

	public BaseRequestExtInfo getRequestExtInfo();

	public void setRequestExtInfo(BaseRequestExtInfo requestExtInfo);

	public IResponseExtInfo getResponseExtInfo();
}
