/*
 * Routes a received message to an action bean through configurable invoker beans. process builds
 * an action name from the message, and doAction sends a no-argument doAction call through the
 * invoker bean named by handlerActionInvokerID, with the message attached as request ext info. If
 * the call threw or its response reports failure, doOnFailed reuses the same request, changes the
 * method to doOnFailed and sends it through the bean named by handlerDoOnFailedActionInvokerID.
 * Both IDs must be set before process is called. The log4j MDC key "Invoker" holds the invoker
 * currently in use, and only the success path of doAction resets it.
 */
package com.talrelin.deptone.common.core.msgexchange.processor;

import com.talrelin.deptone.common.constants.DeptoneGlobalBeanId;
import com.talrelin.deptone.common.core.config.SystemConfig;
import com.talrelin.deptone.common.core.msgexchange.action.ActionContextHelper;
import com.talrelin.deptone.common.core.msgexchange.action.BaseActionRequestExtInfo;
import com.talrelin.deptone.common.core.msgexchange.action.BaseActionResponseExtInfo;
import com.talrelin.jaf.core.interfaces.IServiceInvoker;
import com.talrelin.jaf.core.interfaces.IServiceRequest;
import com.talrelin.jaf.core.interfaces.IServiceResponse;
import com.talrelin.jaf.core.loader.ContextFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.MDC;

/**
 * 
 * <p>
 * Description: 进行报文接收的处理
 * </p>
 */
public class PojoMessageProcessor implements IMessageProcessor {


    //Action调用器
    private String handlerActionInvokerID;

    //Action处理失败时所调用的doOnFailed的调用器
    private String handlerDoOnFailedActionInvokerID;

    /**
     * Bound to the runtime class, so a subclass logs under its own name.
     */
    private Log log=LogFactory.getLog(this.getClass());

    /**
     * 
     * <p>
     * Description: 报文处理
     * </p>
     */
    public IServiceResponse process(BaseActionRequestExtInfo baseActionRequestExtInfo) {
        log.info("接报文请求:" + baseActionRequestExtInfo);
        // With system ID "SYS", msgVer "1.0" and msgNo "1001", the name is ACTION_PREFIX followed
        // by "SYS.1.0.1001". A request with null message data throws NullPointerException here.
        String actionName = DeptoneGlobalBeanId.ACTION_PREFIX
                + SystemConfig.getInstance().getSystemID()
                + "."
                + baseActionRequestExtInfo.getMessageData()
                        .getMsgVer()
                + "."
                + baseActionRequestExtInfo.getMessageData()
                        .getMsgNo();
        return doAction(actionName, baseActionRequestExtInfo);
    }

    /**
     * 
     * <p>
     * Description: 进行接报处理
     * </p>
     * @param actionName :  Action名称
     * @param requestExtInfo : 传参
     * @return
     */
    private IServiceResponse doAction(String actionName, BaseActionRequestExtInfo requestExtInfo) {
        // Set before any logging so that every log line for this call carries the invoker ID.
        MDC.put("Invoker", getHandlerActionInvokerID());
        log.info("...接收报文请求:actionName=" + actionName
                + ",HandlerActionInvokerID="
                + getHandlerActionInvokerID());
        IServiceInvoker invoker = null;
        IServiceResponse response = null;
        // The action method takes no parameters, so the message reaches the action only through
        // the request ext info set below.
        IServiceRequest request = ActionContextHelper.getServiceRequest();
        request.setServiceName(actionName);
        request.setMethodName("doAction");
        request.setParamTypes(new Class[] {});
        request.setArgs(new Object[] {});
        request.setRequestExtInfo(requestExtInfo);
        // The invoker is looked up by bean ID in the application context on every call, so
        // changing the ID through the setter takes effect on the next message.
        invoker = (IServiceInvoker) (ContextFactory.getApplicationContext().getBean(getHandlerActionInvokerID()));
        response = invoker.invoke(request);
        // The rollback flag is only logged here, and the response is still handled as below.
        if (response.getResponseExtInfo().isRollBack()) {
            log.info("方法:" + request.getServiceName() + "."
                    + request.getMethodName()
                    + "()提示需要回滚，但没有回滚处理。");
        }
        if (response.isExceptionThrown()) {
            Throwable throwable = response.getThrowable();
            log.error("调用异常：" + throwable.getMessage(), throwable);
        }
        // If an exception was thrown, the cast is never evaluated. Otherwise the response ext info
        // must be a BaseActionResponseExtInfo or a ClassCastException is raised.
        if (response.isExceptionThrown()
                || ((BaseActionResponseExtInfo) response
                        .getResponseExtInfo()).isFailed()) {
            // The caller receives the failure handler's response instead of the original one, and
            // the MDC key keeps the failure invoker ID.
            return doOnFailed(actionName, request);
        }
        // The placeholder value marks log lines written outside an invocation.
        MDC.put("Invoker", "未知");
        return response;
    }

    /**
     * 
     * <p>
     * Description: 失败处理函数
     * </p>
     * @param actionName :  Action名称
     * @param request : 传参
     * @return
     */
    private IServiceResponse doOnFailed(String actionName,
            IServiceRequest request) {
        MDC.put("Invoker", getHandlerDoOnFailedActionInvokerID());
        log.warn("...Action(" + actionName
                + ")处理失败，调用doOnFailed(),HandlerDoOnFailedActionInvokerID="
                + getHandlerDoOnFailedActionInvokerID());
        IServiceInvoker invoker = null;
        IServiceResponse response = null;
        // The request from doAction is changed in place, so the service name and ext info stay the
        // same and the same action bean is called for doOnFailed.
        request.setMethodName("doOnFailed");
        invoker = (IServiceInvoker) (ContextFactory.getApplicationContext().getBean(getHandlerDoOnFailedActionInvokerID()));
        response = invoker.invoke(request);
        if (response.getResponseExtInfo().isRollBack()) {
            log.info("方法:" + request.getServiceName() + "."
                    + request.getMethodName()
                    + "()提示需要回滚，但没有回滚处理。");
        }
        if (response.isExceptionThrown()) {
            Throwable throwable = response.getThrowable();
            log.error("调用异常：" + throwable.getMessage(), throwable);
        }
        // Returned as is even when doOnFailed itself failed; there is no further retry.
        return response;
    }

    /** 
     * <p>Getter method for the attribute handlerActionInvokerID. </p>
     *
     * <p>Returns the handlerActionInvokerID.</p>
     *
     * @return the handlerActionInvokerID.
     */
    public String getHandlerActionInvokerID() {
        return handlerActionInvokerID;
    }

    /** 
     * <p>Setter method for the attribute handlerActionInvokerID.</p>
     *
     * <p>Sets the handlerActionInvokerID to handlerActionInvokerID.</p>
     *
     * @param handlerActionInvokerID the handlerActionInvokerID to set.
     */
    public void setHandlerActionInvokerID(String handlerActionInvokerID) {
        this.handlerActionInvokerID = handlerActionInvokerID;
    }

    /** 
     * <p>Getter method for the attribute handlerDoOnFailedActionInvokerID. </p>
     *
     * <p>Returns the handlerDoOnFailedActionInvokerID.</p>
     *
     * @return the handlerDoOnFailedActionInvokerID.
     */
    public String getHandlerDoOnFailedActionInvokerID() {
        return handlerDoOnFailedActionInvokerID;
    }

    /** 
     * <p>Setter method for the attribute handlerDoOnFailedActionInvokerID.</p>
     *
     * <p>Sets the handlerDoOnFailedActionInvokerID to handlerDoOnFailedActionInvokerID.</p>
     *
     * @param handlerDoOnFailedActionInvokerID the handlerDoOnFailedActionInvokerID to set.
     */
    public void setHandlerDoOnFailedActionInvokerID(
            String handlerDoOnFailedActionInvokerID) {
        this.handlerDoOnFailedActionInvokerID = handlerDoOnFailedActionInvokerID;
    }

}
