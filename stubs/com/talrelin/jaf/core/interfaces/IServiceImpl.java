/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * a service implementation that carries the service context it runs in.
 */
package com.talrelin.jaf.core.interfaces;

public interface IServiceImpl {

	public IServiceContext getServiceContext();

	public void setServiceContext(IServiceContext serviceContext);
}
