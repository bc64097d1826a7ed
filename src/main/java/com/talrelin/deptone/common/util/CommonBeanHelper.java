package com.talrelin.deptone.common.util;

import com.talrelin.deptone.common.constants.DeptoneGlobalBeanId;
import com.talrelin.deptone.common.core.asynbean.IAsynWorkerManager;
import com.talrelin.deptone.common.core.msgexchange.adapter.message.IMessageAdapter;
import com.talrelin.deptone.common.core.msgexchange.jms.IMsgSender;
import com.talrelin.deptone.common.core.security.ca.CAInterface;
import com.talrelin.jaf.core.loader.ContextFactory;

/**
 * 功能描述：帮助类，取到相关的bean对象 <br>
 */
public class CommonBeanHelper {
	/**
	 * Static-only helper; the private constructor keeps it from being instantiated.
	 */
	private CommonBeanHelper() {
	}

	/**
	 * 获取消息发送器 <br>
	 * 功能描述：获取消息发送器 <br>
	 * 
	 * @return IMsgSender 消息发送器
	 */
	public static IMsgSender getMsgSender() {
		// Looks up the bean named "msgSender" on every call; the cast throws ClassCastException if
		// that bean is not an IMsgSender.
		return (IMsgSender) ContextFactory
				.getApplicationContext().getBean(DeptoneGlobalBeanId.MSG_SENDER_ID);
	}

	/**
	 * 获取相应的消息适配器 <br>
	 * 功能描述：获取相应的消息适配器 <br>
	 * 
	 * @param messageAdapterName
	 *            消息适配器的名称 <br>
	 * @return IMessageAdapter 消息适配器
	 */
	public static IMessageAdapter getMtoAdapter(String messageAdapterName) {
		// The caller's name selects the bean, so a name bound to a different type fails at the
		// cast.
		return (IMessageAdapter) ContextFactory
				.getApplicationContext().getBean(messageAdapterName);
	}

	/**
	 * 获取相应的异步工人管理器 <br>
	 * 功能描述：获取相应的异步工人管理器 <br>
	 * 
	 * @param asynWorkerManagerName
	 *            异步工人管理器的名称 <br>
	 * @return IAsynWorkerManager 异步工人管理器
	 */
	public static IAsynWorkerManager getAsynWorkerManager(
			String asynWorkerManagerName) {
		return (IAsynWorkerManager) ContextFactory
				.getApplicationContext().getBean(asynWorkerManagerName);
	}
	
	/**
	 * 获取CA工具
	 * <br>
	 * 功能描述：获取CA工具
	 * <br>
	 * @return	CAInterface <br>
	 * 			工具
	 */
	public static CAInterface getCAUtil() {
		// The bean name "Cautil" must match the context definition exactly as written.
		return (CAInterface) ContextFactory
				.getApplicationContext().getBean(DeptoneGlobalBeanId.CAUTIL);
	}
}
