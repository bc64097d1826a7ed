/*
 * Constant strings naming beans; those documented as prefixes end in a separator ('.' or '_') so
 * that a further name can be appended to form a full id, while the others are complete ids.
 */
package com.talrelin.deptone.common.constants;

/**
 * 
 * 标题: 业务包部署类型全局资源id类
 * 
 * <li>为适应业务包部署作为表示层本地部署的情况，不适合太多与中心平台配置中共用的bean定义id。<li>bean
 * id的命名，应该包含业务包英文缩写，以免导致别的业务包无法部署。<br>
 * 
 */
public interface DeptoneGlobalBeanId {

	/**
	 * pojo消息处理器.
	 */
	public static final String MESSAGE_PROCESSOR_POJO = "PojoMessageProcessor";
	
	/**
	 * 消息数据提供器id前缀.
	 */
	public static final String MESSAGE_DATA_PREFIX = "MessageData.";
	
	/**
	 * action命名的前缀.
	 */
	public static final String ACTION_PREFIX = "Action.";
	
	/**
	 * cautil名字.
	 */
	public static final String CAUTIL = "Cautil";
	
	/**
	 *  处理器的action调用器.
	 */
	public static final String HANDLER_ACTION_INVOKER = "handlerActionInvoker.GLOBAL.ID";
	
	/**
	 * Follows the same '.GLOBAL.ID' suffix pattern as HANDLER_ACTION_INVOKER and is a complete id,
	 * not a prefix.
	 */
	public static final String HANDLER_DO_ON_FAILED_ACTION_INVOKER = "handlerDoOnFailedActionInvoker.GLOBAL.ID";
	
	/**
	 * 报文转换适配器bean id前缀.
	 */
	public static final String MTO_ADAPTER_PREFIX = "MtoAdapter_";
	
	/**
	 * xml类型的mto对象工厂.
	 */
	public static final String XMLMTO_FACTORY = "XmlMtoFactory.ID";
	
	public static final String SYSTEM_MESSAGE = "System.Message";
	/**
	 * 消息分发发送器.
	 */
	public static final String MSG_SENDER_ID = "msgSender";

	
    /**
     * A complete id with the '.ID' suffix also used by XMLMTO_FACTORY.
     */
    public static final String FILE_UTIL_ID = "FileUtil.ID";
    
    /**
     * 得到action context的工厂.
     */
    public static final String ACTION_CONTEXT_FACTORY = "actionContextFactory.GLOBAL.ID";

    /**
     * 本地配置CA安全的处理器发送.
     */
    public static final String CaSecurityHandlerLocalTips = "CaSecurityHandlerLocalTips";
}
