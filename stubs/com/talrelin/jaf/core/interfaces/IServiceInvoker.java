/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * calls the service named by a request.
 */
package com.talrelin.jaf.core.interfaces;

public interface IServiceInvoker {

	public IServiceResponse invoke(IServiceRequest request);
}
