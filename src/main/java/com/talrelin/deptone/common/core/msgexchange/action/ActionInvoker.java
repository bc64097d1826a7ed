/*
 * Service invoker that resolves the request's service name to an IAction bean and gives it a
 * service context carrying the request ext info. It then runs doAction or doOnFailed, as named by
 * the request. The response's ext info is read back from the action's context. A bean lookup
 * failure is not thrown but carried in the response.
 */
package com.talrelin.deptone.common.core.msgexchange.action;

import com.talrelin.jaf.core.interfaces.IResponseExtInfo;
import com.talrelin.jaf.core.interfaces.IServiceContext;
import com.talrelin.jaf.core.interfaces.IServiceInvoker;
import com.talrelin.jaf.core.interfaces.IServiceRequest;
import com.talrelin.jaf.core.interfaces.IServiceResponse;
import com.talrelin.jaf.core.invoker.bean.BeanInvokeException;
import com.talrelin.jaf.core.loader.ContextFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;

public class ActionInvoker implements IServiceInvoker {
	private static Log _logger = LogFactory.getLog(ActionInvoker.class);

	public IServiceResponse invoke(IServiceRequest request) {
		if(_logger.isDebugEnabled()){
            _logger.debug("Bean Invok, 方法: "+request.getServiceName() +"." +request.getMethodName() + "()");
        }
		
		IServiceResponse response = null;

        IAction action=null;
        
        try {
            action = (IAction) ContextFactory.getApplicationContext().getBean(request.getServiceName());
            IServiceContext context = action.getServiceContext();
            // Setting the context back on the action means the action's later getServiceContext
            // calls see the same object that receives the request ext info below.
            if(context == null){
            	context = ActionContextHelper.getServiceContext();
            	action.setServiceContext(context);
            }
            context.setRequestExtInfo(request.getRequestExtInfo());
            
            
            // Method names other than doAction and doOnFailed run nothing, yet still get a
            // response built from the context.
            if(request.getMethodName().equals("doAction")){
                action.doAction();
            }else if(request.getMethodName().equals("doOnFailed")){
            	action.doOnFailed();
            }
             
            response = ActionContextHelper.getServiceResponse();
            //!!!响应中的responseExtInfo是从context中取的，所以调用action完成后一定要从context中取结果对象
        	response.setResponseExtInfo(action.getServiceContext().getResponseExtInfo());
        } catch (BeansException e) {
            _logger.error(e);
            // The BeansException is wrapped together with the request and returned as the response
            // throwable instead of being rethrown.
            response = ActionContextHelper.getServiceResponse();
            response.setThrowable(BeanInvokeException.valueOf(e, request));
            if(action!=null){//Action已经被创建了，并且有可能已经设置了请求与响应信息，可能上面的try有异常，在第一个getServiceContext抛出异常了
	            IResponseExtInfo extInfo=action.getServiceContext().getResponseExtInfo();
	            response.setResponseExtInfo(extInfo);
            }
        }
        return response;
    }

}
