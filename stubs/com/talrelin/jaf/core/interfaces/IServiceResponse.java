/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * the response of one service call: its extended information and any exception it threw.
 */
package com.talrelin.jaf.core.interfaces;

public interface IServiceResponse {

	public IResponseExtInfo getResponseExtInfo();

	public void setResponseExtInfo(IResponseExtInfo responseExtInfo);

	public Throwable getThrowable();

	public void setThrowable(Throwable throwable);

	public boolean isExceptionThrown();
}
