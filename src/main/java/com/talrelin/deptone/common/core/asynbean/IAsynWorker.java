/*
 * A commonj Work unit wrapping one IAsynJob, with a daemon flag and a release hook;
 * TmisJmxAsynJobListener casts a completed WorkItem's result to this type to reach the job.
 */
package com.talrelin.deptone.common.core.asynbean;

import commonj.work.Work;

/**
 * 异步工作任务.
 *<li>工厂模式生成.
 *<li>异步资源一般不会被多线程互斥.
 *<li>一个实例就是一个明细的一次异步任务.
 * 
 */
public interface IAsynWorker extends Work {
	/**
	 * 释放任务的运行资源占用.
	 */
	public abstract void release();

	public abstract boolean isDaemon();

	/**
	 * 真正执行的任务逻辑.
	 */
	public abstract void run();

	/**
	 * 得到异步任务的实例
	 * 
	 * @return 异步任务实例
	 */
	public abstract IAsynJob getAsynJob();

	public abstract void setAsynJob(IAsynJob asynJob);

	public abstract void setDaemon(boolean isDaemon);

}
