package com.talrelin.deptone.common.core.asynbean;

import commonj.work.WorkEvent;
import commonj.work.WorkListener;

/**
 * 任务监听器，用于监听AsynWorkItem的运行状态.
 * <li>通过重载WorkListener方法，监听任务分发状态.
 * <li>对被监听的任务，进行结果设置和资源释放.
 * <li>该listener和WorkItem是1-1关系.
 * 
 */
public abstract interface IAsynJobListener extends WorkListener {

	/**
	 * engine调用此方法，通知监听器，任务已被接受.
	 * 
	 * @param workEvent
	 */
	public abstract void workAccepted(WorkEvent workEvent);

	/**
	 * engine调用此方法，通知监听器，任务已被拒绝.
	 * 
	 * @param workEvent
	 */
	public abstract void workRejected(WorkEvent workEvent);

	/**
	 * engine调用此方法，通知监听器，任务已开始.
	 * 
	 * @param workEvent
	 */
	public abstract void workStarted(WorkEvent workEvent);

	/**
	 * engine调用此方法，通知监听器，任务已结束.
	 * 
	 * @param workEvent
	 */
	public abstract void workCompleted(WorkEvent workEvent);

	/**
	 * 得到监听器监听的任务实例.
	 * 
	 * @return 监听的任务实例
	 */
	public abstract IAsynJob getAsynJob();

	/**
	 * 设置监听器监听的任务实例.
	 * 
	 * @param asynJob
	 */
	public abstract void setAsynJob(IAsynJob asynJob);
}
