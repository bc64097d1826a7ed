package com.talrelin.deptone.common.core.asynbean;

/**
 * 同步调用接口子接口，用于提供接口方法签名
 * <li>新建同步调用类，即syn类，或syn包类，应实现此接口.
 * <li>提供启动任务方法，获取所有子类型任务实例的方法.
 * <li>并返回同步调用的工作任务集合.
 * 
 */
public interface ISynJobCtl extends IJobCtl {
	/**
	 * 是否有可执行的工作任务.
	 * 
	 * @return 是否有可执行的任务
	 * @throws AsynJobException
	 */
	public boolean hasExecutableJob() throws AsynJobException;

	/**
	 * 用于启动同步任务实例，之启动可执行的job实例.
	 * 
	 * @return 工作异步任务返回的对象
	 * @throws AsynJobException
	 */
	public Object startJobForSyn() throws AsynJobException;
}
