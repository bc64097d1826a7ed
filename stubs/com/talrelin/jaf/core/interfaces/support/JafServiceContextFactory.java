/*
 * Stand-in for the maker's base framework (com.talrelin.jaf), which cannot be had:
 * hands out service contexts, requests and responses; a context holds the request and response
 * extended information that this factory makes.
 */
package com.talrelin.jaf.core.interfaces.support;

import com.talrelin.jaf.core.interfaces.IResponseExtInfo;
import com.talrelin.jaf.core.interfaces.IServiceContext;
import com.talrelin.jaf.core.interfaces.IServiceRequest;
import com.talrelin.jaf.core.interfaces.IServiceResponse;

public class JafServiceContextFactory {

	public BaseRequestExtInfo getRequestExtInfo() {
		return new BaseRequestExtInfo();
	}

	public IResponseExtInfo getResponseExtInfo() {
		return new BaseResponseExtInfo();
	}

	public IServiceContext getServiceContext() {
		return new ServiceContext(getRequestExtInfo(), getResponseExtInfo());
	}

	public IServiceRequest getServiceRequest() {
		return new ServiceRequest();
	}

	public IServiceResponse getServiceResponse() {
		return new ServiceResponse();
	}

	private static class ServiceContext implements IServiceContext {
		private BaseRequestExtInfo requestExtInfo;
		private final IResponseExtInfo responseExtInfo;

		ServiceContext(BaseRequestExtInfo requestExtInfo, IResponseExtInfo responseExtInfo) {
			this.requestExtInfo = requestExtInfo;
			this.responseExtInfo = responseExtInfo;
		}

		public BaseRequestExtInfo getRequestExtInfo() {
			return requestExtInfo;
		}

		public void setRequestExtInfo(BaseRequestExtInfo requestExtInfo) {
			this.requestExtInfo = requestExtInfo;
		}

		public IResponseExtInfo getResponseExtInfo() {
			return responseExtInfo;
		}
	}

	private static class ServiceRequest implements IServiceRequest {
		private String serviceName;
		private String methodName;
		private BaseRequestExtInfo requestExtInfo;

		public String getServiceName() {
			return serviceName;
		}

		public void setServiceName(String serviceName) {
			this.serviceName = serviceName;
		}

		public String getMethodName() {
			return methodName;
		}

		public void setMethodName(String methodName) {
			this.methodName = methodName;
		}

		public void setParamTypes(Class[] paramTypes) {
		}

		public void setArgs(Object[] args) {
		}

		public BaseRequestExtInfo getRequestExtInfo() {
			return requestExtInfo;
		}

		public void setRequestExtInfo(BaseRequestExtInfo requestExtInfo) {
			this.requestExtInfo = requestExtInfo;
		}
	}

	private static class ServiceResponse implements IServiceResponse {
		private IResponseExtInfo responseExtInfo = new BaseResponseExtInfo();
		private Throwable throwable;

		public IResponseExtInfo getResponseExtInfo() {
			return responseExtInfo;
		}

		public void setResponseExtInfo(IResponseExtInfo responseExtInfo) {
			this.responseExtInfo = responseExtInfo;
		}

		public Throwable getThrowable() {
			return throwable;
		}

		public void setThrowable(Throwable throwable) {
			this.throwable = throwable;
		}

		public boolean isExceptionThrown() {
			return throwable != null;
		}
	}
}
