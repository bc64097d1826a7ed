/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * the failure of a bean invocation, naming the service and method of the request.
 */
package com.talrelin.jaf.core.invoker.bean;

import com.talrelin.jaf.common.exception.JAFNestedRuntimeException;
import com.talrelin.jaf.core.interfaces.IServiceRequest;

import org.springframework.beans.BeansException;

public class BeanInvokeException extends JAFNestedRuntimeException {

	private static final long serialVersionUID = 1L;

	public BeanInvokeException(String message, Throwable cause) {
		super(message, cause);
	}

	public static BeanInvokeException valueOf(BeansException e, IServiceRequest request) {
		return new BeanInvokeException("调用" + request.getServiceName() + "."
				+ request.getMethodName() + "()失败: " + e.getMessage(), e);
	}
}
