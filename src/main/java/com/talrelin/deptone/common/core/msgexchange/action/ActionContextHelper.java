/*
 * Static access point that hands out service contexts, requests, responses and ext info objects
 * from one shared BaseActionContextFactory. The factory is looked up as a Spring bean once, when
 * the class is first loaded. If that lookup throws any exception, an error is logged and a plain
 * BaseActionContextFactory is used instead, so the getters below still have a factory.
 */
package com.talrelin.deptone.common.core.msgexchange.action;

import com.talrelin.deptone.common.constants.DeptoneGlobalBeanId;
import com.talrelin.jaf.core.interfaces.IServiceContext;
import com.talrelin.jaf.core.interfaces.IServiceRequest;
import com.talrelin.jaf.core.interfaces.IServiceResponse;
import com.talrelin.jaf.core.loader.ContextFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;

public class ActionContextHelper {
	static Log log= LogFactory.getLog(ActionContextHelper.class);
	static BaseActionContextFactory factory=null;
	static{
		try{
			factory=(BaseActionContextFactory)ContextFactory.getApplicationContext().getBean(DeptoneGlobalBeanId.ACTION_CONTEXT_FACTORY);			
		}catch(BeansException e){
			log.error("请正确配置IServiceConextFactory(id=actionContextFactory.GLOBAL.ID)", e);
			factory=new BaseActionContextFactory();
			log.warn("使用默认BaseActionContextFactory class="+factory.getClass().getName());
		}catch(Exception e){
			log.error("请正确配置IServiceConextFactory(id=actionContextFactory.GLOBAL.ID)", e);
			factory=new BaseActionContextFactory();
			log.warn("使用默认BaseActionContextFactory class="+factory.getClass().getName());
		}
				
	}
	public static BaseActionRequestExtInfo getRequestExtInfo(){
		// Each call delegates to the factory. With the default BaseActionContextFactory, every
		// call builds a new ext info object.
		return factory.getRequestExtInfo();
	}
	public static BaseActionResponseExtInfo getResponseExtInfo(){
		return factory.getResponseExtInfo();
	}
	public static IServiceContext getServiceContext(){
		return factory.getServiceContext();
	}
	public static IServiceRequest getServiceRequest(){
		return factory.getServiceRequest();
	}
	public static IServiceResponse getServiceResponse(){
		return factory.getServiceResponse();
	}
}
